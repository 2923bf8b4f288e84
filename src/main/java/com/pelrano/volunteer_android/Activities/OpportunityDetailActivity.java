/*
 * Shows one opportunity and lets the user enroll, accept an invitation or withdraw a request.
 * onCreate resolves the opportunity id from the intent, registers observers on two view models
 * scoped to this activity, then loads the details and the enrollment requests. Each action shows
 * the shared regular_loader and calls a view model; its observer hides the loader and, on success,
 * reloads both lists. result holds the last loaded detail and is read by the enroll, accept and
 * organization handlers, so those rely on a detail response having arrived first.
 */
package com.pelrano.volunteer_android.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrano.volunteer_android.Adapters.EnrollmentRequestAdapter;
import com.pelrano.volunteer_android.Adapters.OpportunityDetailsAdapter;
import com.pelrano.volunteer_android.Application.BaseActivity;
import com.pelrano.volunteer_android.Callbacks.OpportunityPropertyListener;
import com.pelrano.volunteer_android.Models.RequestModels.AcceptOpportunityInvitationRequest;
import com.pelrano.volunteer_android.Models.RequestModels.WithdrawEnrollmentRequestModel;
import com.pelrano.volunteer_android.Models.ResponseModels.GetOpportunityResponseModel;
import com.pelrano.volunteer_android.Models.ResponseModels.OpportunityDetailResponseModel;
import com.pelrano.volunteer_android.MyLib.MyLib;
import com.pelrano.volunteer_android.R;
import com.pelrano.volunteer_android.Utils.AppConstants;
import com.pelrano.volunteer_android.Utils.SharedPrefKeyConstants;
import com.pelrano.volunteer_android.view_model.OpportunitiesViewModel;
import com.pelrano.volunteer_android.view_model.TeamsViewModel;

import java.io.Serializable;

/**
 * One opportunity with its properties and the user's enrollment requests for it. Opened with the
 * list item under "Opportunity_detail_info_key" or with the id under R.string.opportunity_id.
 */
public class OpportunityDetailActivity extends BaseActivity implements OpportunityPropertyListener,
        EnrollmentRequestAdapter.EnrollmentRequestRecyclerViewAdapterCallBack {

    private OpportunitiesViewModel opportunitiesViewModel;
    private TeamsViewModel teamsViewModel;
    /**
     * Taken from the list item when one was passed, otherwise from the string extra; null when
     * neither is present.
     */
    private String opportunityId;
    /**
     * Null until the first successful detail response and replaced on each reload.
     */
    private OpportunityDetailResponseModel.ResultBean result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opportunity_detail);
        GetOpportunityResponseModel.ResultBean.ItemsBean item =
                (GetOpportunityResponseModel.ResultBean.ItemsBean) getIntent().getSerializableExtra(SharedPrefKeyConstants.Opportunity_detail_info_key);
        // When both extras are present the serialized item wins over the id string.
        opportunityId = item != null ? item.getId() : getIntent().getStringExtra(getString(R.string.opportunity_id));
        // initListeners has to run first because it creates the view models that loadData calls.
        initListeners();
        loadData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from enrolling or from the organization: the seats and requests may have changed.
        loadData();
    }

    /**
     * Fires both requests at once; only the detail observer hides the loader, so the enrollment
     * list can still be filling after it disappears.
     */
    private void loadData() {
        // This screen's own loader.
        findViewById(R.id.regular_loader).setVisibility(View.VISIBLE);
        opportunitiesViewModel.getOpportunityDetails(opportunityId);
        opportunitiesViewModel.getOpportunityEnrollments(opportunityId);
    }

    private void initListeners() {
        opportunitiesViewModel = new ViewModelProvider(this).get(OpportunitiesViewModel.class);
        teamsViewModel = new ViewModelProvider(this).get(TeamsViewModel.class);

        // A null response stands for a failed request; the previous result and views stay as they
        // were.
        opportunitiesViewModel.getOpportunityDetailResponse().observe(this, response -> {
            findViewById(R.id.regular_loader).setVisibility(View.GONE);
            if (response == null) {
                feedbackMessage(this, getString(R.string.error_occurred), AppConstants.NotificationType.ERROR);
                return;
            }
            result = response.getResult();
            setDetailData();
        });
        opportunitiesViewModel.getOpportunityEnrollmentsResponse().observe(this, enrollments -> {
            // The title shows only for a non-empty list; an empty list still gets an adapter so
            // old rows are cleared, while null leaves the previous adapter in place.
            boolean any = enrollments != null && !enrollments.isEmpty();
            findViewById(R.id.enrollment_requests_title).setVisibility(any ? View.VISIBLE : View.GONE);
            if (enrollments != null) {
                ((RecyclerView) findViewById(R.id.enrollment_requests)).setAdapter(new EnrollmentRequestAdapter(enrollments, this));
            }
        });
        opportunitiesViewModel.getWithdrawOpportunityEnrollmentResponse().observe(this, response -> {
            findViewById(R.id.regular_loader).setVisibility(View.GONE);
            if (response == null) {
                feedbackMessage(this, getString(R.string.error_occurred), AppConstants.NotificationType.ERROR);
                return;
            }
            feedbackMessage(this, getString(R.string.withdraw_success), AppConstants.NotificationType.SUCCESS);
            loadData();
        });
        // The value is used directly as a boolean, with false meaning the acceptance failed.
        opportunitiesViewModel.returnAcceptOpportunityInvitationResponse().observe(this, accepted -> {
            findViewById(R.id.regular_loader).setVisibility(View.GONE);
            if (!accepted) {
                feedbackMessage(this, getString(R.string.error_occurred), AppConstants.NotificationType.ERROR);
                return;
            }
            feedbackMessage(this, getString(R.string.invitation_accepted), AppConstants.NotificationType.SUCCESS);
            loadData();
        });
        // Every delivery opens CreateEnrollmentActivity with the current result, so the detail has
        // to be loaded before enroll is tapped.
        teamsViewModel.returnLeaderTeamsResponse().observe(this, teams -> {
            findViewById(R.id.regular_loader).setVisibility(View.GONE);
            Intent intent = new Intent(this, CreateEnrollmentActivity.class);
            intent.putExtra(SharedPrefKeyConstants.Opportunity_info_key, result);
            // Without teams the user enrolls alone, which CreateEnrollmentActivity reads from a
            // missing extra.
            if (teams != null && !teams.isEmpty()) {
                intent.putExtra(SharedPrefKeyConstants.INFO_LEADER_TEAMS, (Serializable) teams);
            }
            startActivity(intent);
        });

        findViewById(R.id.btn_enroll).setOnClickListener(v -> {
            findViewById(R.id.regular_loader).setVisibility(View.VISIBLE);
            // Only fetches the teams; moving to the enrollment screen happens in the teams
            // observer above.
            teamsViewModel.getLeaderTeams(opportunityId);
        });
        findViewById(R.id.btn_accept_invitation).setOnClickListener(v -> {
            findViewById(R.id.regular_loader).setVisibility(View.VISIBLE);
            // Sends the enrollment id from the loaded detail, so this works only after a detail
            // response.
            opportunitiesViewModel.acceptOpportunityInvitation(new AcceptOpportunityInvitationRequest(result.getEnrollmentId()));
        });
        findViewById(R.id.opportunity_organization).setOnClickListener(v -> {
            Intent intent = new Intent(this, OrganizationDetailActivity.class);
            // The tenant id travels under the literal key tenantID, which the organization screen
            // has to read with the same spelling.
            intent.putExtra("tenantID", result.getTenantId());
            startActivity(intent);
        });
    }

    /**
     * Fills every view from result and decides which buttons appear; runs after each successful
     * detail response.
     */
    private void setDetailData() {
        ((TextView) findViewById(R.id.opportunity_name)).setText(result.getName());
        ((TextView) findViewById(R.id.opportunity_organization)).setText(result.getOrganizationName());
        ((TextView) findViewById(R.id.opportunity_city)).setText(result.getCity());
        ((TextView) findViewById(R.id.opportunity_dates)).setText(getString(R.string.opportunity_dates, result.getStartDate(), result.getEndDate()));
        ((TextView) findViewById(R.id.opportunity_days)).setText(getString(R.string.opportunity_days, result.getTotalDays()));
        ((TextView) findViewById(R.id.opportunity_seats)).setText(getString(R.string.opportunity_seats_left, result.getRemainingCapacity()));
        ((TextView) findViewById(R.id.opportunity_description)).setText(result.getDescription());
        MyLib.GLIDE_IMAGE.setImageGlide(this, result.getMainImagePath(), R.drawable.nvp_new_logo, (ImageView) findViewById(R.id.opportunity_image));
        if (result.getProperties() != null) {
            ((RecyclerView) findViewById(R.id.opportunity_properties)).setAdapter(new OpportunityDetailsAdapter(result.getProperties(), this));
        }

        TextView genderMessage = findViewById(R.id.opportunity_gender_message);
        genderMessage.setText(result.getCanEnrollBasedOnGenderMessage());
        // The text is always set, but the message shows only when gender blocks enrollment.
        genderMessage.setVisibility(result.isCanEnrollBasedOnGender() ? View.GONE : View.VISIBLE);
        // All three checks must pass to show enroll; a matching gender and city with a failing
        // profile check still hides the button.
        boolean canEnroll = result.isCanEnrollBasedOnGender() && result.isCanEnrollBasedOnProfile() && result.isCanEnrollBasedOnCity();
        findViewById(R.id.btn_enroll).setVisibility(canEnroll ? View.VISIBLE : View.GONE);
        // The null check comes first because the comparison unboxes the status; a null status
        // counts as not invited.
        boolean invited = result.getEnrollmentStatus() != null
                && result.getEnrollmentStatus() == SharedPrefKeyConstants.EnrollmentStatus.INVITED.getValue();
        findViewById(R.id.btn_accept_invitation).setVisibility(invited ? View.VISIBLE : View.GONE);
        // The scroll view stays hidden until the first detail has been filled in.
        findViewById(R.id.scrollView).setVisibility(View.VISIBLE);
    }

    /**
     * A long property toggles between three lines and its full text.
     */
    @Override
    public void onPropertyItemClicked(OpportunityDetailResponseModel.ResultBean.PropertiesBean property, TextView textView) {
        if (property.isIsLong()) {
            // After expanding, getMaxLines reports Integer.MAX_VALUE, so each tap flips between 3
            // and unlimited; a view starting at any other limit expands on the first tap.
            textView.setMaxLines(textView.getMaxLines() == 3 ? Integer.MAX_VALUE : 3);
        }
    }

    @Override
    public void enrollmentCancelClicked(String enrollmentId) {
        findViewById(R.id.regular_loader).setVisibility(View.VISIBLE);
        // The outcome arrives in the withdraw observer, which reports it and reloads the screen.
        opportunitiesViewModel.withdrawOpportunityEnrollment(new WithdrawEnrollmentRequestModel(enrollmentId));
    }
}
