/*
 * Binds RateEnrollmentActivity's swipe layout and recycler view fields and routes btn_rate clicks
 * to its click method. Clicks go through ButterKnife's DebouncingOnClickListener, which ignores a
 * repeat click arriving before the first has been handled, so one tap sends one rating request.
 * btnRateView is kept so that unbind can remove the listener, along with nulling the fields.
 */
package com.pelrano.volunteer_android.Activities;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrano.volunteer_android.R;

public class RateEnrollmentActivity_ViewBinding implements Unbinder {
  private RateEnrollmentActivity target;

  private View btnRateView;

  public RateEnrollmentActivity_ViewBinding(RateEnrollmentActivity target) {
    // The decor view is the window's root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RateEnrollmentActivity_ViewBinding(final RateEnrollmentActivity target, View source) {
    this.target = target;

    View view;
    target.swipe_container = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipe_container'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_layout, "field 'recyclerView'", RecyclerView.class);
    // The button is looked up as a plain View, since only its click listener is needed.
    view = Utils.findRequiredView(source, R.id.btn_rate, "method 'click'");
    btnRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override
  public void unbind() {
    RateEnrollmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe_container = null;
    target.recyclerView = null;

    // Removing the listener stops the button from calling into the activity after unbind.
    btnRateView.setOnClickListener(null);
    btnRateView = null;
  }
}
