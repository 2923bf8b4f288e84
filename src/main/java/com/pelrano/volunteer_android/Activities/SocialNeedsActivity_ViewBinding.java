/*
 * Binds the views of the SocialNeedsActivity layout to the activity's fields and connects five
 * clickable views to activity methods, then undoes both in unbind. The constructor searches the
 * given root view for each id, stores the view in the activity field where one exists, keeps every
 * clickable view in its own view7f… field, and attaches a DebouncingOnClickListener that forwards
 * the click to a method on target. unbind may run once per instance: it nulls the activity fields
 * and removes the listeners from the held views.
 */
package com.pelrano.volunteer_android.Activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrano.volunteer_android.R;

public class SocialNeedsActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind, which uses a null here to detect a second call.
     */
    private SocialNeedsActivity target;

    /**
     * These hold every view that got a listener, including the close and create buttons that have
     * no activity field, so unbind can detach each listener.
     */
    private View view7f09007f;
    private View view7f09008a;
    private View view7f090190;
    private View view7f090082;
    private View view7f0901bb;

    public SocialNeedsActivity_ViewBinding(SocialNeedsActivity target) {
        // Uses the window's decor view as the search root, so every id must be inside the
        // activity's window.
        this(target, target.getWindow().getDecorView());
    }

    public SocialNeedsActivity_ViewBinding(
        final SocialNeedsActivity target,
        View source
    ) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not an EditText; the
        // quoted text names the field in that error.
        target.ed_social_description =
                Utils.findRequiredViewAsType(source, R.id.ed_social_description, "field 'ed_social_description'", EditText.class);
        target.ed_social_solution =
                Utils.findRequiredViewAsType(source, R.id.ed_social_solution, "field 'ed_social_solution'", EditText.class);
        // The view is fetched once and then cast, so the same instance gets both the field and the
        // listener.
        view =
                Utils.findRequiredView(source, R.id.btn_city, "field 'btn_city' and method 'selectCity'");
        target.btn_city = Utils.castView(view, R.id.btn_city, "field 'btn_city'", Button.class);
        view7f09007f = view;
        // The debouncing listener ignores a click that follows one it just handled, so a quick
        // double tap calls selectCity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                View p0
            ) {
                target.selectCity(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_field, "field 'btn_field' and method 'selectField'");
        target.btn_field = Utils.castView(view, R.id.btn_field, "field 'btn_field'", Button.class);
        view7f09008a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                View p0
            ) {
                target.selectField(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.location, "field 'location' and method 'selectLocation'");
        target.location = Utils.castView(view, R.id.location, "field 'location'", TextView.class);
        view7f0901bb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                View p0
            ) {
                target.selectLocation(p0);
            }
        });
        // The close button is only wired to a method, so the view is not cast or stored in the
        // activity.
        view = Utils.findRequiredView(source, R.id.iv_close_social_needs, "method 'close'");
        view7f090190 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                View p0
            ) {
                target.close(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_create_social_need, "method 'createSocialNeedBtnClicked'");
        view7f090082 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                View p0
            ) {
                target.createSocialNeedBtnClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SocialNeedsActivity target = this.target;
        // A second unbind finds target already null and fails here instead of clearing fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ed_social_description = null;
        target.ed_social_solution = null;
        target.btn_city = null;
        target.btn_field = null;
        target.location = null;

        // Removing each listener drops the view's reference to the anonymous listener, which
        // captures target.
        view7f09007f.setOnClickListener(null);
        view7f09007f = null;
        view7f09008a.setOnClickListener(null);
        view7f09008a = null;
        view7f0901bb.setOnClickListener(null);
        view7f0901bb = null;
        view7f090190.setOnClickListener(null);
        view7f090190 = null;
        view7f090082.setOnClickListener(null);
        view7f090082 = null;
    }
}
