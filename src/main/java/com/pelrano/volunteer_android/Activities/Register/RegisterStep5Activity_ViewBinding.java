/*
 * Connects RegisterStep5Activity to its layout. The constructor looks up nine views under a root
 * view, stores them in the activity's fields and sets repeat-dropping click listeners on seven of
 * them. Those listeners forward to the activity's select, yes/no, update and back handlers. Each
 * clicked view is also kept in its own field here, so that unbind can clear the activity's fields
 * and then remove every listener it set.
 */
package com.pelrano.volunteer_android.Activities.Register;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrano.volunteer_android.R;

public class RegisterStep5Activity_ViewBinding implements Unbinder {
  private RegisterStep5Activity target;

  private View view7f090104;

  private View view7f0900a6;

  private View view7f090092;

  private View view7f0900a7;

  private View view7f090093;

  private View view7f0900a3;

  private View view7f090331;

  /**
   * Searches the activity's window decor view, so the activity's content must already be set when
   * this runs.
   */
  public RegisterStep5Activity_ViewBinding(RegisterStep5Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterStep5Activity_ViewBinding(final RegisterStep5Activity target, View source) {
    this.target = target;

    View view;
    target.ed_emergency_number = Utils.findRequiredViewAsType(source, R.id.ed_emergency_number, "field 'ed_emergency_number'", EditText.class);
    // The blood type view is cast to Button rather than EditText; castView fails, citing the given
    // description, if the view found has another type.
    view = Utils.findRequiredView(source, R.id.ed_blood_type, "field 'ed_blood_type' and method 'bloodTypeSelect'");
    target.ed_blood_type = Utils.castView(view, R.id.ed_blood_type, "field 'ed_blood_type'", Button.class);
    view7f090104 = view;
    // Each anonymous listener captures the final target parameter, so it keeps the activity
    // reachable until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bloodTypeSelect(p0);
      }
    });
    // For each toggle button, one lookup sets both the field and the click handler, and each
    // button calls its own activity method.
    view = Utils.findRequiredView(source, R.id.btn_yes_choronic_disease, "field 'btn_yes_choronic_disease' and method 'yesChoronicDisease'");
    target.btn_yes_choronic_disease = Utils.castView(view, R.id.btn_yes_choronic_disease, "field 'btn_yes_choronic_disease'", Button.class);
    view7f0900a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yesChoronicDisease(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_no_choronic_disease, "field 'btn_no_choronic_disease' and method 'noChoronicDisease'");
    target.btn_no_choronic_disease = Utils.castView(view, R.id.btn_no_choronic_disease, "field 'btn_no_choronic_disease'", Button.class);
    view7f090092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noChoronicDisease(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_yes_special_need, "field 'btn_yes_special_need' and method 'yesSpecialNeed'");
    target.btn_yes_special_need = Utils.castView(view, R.id.btn_yes_special_need, "field 'btn_yes_special_need'", Button.class);
    view7f0900a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yesSpecialNeed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_no_special_need, "field 'btn_no_special_need' and method 'noSpecialNeed'");
    target.btn_no_special_need = Utils.castView(view, R.id.btn_no_special_need, "field 'btn_no_special_need'", Button.class);
    view7f090093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noSpecialNeed(p0);
      }
    });
    // The two description fields get no listener; the activity only changes their visibility and
    // reads their text.
    target.ed_choronic_disease = Utils.findRequiredViewAsType(source, R.id.ed_choronic_disease, "field 'ed_choronic_disease'", EditText.class);
    target.ed_special_need = Utils.findRequiredViewAsType(source, R.id.ed_special_need, "field 'ed_special_need'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_update_profile, "field 'btn_update_profile' and method 'updateProfile'");
    target.btn_update_profile = Utils.castView(view, R.id.btn_update_profile, "field 'btn_update_profile'", Button.class);
    view7f0900a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateProfile(p0);
      }
    });
    // The back view is bound only for its click; the activity has no field for it, so only the
    // stored view here keeps it.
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
    RegisterStep5Activity target = this.target;
    // target is nulled on the first call, so a repeat unbind fails here instead of acting on
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same nine fields that the constructor set, so the activity no longer holds on to
    // the views.
    target.ed_emergency_number = null;
    target.ed_blood_type = null;
    target.btn_yes_choronic_disease = null;
    target.btn_no_choronic_disease = null;
    target.btn_yes_special_need = null;
    target.btn_no_special_need = null;
    target.ed_choronic_disease = null;
    target.ed_special_need = null;
    target.btn_update_profile = null;

    // Removes each of the seven listeners, which drops their captured reference to the activity,
    // and then lets go of the view.
    view7f090104.setOnClickListener(null);
    view7f090104 = null;
    view7f0900a6.setOnClickListener(null);
    view7f0900a6 = null;
    view7f090092.setOnClickListener(null);
    view7f090092 = null;
    view7f0900a7.setOnClickListener(null);
    view7f0900a7 = null;
    view7f090093.setOnClickListener(null);
    view7f090093 = null;
    view7f0900a3.setOnClickListener(null);
    view7f0900a3 = null;
    view7f090331.setOnClickListener(null);
    view7f090331 = null;
  }
}
