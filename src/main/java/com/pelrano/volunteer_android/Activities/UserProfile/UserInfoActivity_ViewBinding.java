/*
 * Connects UserInfoActivity's annotated fields and click methods to views in a layout, and later
 * undoes that. The constructor looks up each id under the given root and stores the typed views on
 * the activity. It then attaches click listeners that call citySelect, yesTeam, noTeam,
 * updateProfile and back. unbind clears those fields and listeners and can run only once.
 */
package com.pelrano.volunteer_android.Activities.UserProfile;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrano.volunteer_android.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  /**
   * References to the five clickable views, kept so unbind can remove their listeners.
   * btn_update_profile and tv_back have no field on the activity, so these are the only handles to
   * them here.
   */
  private View view7f090106;

  private View view7f0900a8;

  private View view7f090094;

  private View view7f0900a3;

  private View view7f090331;

  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // With no root given, lookups search the activity's whole window from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception when the id is missing from the layout or, for
    // typed lookups, when the view has a different class. The quoted text names the field or
    // method in that message.
    target.ed_meeting_status = Utils.findRequiredViewAsType(source, R.id.ed_meeting_status, "field 'ed_meeting_status'", EditText.class);
    target.ed_gender = Utils.findRequiredViewAsType(source, R.id.ed_gender, "field 'ed_gender'", EditText.class);
    target.ed_nationality = Utils.findRequiredViewAsType(source, R.id.ed_nationality, "field 'ed_nationality'", EditText.class);
    target.ed_team_name = Utils.findRequiredViewAsType(source, R.id.ed_team_name, "field 'ed_team_name'", EditText.class);
    // ed_city is looked up once and used both as the Button field and as the citySelect click
    // target. The two team buttons below follow the same pattern.
    view = Utils.findRequiredView(source, R.id.ed_city, "field 'ed_city' and method 'citySelect'");
    target.ed_city = Utils.castView(view, R.id.ed_city, "field 'ed_city'", Button.class);
    view7f090106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.citySelect(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_yes_team, "field 'btn_yes_team' and method 'yesTeam'");
    target.btn_yes_team = Utils.castView(view, R.id.btn_yes_team, "field 'btn_yes_team'", Button.class);
    view7f0900a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.yesTeam(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_no_team, "field 'btn_no_team' and method 'noTeam'");
    target.btn_no_team = Utils.castView(view, R.id.btn_no_team, "field 'btn_no_team'", Button.class);
    view7f090094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.noTeam(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_update_profile, "method 'updateProfile'");
    view7f0900a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.updateProfile(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'back'");
    view7f090331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_meeting_status = null;
    target.ed_gender = null;
    target.ed_nationality = null;
    target.ed_team_name = null;
    target.ed_city = null;
    target.btn_yes_team = null;
    target.btn_no_team = null;

    // The anonymous listeners hold the activity through target, so removing them drops those
    // references.
    view7f090106.setOnClickListener(null);
    view7f090106 = null;
    view7f0900a8.setOnClickListener(null);
    view7f0900a8 = null;
    view7f090094.setOnClickListener(null);
    view7f090094 = null;
    view7f0900a3.setOnClickListener(null);
    view7f0900a3 = null;
    view7f090331.setOnClickListener(null);
    view7f090331 = null;
  }
}
