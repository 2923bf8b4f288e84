/*
 * Connects RegisterStep4Activity to its layout. The constructor finds the LinkedIn and Twitter
 * edit texts and the update button under a root view and stores them in the activity's fields. It
 * sends clicks on the update button and on the back view to updateProfile and back through
 * listeners that drop rapid repeat clicks. Each clicked view is also kept here so that unbind can
 * remove its listener later.
 */
package com.pelrano.volunteer_android.Activities.Register;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrano.volunteer_android.R;

public class RegisterStep4Activity_ViewBinding implements Unbinder {
  private RegisterStep4Activity target;

  private View view7f0900a3;

  private View view7f090331;

  /**
   * With no root given, the activity's window decor view is searched, so the activity's content
   * must already be set when this runs.
   */
  public RegisterStep4Activity_ViewBinding(RegisterStep4Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterStep4Activity_ViewBinding(final RegisterStep4Activity target, View source) {
    this.target = target;

    View view;
    target.ed_linkedin = Utils.findRequiredViewAsType(source, R.id.ed_linkedin, "field 'ed_linkedin'", EditText.class);
    target.ed_twitter = Utils.findRequiredViewAsType(source, R.id.ed_twitter, "field 'ed_twitter'", EditText.class);
    // A single lookup serves both the field and the click handler, and the description names both
    // so a missing view reports what needed it.
    view = Utils.findRequiredView(source, R.id.btn_update_profile, "field 'btn_update_profile' and method 'updateProfile'");
    target.btn_update_profile = Utils.castView(view, R.id.btn_update_profile, "field 'btn_update_profile'", Button.class);
    view7f0900a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateProfile(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'back'");
    view7f090331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterStep4Activity target = this.target;
    // target is nulled on the first call, so a second unbind fails here instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_linkedin = null;
    target.ed_twitter = null;
    target.btn_update_profile = null;

    view7f0900a3.setOnClickListener(null);
    view7f0900a3 = null;
    view7f090331.setOnClickListener(null);
    view7f090331 = null;
  }
}
