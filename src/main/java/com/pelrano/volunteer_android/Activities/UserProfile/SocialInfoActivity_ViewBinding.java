/*
 * Binds SocialInfoActivity's two text fields and two buttons. The constructor assigns the fields
 * into the activity and sends debounced clicks to updateProfile and back. unbind clears both, so
 * the views stop referencing the activity.
 */
package com.pelrano.volunteer_android.Activities.UserProfile;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrano.volunteer_android.R;

public class SocialInfoActivity_ViewBinding implements Unbinder {
  private SocialInfoActivity target;

  private View viewUpdateProfile;

  private View viewBack;

  public SocialInfoActivity_ViewBinding(SocialInfoActivity target) {
    // Uses the decor view as the search root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public SocialInfoActivity_ViewBinding(final SocialInfoActivity target, View source) {
    this.target = target;

    View view;
    // The view must exist as an EditText, or binding throws with this field named in the message.
    target.ed_linked_in = Utils.findRequiredViewAsType(source, R.id.ed_linkedin, "field 'ed_linked_in'", EditText.class);
    target.ed_twitter = Utils.findRequiredViewAsType(source, R.id.ed_twitter, "field 'ed_twitter'", EditText.class);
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
    SocialInfoActivity target = this.target;
    // Throws on a repeated unbind, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_linked_in = null;
    target.ed_twitter = null;

    viewUpdateProfile.setOnClickListener(null);
    viewUpdateProfile = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
