/*
 * Connects OrganizationDetailActivity's view fields to the views in its layout and clears them
 * again. Construction looks up each id under a root view and stores the typed view in the matching
 * activity field. unbind drops the activity reference and nulls every bound field. A second unbind
 * throws.
 */
package com.pelrano.volunteer_android.Activities;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrano.volunteer_android.R;

public class OrganizationDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind also uses it as the "already cleared"
     * marker.
     */
    private OrganizationDetailActivity target;

    public OrganizationDetailActivity_ViewBinding(OrganizationDetailActivity target) {
        // The window's decor view is the root of the whole window, so this form works only once
        // the activity's content view is set.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if the id is missing under source or the view is not of the requested
     * class. The quoted text names the field in that error.
     */
    public OrganizationDetailActivity_ViewBinding(OrganizationDetailActivity target, View source) {
        this.target = target;

        target.organization_opportunity_list = Utils.findRequiredViewAsType(source, R.id.organization_opportunity_list, "field 'organization_opportunity_list'", RecyclerView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.total_no_of_hours = Utils.findRequiredViewAsType(source, R.id.total_no_of_hours, "field 'total_no_of_hours'", TextView.class);
        target.total_no_of_volunteers = Utils.findRequiredViewAsType(source, R.id.total_no_of_volunteers, "field 'total_no_of_volunteers'", TextView.class);
        target.total_no_of_opportunities = Utils.findRequiredViewAsType(source, R.id.total_no_of_opportunities, "field 'total_no_of_opportunities'", TextView.class);
        target.organization_name = Utils.findRequiredViewAsType(source, R.id.organization_name, "field 'organization_name'", TextView.class);
        target.organization_location = Utils.findRequiredViewAsType(source, R.id.organization_location, "field 'organization_location'", TextView.class);
        target.organization_city = Utils.findRequiredViewAsType(source, R.id.organization_city, "field 'organization_city'", TextView.class);
        // The layout id (organization_manager_phonenumber) and the field name
        // (organization_manager_phone_number) differ, so the error text names the field, not the
        // id.
        target.organization_manager_phone_number = Utils.findRequiredViewAsType(source, R.id.organization_manager_phonenumber, "field 'organization_manager_phone_number'", TextView.class);
        target.organization_manager_email = Utils.findRequiredViewAsType(source, R.id.organization_manager_email, "field 'organization_manager_email'", TextView.class);
        target.organization_website = Utils.findRequiredViewAsType(source, R.id.organization_website, "field 'organization_website'", TextView.class);
        // Same id/field spelling difference as the phone number: organization_socialmedia fills
        // organization_social_media.
        target.organization_social_media = Utils.findRequiredViewAsType(source, R.id.organization_socialmedia, "field 'organization_social_media'", TextView.class);
        target.btn_follow_org = Utils.findRequiredViewAsType(source, R.id.btn_follow_org, "field 'btn_follow_org'", Button.class);
    }

    @Override
    public void unbind() {
        OrganizationDetailActivity target = this.target;
        // Taking a local copy and clearing this.target first makes any later call hit this guard.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity holds no references to these views, so any later use of them
        // would see null.
        target.organization_opportunity_list = null;
        target.scrollView = null;
        target.total_no_of_hours = null;
        target.total_no_of_volunteers = null;
        target.total_no_of_opportunities = null;
        target.organization_name = null;
        target.organization_location = null;
        target.organization_city = null;
        target.organization_manager_phone_number = null;
        target.organization_manager_email = null;
        target.organization_website = null;
        target.organization_social_media = null;
        target.btn_follow_org = null;
    }
}
