/*
 * Connects CreateEnrollmentActivity to its layout: it finds each annotated view by id, assigns it
 * to the activity's field, and routes four clicks through DebouncingOnClickListener to the
 * activity's handler methods. Each view that gets a listener is also kept here, so unbind can
 * detach it. unbind clears the activity's view fields and these references, and may run only once.
 */
package com.pelrano.volunteer_android.Activities;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrano.volunteer_android.R;

public class CreateEnrollmentActivity_ViewBinding implements Unbinder {
  private CreateEnrollmentActivity target;

  /**
   * Hold the views given click listeners, so unbind can remove those listeners after the
   * activity's fields are cleared.
   */
  private View view7f090083;

  private View view7f09009d;

  private View view7f090080;

  private View view7f09018d;

  public CreateEnrollmentActivity_ViewBinding(CreateEnrollmentActivity target) {
    // Without an explicit root, lookups run against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CreateEnrollmentActivity_ViewBinding(final CreateEnrollmentActivity target, View source) {
    this.target = target;

    View view;
    // The text argument names the field, and the method where there is one, for the error reported
    // when a required view is missing from the layout.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.create_enrollment_recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_days, "field 'btn_days' and method 'openDayDialog'");
    target.btn_days = Utils.castView(view, R.id.btn_days, "field 'btn_days'", Button.class);
    view7f090083 = view;
    // The debouncing listener filters out rapid repeat clicks before calling the activity's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openDayDialog(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shifts, "field 'btn_shifts' and method 'openShiftsDialog'");
    target.btn_shifts = Utils.castView(view, R.id.btn_shifts, "field 'btn_shifts'", Button.class);
    view7f09009d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openShiftsDialog(p0);
      }
    });
    target.scrollView3 = Utils.findRequiredViewAsType(source, R.id.scrollView3, "field 'scrollView3'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_create_enrollment, "field 'btn_create_enrollment' and method 'create'");
    target.btn_create_enrollment = Utils.castView(view, R.id.btn_create_enrollment, "field 'btn_create_enrollment'", Button.class);
    view7f090080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.create(p0);
      }
    });
    target.filter_layout = Utils.findRequiredViewAsType(source, R.id.filter_layout, "field 'filter_layout'", LinearLayout.class);
    // This view has no field in the activity, only a click handler, so only the listener reference
    // is kept.
    view = Utils.findRequiredView(source, R.id.iv_close_create_enrollment, "method 'close'");
    view7f09018d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateEnrollmentActivity target = this.target;
    // target is cleared first, so a second unbind fails here instead of running on already-cleared
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.btn_days = null;
    target.btn_shifts = null;
    target.scrollView3 = null;
    target.btn_create_enrollment = null;
    target.filter_layout = null;

    // Removing the listeners drops their references to the activity held by views that may outlive
    // it.
    view7f090083.setOnClickListener(null);
    view7f090083 = null;
    view7f09009d.setOnClickListener(null);
    view7f09009d = null;
    view7f090080.setOnClickListener(null);
    view7f090080 = null;
    view7f09018d.setOnClickListener(null);
    view7f09018d = null;
  }
}
