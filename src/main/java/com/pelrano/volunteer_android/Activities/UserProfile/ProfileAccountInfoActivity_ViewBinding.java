/*
 * Connects ProfileAccountInfoActivity to its layout. The constructor finds the three text fields
 * and assigns them into the activity, then gives the update and back buttons debounced click
 * listeners that call updateProfile and back. unbind reverses this once, clearing the fields and
 * both listeners.
 */
package com.pelrano.volunteer_android.Activities.UserProfile;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrano.volunteer_android.R;

public class ProfileAccountInfoActivity_ViewBinding implements Unbinder {
  private ProfileAccountInfoActivity target;

  private View viewUpdateProfile;

  private View viewBack;

  public ProfileAccountInfoActivity_ViewBinding(ProfileAccountInfoActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ProfileAccountInfoActivity_ViewBinding(final ProfileAccountInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.ed_full_name = Utils.findRequiredViewAsType(source, R.id.ed_fullname, "field 'ed_full_name'", EditText.class);
    target.ed_email = Utils.findRequiredViewAsType(source, R.id.ed_email, "field 'ed_email'", EditText.class);
    target.ed_mobile_number = Utils.findRequiredViewAsType(source, R.id.ed_mobile_number, "field 'ed_mobile_number'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_update_profile, "method 'updateProfile'");
    viewUpdateProfile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.updateProfile(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ProfileAccountInfoActivity target = this.target;
    // Since target is set to null on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_full_name = null;
    target.ed_email = null;
    target.ed_mobile_number = null;

    // Removing the listeners drops the anonymous classes' reference to the activity.
    viewUpdateProfile.setOnClickListener(null);
    viewUpdateProfile = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
