/*
 * Wires the six ProfileActivity buttons to their handlers. For each button, the constructor finds
 * the required view, keeps it in a field and gives it a debounced listener that calls the matching
 * method. unbind clears all six listeners and the target once.
 */
package com.pelrano.volunteer_android.Activities.UserProfile;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrano.volunteer_android.R;

public class ProfileActivity_ViewBinding implements Unbinder {
  private ProfileActivity target;

  private View viewAccountInfo;

  private View viewPersonalInfo;

  private View viewSocialInfo;

  private View viewHealthInfo;

  private View viewEducationInfo;

  private View viewChangePassword;

  public ProfileActivity_ViewBinding(ProfileActivity target) {
    // Searches the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // names the method in that error.
    view = Utils.findRequiredView(source, R.id.btn_account_info, "method 'btn_account_info'");
    viewAccountInfo = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has handled, so a
    // quick double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btn_account_info(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_personal_info, "method 'btn_personal_info'");
    viewPersonalInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btn_personal_info(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_social_info, "method 'btn_social_info'");
    viewSocialInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btn_social_info(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_health_info, "method 'btn_health_info'");
    viewHealthInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btn_health_info(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_education_info, "method 'btn_education_info'");
    viewEducationInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btn_education_info(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change_password, "method 'changePasswordNavigate'");
    viewChangePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.changePasswordNavigate(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Guards against a second unbind, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each button loses its listener so it no longer holds a reference to the activity.
    viewAccountInfo.setOnClickListener(null);
    viewAccountInfo = null;
    viewPersonalInfo.setOnClickListener(null);
    viewPersonalInfo = null;
    viewSocialInfo.setOnClickListener(null);
    viewSocialInfo = null;
    viewHealthInfo.setOnClickListener(null);
    viewHealthInfo = null;
    viewEducationInfo.setOnClickListener(null);
    viewEducationInfo = null;
    viewChangePassword.setOnClickListener(null);
    viewChangePassword = null;
  }
}
