/*
 * Connects EnrollmentAttendanceFragment's two annotated view fields to its layout. The constructor
 * looks up swipe_container and regular_loader in the source view and assigns them, and it fails if
 * either id is missing or has the wrong type. unbind clears the fields again and may be called
 * only once.
 */
package com.pelrano.volunteer_android.Fragments;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrano.volunteer_android.R;

public class EnrollmentAttendanceFragment_ViewBinding implements Unbinder {
  private EnrollmentAttendanceFragment target;

  @UiThread
  public EnrollmentAttendanceFragment_ViewBinding(EnrollmentAttendanceFragment target,
      View source) {
    this.target = target;

    target.swipe_container = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipe_container'", SwipeRefreshLayout.class);
    target.regular_loader = Utils.findRequiredViewAsType(source, R.id.regular_loader, "field 'regular_loader'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnrollmentAttendanceFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe_container = null;
    target.regular_loader = null;
  }
}
