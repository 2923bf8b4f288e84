/*
 * Connects the activity's close icon to its close method and removes that connection on unbind.
 * The one-argument constructor searches from the window's decor view, and unbind may run only
 * once.
 */
package com.pelrano.volunteer_android.Activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrano.volunteer_android.R;

public class CancelledEnrollmentsActivity_ViewBinding implements Unbinder {
  private CancelledEnrollmentsActivity target;

  private View view7f09018c;

  @UiThread
  public CancelledEnrollmentsActivity_ViewBinding(CancelledEnrollmentsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelledEnrollmentsActivity_ViewBinding(final CancelledEnrollmentsActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the source has no iv_close view, naming the bound method in the message.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'close'");
    view7f09018c = view;
    // The debouncing listener ignores rapid repeat clicks, so one tap burst calls close once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f09018c.setOnClickListener(null);
    view7f09018c = null;
  }
}
