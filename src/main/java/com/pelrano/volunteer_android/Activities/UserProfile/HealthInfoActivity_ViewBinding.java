/*
 * Wires HealthInfoActivity's bound fields and click methods to its layout with ButterKnife
 * helpers. The constructors look up every required view from the window's decor view or a given
 * root, cast the bound fields, and attach debouncing click listeners that call the activity's
 * no-argument handlers. Views that carry listeners are kept in fields so unbind() can detach them,
 * and unbind() may run only once per instance.
 */
package com.pelrano.volunteer_android.Activities.UserProfile;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrano.volunteer_android.R;

public class HealthInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null value marks that the bindings have already been released.
   */
  private HealthInfoActivity target;

  /**
   * Held only so unbind() can remove the listener set on each clickable view.
   */
  private View view2131296516;

  private View view2131296402;

  private View view2131296422;

  private View view2131296403;

  private View view2131296423;

  private View view2131296419;

  private View view2131297073;

  public HealthInfoActivity_ViewBinding(HealthInfoActivity target) {
    // Searches from the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public HealthInfoActivity_ViewBinding(final HealthInfoActivity target, View source) {
    this.target = target;

    View view;
    target.ed_emergency_number = Utils.findRequiredViewAsType(source, R.id.ed_emergency_number, "field 'ed_emergency_number'", EditText.class);
    // ed_blood_type is both a bound field and a click target, so one lookup serves both; a missing
    // view throws with this description.
    view = Utils.findRequiredView(source, R.id.ed_blood_type, "field 'ed_blood_type' and method 'bloodTypeSelect'");
    target.ed_blood_type = Utils.castView(view, R.id.ed_blood_type, "field 'ed_blood_type'", Button.class);
    view2131296516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's handlers take no arguments, so the clicked view passed in here is
        // dropped.
        target.bloodTypeSelect();
      }
    });
    // The id keeps the layout's 'choronic' spelling while the field is 'chronic'; each must stay
    // in step with its own side.
    view = Utils.findRequiredView(source, R.id.btn_yes_choronic_disease, "field 'btn_yes_chronic_disease' and method 'yesChronicDisease'");
    target.btn_yes_chronic_disease = Utils.castView(view, R.id.btn_yes_choronic_disease, "field 'btn_yes_chronic_disease'", Button.class);
    view2131296422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yesChronicDisease();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_no_choronic_disease, "field 'btn_no_chronic_disease' and method 'noChronicDisease'");
    target.btn_no_chronic_disease = Utils.castView(view, R.id.btn_no_choronic_disease, "field 'btn_no_chronic_disease'", Button.class);
    view2131296402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noChronicDisease();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_yes_special_need, "field 'btn_yes_special_need' and method 'yesSpecialNeed'");
    target.btn_yes_special_need = Utils.castView(view, R.id.btn_yes_special_need, "field 'btn_yes_special_need'", Button.class);
    view2131296423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yesSpecialNeed();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_no_special_need, "field 'btn_no_special_need' and method 'noSpecialNeed'");
    target.btn_no_special_need = Utils.castView(view, R.id.btn_no_special_need, "field 'btn_no_special_need'", Button.class);
    view2131296403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noSpecialNeed();
      }
    });
    // The description fields need only a typed lookup because they have no click handler; the
    // activity controls their visibility.
    target.ed_chronic_disease = Utils.findRequiredViewAsType(source, R.id.ed_choronic_disease, "field 'ed_chronic_disease'", EditText.class);
    target.ed_special_need = Utils.findRequiredViewAsType(source, R.id.ed_special_need, "field 'ed_special_need'", EditText.class);
    // Method-only bindings: no activity field is assigned, but the view is still stored so
    // unbind() can clear its listener.
    view = Utils.findRequiredView(source, R.id.btn_update_profile, "method 'updateProfile'");
    view2131296419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'back'");
    view2131297073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    HealthInfoActivity target = this.target;
    // A second call throws because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the field references releases the activity's hold on its views.
    target.ed_emergency_number = null;
    target.ed_blood_type = null;
    target.btn_yes_chronic_disease = null;
    target.btn_no_chronic_disease = null;
    target.btn_yes_special_need = null;
    target.btn_no_special_need = null;
    target.ed_chronic_disease = null;
    target.ed_special_need = null;

    // Listeners are detached because each one captures target; left in place, they would keep the
    // activity reachable from its views.
    view2131296516.setOnClickListener(null);
    view2131296516 = null;
    view2131296422.setOnClickListener(null);
    view2131296422 = null;
    view2131296402.setOnClickListener(null);
    view2131296402 = null;
    view2131296423.setOnClickListener(null);
    view2131296423 = null;
    view2131296403.setOnClickListener(null);
    view2131296403 = null;
    view2131296419.setOnClickListener(null);
    view2131296419 = null;
    view2131297073.setOnClickListener(null);
    view2131297073 = null;
  }
}
