/*
 * Shows one team's details for the id passed as the "teamID" string extra. onCreate sets the
 * layout, then initListeners creates the TeamsViewModel and observes its detail response, and only
 * after that getIntentExtras starts the request, because it calls the view model created by
 * initListeners. Each response hides the loader; a non-null one fills the text views, shows the
 * member list when there are members, and makes the scroll view visible. Only the website, Twitter
 * and Instagram values become clickable, and only when they pass URL validation.
 */
package com.pelrano.volunteer_android.Activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelrano.volunteer_android.Adapters.TeamMemberAdapter;
import com.pelrano.volunteer_android.Application.BaseActivity;
import com.pelrano.volunteer_android.Models.ResponseModels.TeamDetailResponseModel;
import com.pelrano.volunteer_android.R;
import com.pelrano.volunteer_android.view_model.TeamsViewModel;

public class TeamDetailActivity extends BaseActivity {

    /**
     * Assigned in initListeners; getIntentExtras would throw a NullPointerException if it ran
     * first.
     */
    private TeamsViewModel teamsViewModel;

    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.team_members_tv)
    public TextView teamMemberTv;
    @BindView(R.id.name)
    public TextView name;
    @BindView(R.id.goals)
    public TextView goals;
    @BindView(R.id.leader_name)
    public TextView leader_name;
    @BindView(R.id.leader_phonenumber)
    public TextView leader_phonenumber;
    @BindView(R.id.youtube_account)
    public TextView youtube_account;
    @BindView(R.id.team_instagram_account)
    public TextView team_instagram_account;
    @BindView(R.id.twitter_account)
    public TextView twitter_account;
    @BindView(R.id.facebook_account)
    public TextView facebook_account;
    @BindView(R.id.website)
    public TextView website;
    @BindView(R.id.linkedin_account)
    public TextView linked_in_account;
    @BindView(R.id.team_member_list)
    RecyclerView team_member_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_detail);
        initListeners();
        getIntentExtras();
    }

    private void initListeners() {
        teamsViewModel = new ViewModelProvider(this).get(TeamsViewModel.class);
        // The loader is hidden for every emission, including null, but the content is revealed
        // only for a non-null bean, so a null result leaves an empty screen.
        teamsViewModel.getTeamDetailsResponse().observe(this, bean -> {
            findViewById(R.id.regular_loader).setVisibility(View.GONE);
            if (bean != null) {
                setTeamDetailData(bean);
                // With a count of 0 or less setMembers is skipped, and the member heading and list
                // keep their current visibility.
                if (bean.getMembersCount() > 0) {
                    setMembers(bean);
                }
                findViewById(R.id.scrollView).setVisibility(View.VISIBLE);
            }
        });
    }

    private void getIntentExtras() {
        // No request is made when the extra is missing. Integer.parseInt turns "12" into 12 and
        // throws NumberFormatException for text such as "abc".
        if (getIntent().getStringExtra("teamID") != null) {
            findViewById(R.id.regular_loader).setVisibility(View.VISIBLE);
            teamsViewModel.getTeamDetails(Integer.parseInt(getIntent().getStringExtra("teamID")));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestart() {
        // Returns the view to the top when the activity comes back from the stopped state: an
        // immediate jump, a page scroll toward the top, then a smooth scroll to 0,0.
        scrollView.scrollTo(0, 0);
        scrollView.pageScroll(ScrollView.FOCUS_UP);
        scrollView.smoothScrollTo(0, 0);
        super.onRestart();
    }

    private void setMembers(TeamDetailResponseModel.ResultBean bean) {
        teamMemberTv.setVisibility(View.VISIBLE);
        team_member_list.setVisibility(View.VISIBLE);
        // Each call builds a new adapter, so a later response replaces the earlier member list.
        team_member_list.setAdapter(new TeamMemberAdapter(bean.getMembers()));
    }

    private void setTeamDetailData(TeamDetailResponseModel.ResultBean bean) {
        name.setText(bean.getTeam().getName());
        goals.setText(bean.getTeam().getGoals());
        leader_name.setText(bean.getLeaderName());
        leader_phonenumber.setText(bean.getLeaderPhoneNumber());
        youtube_account.setText(bean.getTeam().getYoutubeAccount());
        facebook_account.setText(bean.getTeam().getFacebookAccount());
        linked_in_account.setText(bean.getTeam().getLinkedinAccount());
        website.setText(bean.getTeam().getWebsite());
        twitter_account.setText(bean.getTeam().getTwitterAccount());
        team_instagram_account.setText(bean.getTeam().getInstagramAccount());
        if (URLUtil.isValidUrl(bean.getTeam().getWebsite())) {
            website.setOnClickListener((android.view.View v) -> {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getTeam().getWebsite())));
            });
        }
        if (URLUtil.isValidUrl(bean.getTeam().getTwitterAccount())) {
            twitter_account.setOnClickListener((android.view.View v) -> {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getTeam().getTwitterAccount())));
            });
        }
        if (URLUtil.isValidUrl(bean.getTeam().getInstagramAccount())) {
            team_instagram_account.setOnClickListener((android.view.View v) -> {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getTeam().getInstagramAccount())));
            });
        }
    }
}
