/*
 * Shows one organization's details, loaded by the "tenantID" intent extra, and lets the user
 * follow or unfollow it. onCreate sets the layout, then initListeners creates the LookUpViewModel
 * and registers three observers before getIntentExtras sends the detail request. The details
 * observer fills the text views, the opportunity list and the follow button. The follow and
 * unfollow observers report the outcome and flip the button through setFollow. The regular_loader
 * view is shown before each request and hidden by whichever observer answers it.
 */
package com.pelrano.volunteer_android.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelrano.volunteer_android.Adapters.OrganizationOpportunityAdapter;
import com.pelrano.volunteer_android.Application.BaseActivity;
import com.pelrano.volunteer_android.Models.RequestModels.FollowRequest;
import com.pelrano.volunteer_android.Models.ResponseModels.OrganizationDetailResponseModel;
import com.pelrano.volunteer_android.R;
import com.pelrano.volunteer_android.Utils.AppConstants;
import com.pelrano.volunteer_android.view_model.LookUpViewModel;

public class OrganizationDetailActivity extends BaseActivity {

        private LookUpViewModel lookUpViewModel;

        @BindView(R.id.scrollView)
        ScrollView scrollView;

        @BindView(R.id.total_no_of_hours)
        public TextView total_no_of_hours;

        @BindView(R.id.total_no_of_volunteers)
        public TextView total_no_of_volunteers;

        @BindView(R.id.total_no_of_opportunities)
        public TextView total_no_of_opportunities;

        @BindView(R.id.organization_name)
        public TextView organization_name;

        @BindView(R.id.organization_location)
        public TextView organization_location;

        @BindView(R.id.organization_city)
        public TextView organization_city;

        @BindView(R.id.organization_manager_phonenumber)
        public TextView organization_manager_phone_number;

        @BindView(R.id.organization_manager_email)
        public TextView organization_manager_email;

        @BindView(R.id.organization_website)
        public TextView organization_website;

        @BindView(R.id.organization_socialmedia)
        public TextView organization_social_media;

        @BindView(R.id.btn_follow_org)
        public Button btn_follow_org;

        /**
         * Holds the tenantID extra and is sent in every follow and unfollow request. It stays 0
         * when the extra is missing or 0, and then no details request is sent.
         */
        private int organizationID;

    @BindView(R.id.organization_opportunity_list)
        RecyclerView organization_opportunity_list;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_organization_detail);
            initListeners();
            // Must come after initListeners, because it calls lookUpViewModel, which initListeners
            // assigns; swapping the two would throw a NullPointerException.
            getIntentExtras();
        }

        private void initListeners() {

            // ViewModelProvider(this) scopes the ViewModel to this activity, so the same instance
            // is returned after a configuration change.
            lookUpViewModel = new ViewModelProvider(this).get(LookUpViewModel.class);
            // Observing with the activity as lifecycle owner delivers results only while it is
            // active and drops the observer on destroy. The loader is hidden even for a null
            // result, but the scroll view is made visible only for a non-null one.
            lookUpViewModel.returnOrganizationDetails().observe(this, bean -> {
                findViewById(R.id.regular_loader).setVisibility(View.GONE);
                if (bean != null ) {
                    setOrganizationDetailData(bean);
                    // A new adapter is built on every details result, replacing any earlier list.
                    organization_opportunity_list.setAdapter(new OrganizationOpportunityAdapter(bean.getOpportunities()));
                    // getFollowing may be null, and setFollow then leaves the button as it is.
                    setFollow(bean.getFollowing());
                    findViewById(R.id.scrollView).setVisibility(View.VISIBLE);
                }

            });


            // On success the button switches to the followed state. On failure it keeps its state,
            // so the same action can be tried again.
            lookUpViewModel.getFollowResponse().observe(this, followed -> {
                findViewById(R.id.regular_loader).setVisibility(View.GONE);
                if (followed ) {
                    feedbackMessage(this, getString(R.string.org_followed_success), AppConstants.NotificationType.SUCCESS);
                    setFollow(true);
                } else {
                    feedbackMessage(this, getString(R.string.error_occurred), AppConstants.NotificationType.ERROR);
                }
            });

            // Mirrors the follow observer: success switches the button back to the follow state.
            lookUpViewModel.getUnFollowResponse().observe(this, unfollowed -> {
                findViewById(R.id.regular_loader).setVisibility(View.GONE);
                if (unfollowed ) {
                    feedbackMessage(this, getString(R.string.org_unfollowed_success), AppConstants.NotificationType.SUCCESS);
                    setFollow(false);
                } else {
                    feedbackMessage(this, getString(R.string.error_occurred), AppConstants.NotificationType.ERROR);
                }
            });

        }

    /**
     * The extra is read with default 0, so an absent extra and an id of 0 are treated alike. For
     * example, tenantID=42 shows the loader, requests details for 42 and stores 42 in
     * organizationID.
     */
    private void getIntentExtras() {
            if(getIntent().getIntExtra("tenantID", 0) != 0) {
                findViewById(R.id.regular_loader).setVisibility(View.VISIBLE);
                lookUpViewModel.getOrganizationDetails(getIntent().getIntExtra("tenantID", 0));
                organizationID = getIntent().getIntExtra("tenantID", 0);
            }
    }


        @Override
        protected void onPause() {
            super.onPause();
        }

        /**
         * Runs when the activity comes back after being stopped, for example on return from
         * another screen. scrollTo jumps at once, pageScroll(FOCUS_UP) also moves focus upward,
         * and smoothScrollTo animates to the same origin.
         */
        @Override
        protected void onRestart() {
            // scroll back to the top of the page
            scrollView.scrollTo(0, 0);
            scrollView.pageScroll(ScrollView.FOCUS_UP);
            scrollView.smoothScrollTo(0, 0);
            super.onRestart();
        }


    /**
     * Each call replaces the click listener, so the button always sends the opposite of the state
     * it shows. A null value leaves text, colour and listener unchanged.
     */
    private void setFollow(Boolean following) {
        if(following != null) {
            if (!following) {
                btn_follow_org.setText(R.string.follow_organization);
                btn_follow_org.setTextColor(getColor(R.color.colorGreenTxt));
                // The lambda reads the organizationID field at click time, not when the listener
                // is set.
                btn_follow_org.setOnClickListener(v -> {
                    findViewById(R.id.regular_loader).setVisibility(View.VISIBLE);
                    lookUpViewModel.followOrganization(new FollowRequest(organizationID));
                });
            } else {
                btn_follow_org.setText(R.string.org_followed_before);
                btn_follow_org.setTextColor(getColor(R.color.colorOrangeBtnBg));

                btn_follow_org.setOnClickListener(v -> {
                    findViewById(R.id.regular_loader).setVisibility(View.VISIBLE);
                    lookUpViewModel.unFollowOrganization(new FollowRequest(organizationID));
                });
            }
        }
    }


    /**
     * String.valueOf turns the totals into text, because passing an int straight to setText would
     * be read as a string resource id. The text fields are passed as they are, and TextView shows
     * a null as empty text.
     */
    private void setOrganizationDetailData(OrganizationDetailResponseModel.Result bean ) {

        total_no_of_hours.setText(String.valueOf(bean.getTotalHours()));
        total_no_of_opportunities.setText(String.valueOf(bean.getTotalOpportunities()));
        total_no_of_volunteers.setText(String.valueOf(bean.getTotalVolunteers()));

        organization_name.setText(bean.getName());
        organization_city.setText(bean.getCity());
        organization_manager_phone_number.setText(bean.getManagerPhoneNumber());

        organization_manager_email.setText(bean.getManagerEmail());
        organization_location.setText(bean.getLocation());
        organization_website.setText(bean.getWebsite());
        organization_social_media.setText(bean.getSocialMediaAccount());

    }



}
