/*
 * Connects RegisterFinalStepActivity's two click handlers to views in its layout. The constructor
 * finds each required view by id and gives it a debouncing listener that forwards to updateProfile
 * or back. Both views are kept in fields so unbind can remove their listeners and drop the
 * references.
 */
package com.pelrano.volunteer_android.Activities.Register;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrano.volunteer_android.R;

public class RegisterFinalStepActivity_ViewBinding implements Unbinder {
    private RegisterFinalStepActivity target;

    private View view7f0900a3;

    private View view7f090331;

    /**
     * Uses the window's decor view as the root, so the content view must already be set;
     * findRequiredView throws if an id is not found there.
     */
    public RegisterFinalStepActivity_ViewBinding(RegisterFinalStepActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RegisterFinalStepActivity_ViewBinding(final RegisterFinalStepActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_update_profile, "method 'updateProfile'");
        view7f0900a3 = view;
        // DebouncingOnClickListener ignores a second click that arrives before the first has been
        // handled, so a double tap makes one register call.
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
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view7f0900a3.setOnClickListener(null);
        view7f0900a3 = null;
        view7f090331.setOnClickListener(null);
        view7f090331 = null;
    }
}
