/*
 * Connects EnrollmentFragment's annotated fields and click methods to its layout. The constructor
 * finds each view by id in the source view and assigns the typed fields. For each clickable id it
 * installs a listener that forwards the click to the matching fragment method. unbind undoes this:
 * it clears target, nulls the fragment's fields, and removes every listener. The constructor must
 * run before unbind, and unbind may run only once.
 */
package com.pelrano.volunteer_android.Fragments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrano.volunteer_android.R;

/**
 * Sets five view fields and seven click handlers. Each clickable view is kept in its own field so
 * unbind can remove its listener.
 */
public class EnrollmentFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private EnrollmentFragment target;

  private View helpView;

  private View ivEnrollmentsView;

  private View btnUserProfileView;

  private View btnAddSocialNeedView;

  private View ivEnrollmentsCertificatesView;

  private View ivEnrollmentsCancelledView;

  private View btnRequestsView;

  @UiThread
  public EnrollmentFragment_ViewBinding(final EnrollmentFragment target, View source) {
    this.target = target;

    // One local variable holds each clickable view in turn before it is stored in its own field.
    View view;
    target.no_of_completed_enrollments = Utils.findRequiredViewAsType(source, R.id.no_of_completed_enrollments, "field 'no_of_completed_enrollments'", TextView.class);
    target.no_of_enrolled_enrollments = Utils.findRequiredViewAsType(source, R.id.no_of_enrolled_enrollments, "field 'no_of_enrolled_enrollments'", TextView.class);
    target.btn_logout = Utils.findRequiredViewAsType(source, R.id.btn_logout, "field 'btn_logout'", Button.class);
    target.total_no_of_hours = Utils.findRequiredViewAsType(source, R.id.total_no_of_hours, "field 'total_no_of_hours'", TextView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.tv_userstats_username, "field 'userNameTv'", TextView.class);
    // findRequiredView throws if the id is not in the layout. The description string names the
    // method for that error.
    view = Utils.findRequiredView(source, R.id.help, "method 'openHelp'");
    helpView = view;
    // DebouncingOnClickListener drops a repeated tap that arrives in quick succession, so one tap
    // opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the final constructor parameter, not this.target. Clearing target
        // alone would not detach it, which is why unbind removes each listener.
        target.openHelp();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_enrollments, "method 'ivEnrollments'");
    ivEnrollmentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivEnrollments();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_user_profile, "method 'btnUserProfile'");
    btnUserProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnUserProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_social_need, "method 'addSocialNeed'");
    btnAddSocialNeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addSocialNeed();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_enrollments_certificates, "method 'ivEnrollmentsCertificates'");
    ivEnrollmentsCertificatesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivEnrollmentsCertificates();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_enrollments_cancelled, "method 'ivEnrollmentsCancelled'");
    ivEnrollmentsCancelledView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivEnrollmentsCancelled();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_requests, "method 'openJoinRequests'");
    btnRequestsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openJoinRequests();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EnrollmentFragment target = this.target;
    // The first unbind clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields leaves it holding no references to the old views.
    target.no_of_completed_enrollments = null;
    target.no_of_enrolled_enrollments = null;
    target.btn_logout = null;
    target.total_no_of_hours = null;
    target.userNameTv = null;

    // Removing each listener drops the anonymous class that still refers to the fragment. Nulling
    // the field then releases the view itself.
    helpView.setOnClickListener(null);
    helpView = null;
    ivEnrollmentsView.setOnClickListener(null);
    ivEnrollmentsView = null;
    btnUserProfileView.setOnClickListener(null);
    btnUserProfileView = null;
    btnAddSocialNeedView.setOnClickListener(null);
    btnAddSocialNeedView = null;
    ivEnrollmentsCertificatesView.setOnClickListener(null);
    ivEnrollmentsCertificatesView = null;
    ivEnrollmentsCancelledView.setOnClickListener(null);
    ivEnrollmentsCancelledView = null;
    btnRequestsView.setOnClickListener(null);
    btnRequestsView = null;
  }
}
