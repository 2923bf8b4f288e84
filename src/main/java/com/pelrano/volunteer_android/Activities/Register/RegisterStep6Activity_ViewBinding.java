/*
 * Connects RegisterStep6Activity to its layout through ButterKnife. The constructor finds each
 * required view by id and assigns it to the activity's field. For the five clickable buttons, it
 * also attaches a DebouncingOnClickListener that forwards the click to the matching activity
 * method. It keeps its own references to those five views so unbind can detach their listeners
 * later. unbind clears the activity's fields and the listeners; it may run once, and a second call
 * throws.
 */
package com.pelrano.volunteer_android.Activities.Register;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrano.volunteer_android.R;

public class RegisterStep6Activity_ViewBinding implements Unbinder {
    private RegisterStep6Activity target;

    private View educationView;
    private View interestsView;
    private View skillsView;
    private View jobTypeView;
    private View updateProfileView;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set.
     */
    public RegisterStep6Activity_ViewBinding(RegisterStep6Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RegisterStep6Activity_ViewBinding(final RegisterStep6Activity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is missing from the layout, and the description text
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.ed_education, "field 'ed_education' and method 'ed_education'");
        target.ed_education = Utils.castView(view, R.id.ed_education, "field 'ed_education'", Button.class);
        educationView = view;
        // ButterKnife's debouncing listener ignores a repeat click that arrives while the previous
        // one is still being handled, then calls ed_education.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ed_education(p0);
            }
        });
        // Fields with no click handler are found and cast in a single step.
        target.ed_major = Utils.findRequiredViewAsType(source, R.id.ed_major, "field 'ed_major'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ed_interests, "field 'ed_interests' and method 'ed_interests'");
        target.ed_interests = Utils.castView(view, R.id.ed_interests, "field 'ed_interests'", Button.class);
        interestsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ed_interests(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ed_skills, "field 'ed_skills' and method 'ed_skills'");
        target.ed_skills = Utils.castView(view, R.id.ed_skills, "field 'ed_skills'", Button.class);
        skillsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ed_skills(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ed_jobtype, "field 'ed_jobtype' and method 'ed_jobtype'");
        target.ed_jobtype = Utils.castView(view, R.id.ed_jobtype, "field 'ed_jobtype'", Button.class);
        jobTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ed_jobtype(p0);
            }
        });
        target.ed_year_experience = Utils.findRequiredViewAsType(source, R.id.ed_year_experience, "field 'ed_year_experience'", EditText.class);
        target.ed_working_experience = Utils.findRequiredViewAsType(source, R.id.ed_working_experience, "field 'ed_working_experience'", EditText.class);
        target.ed_practical_experience = Utils.findRequiredViewAsType(source, R.id.ed_practical_experience, "field 'ed_practical_experience'", EditText.class);
        target.ed_available_hours = Utils.findRequiredViewAsType(source, R.id.ed_available_hours, "field 'ed_available_hours'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_update_profile, "field 'btn_update_profile' and method 'updateProfile'");
        target.btn_update_profile = Utils.castView(view, R.id.btn_update_profile, "field 'btn_update_profile'", Button.class);
        updateProfileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.updateProfile(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RegisterStep6Activity target = this.target;
        // target doubles as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ed_education = null;
        target.ed_major = null;
        target.ed_interests = null;
        target.ed_skills = null;
        target.ed_jobtype = null;
        target.ed_year_experience = null;
        target.ed_working_experience = null;
        target.ed_practical_experience = null;
        target.ed_available_hours = null;
        target.btn_update_profile = null;

        // Listeners are removed through the saved views, because the activity's fields were just
        // set to null.
        educationView.setOnClickListener(null);
        educationView = null;
        interestsView.setOnClickListener(null);
        interestsView = null;
        skillsView.setOnClickListener(null);
        skillsView = null;
        jobTypeView.setOnClickListener(null);
        jobTypeView = null;
        updateProfileView.setOnClickListener(null);
        updateProfileView = null;
    }
}
