/*
 * Looks up the thirteen view fields of TeamDetailActivity in its layout and sets them, and clears
 * them again in unbind. No listeners are attached, so unbinding only nulls the fields and releases
 * target.
 */
package com.pelrano.volunteer_android.Activities;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrano.volunteer_android.R;

public class TeamDetailActivity_ViewBinding implements Unbinder {

    /**
     * Kept until unbind; a null value afterwards marks the bindings as cleared.
     */
    private TeamDetailActivity target;

    public TeamDetailActivity_ViewBinding(TeamDetailActivity target) {
        // Searches the window's decor view, so every id must be inside the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    public TeamDetailActivity_ViewBinding(
        TeamDetailActivity target,
        View source
    ) {
        this.target = target;
        // Each lookup throws if the id is absent or the view is of the wrong type; the first
        // failure aborts the constructor, leaving only the fields set before it.
        target.team_member_list =
                Utils.findRequiredViewAsType(source, R.id.team_member_list, "field 'team_member_list'", RecyclerView.class);
        target.scrollView =
                Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.teamMemberTv =
                Utils.findRequiredViewAsType(source, R.id.team_members_tv, "field 'teamMemberTv'", TextView.class);
        target.name =
                Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.goals =
                Utils.findRequiredViewAsType(source, R.id.goals, "field 'goals'", TextView.class);
        target.leader_name =
                Utils.findRequiredViewAsType(source, R.id.leader_name, "field 'leader_name'", TextView.class);
        target.leader_phonenumber =
                Utils.findRequiredViewAsType(source, R.id.leader_phonenumber, "field 'leader_phonenumber'", TextView.class);
        target.youtube_account =
                Utils.findRequiredViewAsType(source, R.id.youtube_account, "field 'youtube_account'", TextView.class);
        target.team_instagram_account =
                Utils.findRequiredViewAsType(source, R.id.team_instagram_account, "field 'team_instagram_account'", TextView.class);
        target.twitter_account =
                Utils.findRequiredViewAsType(source, R.id.twitter_account, "field 'twitter_account'", TextView.class);
        target.facebook_account =
                Utils.findRequiredViewAsType(source, R.id.facebook_account, "field 'facebook_account'", TextView.class);
        target.website =
                Utils.findRequiredViewAsType(source, R.id.website, "field 'website'", TextView.class);
        // The field is matched by the id passed here, linkedin_account, not by its own name.
        target.linked_in_account =
                Utils.findRequiredViewAsType(source, R.id.linkedin_account, "field 'linked_in_account'", TextView.class);
    }

    @Override
    public void unbind() {
        TeamDetailActivity target = this.target;
        // Calling unbind a second time fails here because target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, every one of these fields on the activity reads as null, so code that
        // touches them after unbind gets a NullPointerException.
        target.team_member_list = null;
        target.scrollView = null;
        target.teamMemberTv = null;
        target.name = null;
        target.goals = null;
        target.leader_name = null;
        target.leader_phonenumber = null;
        target.youtube_account = null;
        target.team_instagram_account = null;
        target.twitter_account = null;
        target.facebook_account = null;
        target.website = null;
        target.linked_in_account = null;
    }
}
