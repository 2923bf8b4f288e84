/*
 * Binds the activity's list field and close icon from a view root, which defaults to the window's
 * decor view, and clears both on unbind. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.pelrano.volunteer_android.Activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrano.volunteer_android.R;

public class CompletedEnrollmentsActivity_ViewBinding implements Unbinder {
  private CompletedEnrollmentsActivity target;

  private View view7f09018c;

  @UiThread
  public CompletedEnrollmentsActivity_ViewBinding(CompletedEnrollmentsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompletedEnrollmentsActivity_ViewBinding(final CompletedEnrollmentsActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if R.id.list is missing or is not a RecyclerView; the activity's observer relies on
    // this field being set.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'close'");
    view7f09018c = view;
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
    // The target is kept in a local before the field is nulled, so its recyclerView can still be
    // cleared afterwards.
    CompletedEnrollmentsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Removing the listener keeps a click after unbind from reaching the activity.
    view7f09018c.setOnClickListener(null);
    view7f09018c = null;
  }
}
