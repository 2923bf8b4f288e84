/*
 * Wires RegisterStep2Activity to its layout. The constructor looks up the five EditText fields and
 * attaches debounced click listeners that forward the update, skip and back views to
 * updateProfile, skipRegistration and back. Each clicked view is kept in a field so unbind can
 * detach it. unbind clears the activity's fields and the listeners, and may run only once.
 */
package com.pelrano.volunteer_android.Activities.Register;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrano.volunteer_android.R;

public class RegisterStep2Activity_ViewBinding implements Unbinder {
    private RegisterStep2Activity target;

    private View view7f0900a3;
    private View view7f09009e;
    private View view7f090331;

    /**
     * Uses the window's decor view as the root, so every bound id must be found somewhere in the
     * activity's content.
     */
    public RegisterStep2Activity_ViewBinding(RegisterStep2Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RegisterStep2Activity_ViewBinding(final RegisterStep2Activity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an exception naming the field if the id is absent from
        // source or the view is not an EditText.
        target.ed_fullname = Utils.findRequiredViewAsType(source, R.id.ed_fullname, "field 'ed_fullname'", EditText.class);
        target.ed_email = Utils.findRequiredViewAsType(source, R.id.ed_email, "field 'ed_email'", EditText.class);
        target.ed_mobile_number = Utils.findRequiredViewAsType(source, R.id.ed_mobile_number, "field 'ed_mobile_number'", EditText.class);
        target.ed_password = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'ed_password'", EditText.class);
        target.ed_confirm_password = Utils.findRequiredViewAsType(source, R.id.ed_confirm_password, "field 'ed_confirm_password'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_update_profile, "method 'updateProfile'");
        view7f0900a3 = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap runs updateProfile only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.updateProfile(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_skip_registration, "method 'skipRegistration'");
        view7f09009e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.skipRegistration(p0);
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
        RegisterStep2Activity target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ed_fullname = null;
        target.ed_email = null;
        target.ed_mobile_number = null;
        target.ed_password = null;
        target.ed_confirm_password = null;

        // Listeners are removed so the views stop holding the anonymous classes, which capture the
        // activity.
        view7f0900a3.setOnClickListener(null);
        view7f0900a3 = null;
        view7f09009e.setOnClickListener(null);
        view7f09009e = null;
        view7f090331.setOnClickListener(null);
        view7f090331 = null;
    }
}
