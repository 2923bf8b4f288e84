/*
 * Binds the list RecyclerView and the close icon's click handler for
 * InProgressEnrollmentsActivity. It keeps the close icon so unbind can detach its listener, and
 * clears the field on unbind.
 */
package com.pelrano.volunteer_android.Activities;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrano.volunteer_android.R;

public class InProgressEnrollmentsActivity_ViewBinding implements Unbinder {
  private InProgressEnrollmentsActivity target;

  /**
   * The close icon, kept only so unbind can clear its listener.
   */
  private View view7f09018c;

  public InProgressEnrollmentsActivity_ViewBinding(InProgressEnrollmentsActivity target) {
    // Searches the whole activity layout through the decor view, so it must be called after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public InProgressEnrollmentsActivity_ViewBinding(final InProgressEnrollmentsActivity target,
      View source) {
    this.target = target;

    View view;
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
  public void unbind() {
    InProgressEnrollmentsActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    view7f09018c.setOnClickListener(null);
    view7f09018c = null;
  }
}
