/*
 * Wires EducationInfoActivity's view fields and click handlers to views in its layout using
 * ButterKnife helpers. The one-argument constructor binds against the activity window's decor
 * view. The two-argument constructor looks up each required view, casts it to the Button or
 * EditText type of the field, and attaches debouncing click listeners that forward the clicked
 * view to the activity's methods. Views that receive listeners are kept in fields so unbind() can
 * detach them, and unbind() may run only once per instance.
 */
package com.pelrano.volunteer_android.Activities.UserProfile;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrano.volunteer_android.R;

public class EducationInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bindings; unbind() sets it to null, which is how a second unbind()
   * call is detected.
   */
  private EducationInfoActivity target;

  /**
   * Views that received click listeners are held here only so unbind() can clear those listeners;
   * fields bound without a handler, such as ed_major, need no such reference.
   */
  private View view2131296415;

  private View view2131296469;

  private View view2131296405;

  private View view2131296412;

  private View view2131297073;

  private View view2131296417;

  public EducationInfoActivity_ViewBinding(EducationInfoActivity target) {
    // Uses the decor view as the search root, so the activity's content view must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public EducationInfoActivity_ViewBinding(final EducationInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so a layout without this view fails here
    // instead of leaving a null field; the description string names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.ed_education, "field 'ed_education' and method 'ed_education'");
    target.ed_education = Utils.castView(view, R.id.ed_education, "field 'ed_education'", Button.class);
    view2131296415 = view;
    // DebouncingOnClickListener ignores a click that follows another in quick succession, so a
    // double tap reaches ed_education at most once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ed_education(p0);
      }
    });
    // findRequiredViewAsType does the lookup and cast in one step, which is enough where the view
    // has no click handler.
    target.ed_major = Utils.findRequiredViewAsType(source, R.id.ed_major, "field 'ed_major'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ed_interests, "field 'ed_interests' and method 'ed_interests'");
    target.ed_interests = Utils.castView(view, R.id.ed_interests, "field 'ed_interests'", Button.class);
    view2131296469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ed_interests(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ed_skills, "field 'ed_skills' and method 'ed_skills'");
    target.ed_skills = Utils.castView(view, R.id.ed_skills, "field 'ed_skills'", Button.class);
    view2131296405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ed_skills(p0);
      }
    });
    // The layout id ed_jobtype and the member name ed_job_type differ; the id must match the
    // layout and the name must match the activity's field and method.
    view = Utils.findRequiredView(source, R.id.ed_jobtype, "field 'ed_job_type' and method 'ed_job_type'");
    target.ed_job_type = Utils.castView(view, R.id.ed_jobtype, "field 'ed_job_type'", Button.class);
    view2131296412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ed_job_type(p0);
      }
    });
    target.ed_year_experience = Utils.findRequiredViewAsType(source, R.id.ed_year_experience, "field 'ed_year_experience'", EditText.class);
    target.ed_working_experience = Utils.findRequiredViewAsType(source, R.id.ed_working_experience, "field 'ed_working_experience'", EditText.class);
    target.ed_practical_experience = Utils.findRequiredViewAsType(source, R.id.ed_practical_experience, "field 'ed_practical_experience'", EditText.class);
    target.ed_available_hours = Utils.findRequiredViewAsType(source, R.id.ed_available_hours, "field 'ed_available_hours'", EditText.class);
    // tv_back and btn_update_profile bind only a method, so no activity field is set for them, but
    // their views are still kept for unbind().
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'back'");
    view2131297073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_update_profile, "method 'updateProfile'");
    view2131296417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateProfile(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EducationInfoActivity target = this.target;
    // A second unbind() fails fast here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views.
    target.ed_education = null;
    target.ed_major = null;
    target.ed_interests = null;
    target.ed_skills = null;
    target.ed_job_type = null;
    target.ed_year_experience = null;
    target.ed_working_experience = null;
    target.ed_practical_experience = null;
    target.ed_available_hours = null;

    // Each listener is removed before its reference is dropped, because every anonymous listener
    // captures target and would otherwise keep the activity reachable from the view.
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
    view2131296469.setOnClickListener(null);
    view2131296469 = null;
    view2131296405.setOnClickListener(null);
    view2131296405 = null;
    view2131296412.setOnClickListener(null);
    view2131296412 = null;
    view2131297073.setOnClickListener(null);
    view2131297073 = null;
    view2131296417.setOnClickListener(null);
    view2131296417 = null;
  }
}
