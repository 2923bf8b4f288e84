/*
 * Connects RegisterStep3Activity to its layout. Four EditTexts are assigned as fields, and six
 * clickable views get debounced listeners forwarding to citySelect, yesTeam, noTeam, skipPressed,
 * updateProfile and back. Five of those clickable views are also assigned as Button fields, and
 * every one is kept in a view field so unbind can remove its listener. unbind nulls the activity's
 * nine bound fields and the six listeners, and throws if called a second time.
 */
package com.pelrano.volunteer_android.Activities.Register;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrano.volunteer_android.R;

public class RegisterStep3Activity_ViewBinding implements Unbinder {
    private RegisterStep3Activity target;

    private View view7f090106;
    private View view7f0900a8;
    private View view7f090094;
    private View view7f09009e;
    private View view7f0900a3;
    private View view7f090331;

    /**
     * Binds against the decor view, so every id must be found in the activity's window content.
     */
    public RegisterStep3Activity_ViewBinding(RegisterStep3Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RegisterStep3Activity_ViewBinding(final RegisterStep3Activity target, View source) {
        this.target = target;

        View view;
        target.ed_meeting_status = Utils.findRequiredViewAsType(source, R.id.ed_meeting_status, "field 'ed_meeting_status'", EditText.class);
        target.ed_gender = Utils.findRequiredViewAsType(source, R.id.ed_gender, "field 'ed_gender'", EditText.class);
        target.ed_nationality = Utils.findRequiredViewAsType(source, R.id.ed_nationality, "field 'ed_nationality'", EditText.class);
        target.ed_team_name = Utils.findRequiredViewAsType(source, R.id.ed_team_name, "field 'ed_team_name'", EditText.class);
        // ed_city is fetched once and used both as the Button field and as the click target, so
        // the same view shows the city and opens the sheet.
        view = Utils.findRequiredView(source, R.id.ed_city, "field 'ed_city' and method 'citySelect'");
        // castView throws an exception naming the field if the view is not a Button.
        target.ed_city = Utils.castView(view, R.id.ed_city, "field 'ed_city'", Button.class);
        view7f090106 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.citySelect(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_yes_team, "field 'btn_yes_team' and method 'yesTeam'");
        target.btn_yes_team = Utils.castView(view, R.id.btn_yes_team, "field 'btn_yes_team'", Button.class);
        view7f0900a8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.yesTeam(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_no_team, "field 'btn_no_team' and method 'noTeam'");
        target.btn_no_team = Utils.castView(view, R.id.btn_no_team, "field 'btn_no_team'", Button.class);
        view7f090094 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.noTeam(p0);
            }
        });
        // Binds the skip button to skipRegistrationBtn, the field onCreate makes visible.
        view = Utils.findRequiredView(source, R.id.btn_skip_registration, "field 'skipRegistrationBtn' and method 'skipPressed'");
        target.skipRegistrationBtn = Utils.castView(view, R.id.btn_skip_registration, "field 'skipRegistrationBtn'", Button.class);
        view7f09009e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.skipPressed(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_update_profile, "field 'btn_update_profile' and method 'updateProfile'");
        target.btn_update_profile = Utils.castView(view, R.id.btn_update_profile, "field 'btn_update_profile'", Button.class);
        view7f0900a3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.updateProfile(p0);
            }
        });
        // tv_back has only a click method and no field on the activity, so unbind just removes its
        // listener.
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
        RegisterStep3Activity target = this.target;
        // Clearing target first makes a repeated unbind throw rather than null the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ed_meeting_status = null;
        target.ed_gender = null;
        target.ed_nationality = null;
        target.ed_team_name = null;
        target.ed_city = null;
        target.btn_yes_team = null;
        target.btn_no_team = null;
        target.skipRegistrationBtn = null;
        target.btn_update_profile = null;

        // Each stored view drops its listener, whose anonymous class holds the activity.
        view7f090106.setOnClickListener(null);
        view7f090106 = null;
        view7f0900a8.setOnClickListener(null);
        view7f0900a8 = null;
        view7f090094.setOnClickListener(null);
        view7f090094 = null;
        view7f09009e.setOnClickListener(null);
        view7f09009e = null;
        view7f0900a3.setOnClickListener(null);
        view7f0900a3 = null;
        view7f090331.setOnClickListener(null);
        view7f090331 = null;
    }
}
