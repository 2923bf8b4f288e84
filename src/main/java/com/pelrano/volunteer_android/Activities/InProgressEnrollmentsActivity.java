/*
 * Lists the user's enrollments that are still in progress. onCreate registers the observer,
 * requests enrollments with the argument 0 and shows a loader. The observer hides the loader and
 * keeps only items whose status is neither COMPLETED nor PENDING_RATING. It then either fills the
 * RecyclerView or shows the no-result section. Tapping an enrollment calls back into
 * enrollmentClicked, which opens OpportunityDetailActivity for that opportunity id.
 */
package com.pelrano.volunteer_android.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrano.volunteer_android.Adapters.UserEnrollmentAdapter;
import com.pelrano.volunteer_android.Application.BaseActivity;
import com.pelrano.volunteer_android.Models.ResponseModels.GetEnrollmentsResponseModel;
import com.pelrano.volunteer_android.R;
import com.pelrano.volunteer_android.Utils.SharedPrefKeyConstants;
import com.pelrano.volunteer_android.view_model.OpportunitiesViewModel;

import java.util.ArrayList;
import java.util.List;

public class InProgressEnrollmentsActivity extends BaseActivity implements UserEnrollmentAdapter.UserEnrollmentsRecyclerViewAdapterCallBack {

    @BindView(R.id.list)
    RecyclerView recyclerView;
    private OpportunitiesViewModel opportunitiesViewModel;

    @OnClick(R.id.iv_close)
    public void close(View view){
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inprogress_enrollments);
        // initListeners creates opportunitiesViewModel, so it must run before the getEnrollments
        // call on the next line.
        initListeners();
        opportunitiesViewModel.getEnrollments(0);
        showFullScreenLoader();
    }

    private void initListeners() {
        opportunitiesViewModel = new ViewModelProvider(this).get(OpportunitiesViewModel.class);
        opportunitiesViewModel.getGetEnrollmentsResponse().observe(this, response -> {
            hideFullScreenLoader();
            // A null response only hides the loader; neither the list nor the no-result section
            // changes.
            if(response != null){
                List<GetEnrollmentsResponseModel.ResultBean> inProgressList = new ArrayList<>();
                for (GetEnrollmentsResponseModel.ResultBean item : response){
                    // Items are filtered by excluding two status values, so every other status
                    // value counts as in progress.
                    if(item.getEnrollmentStatus() != SharedPrefKeyConstants.EnrollmentStatus.COMPLETED.getValue() && item.getEnrollmentStatus() != SharedPrefKeyConstants.EnrollmentStatus.PENDING_RATING.getValue()){
                        inProgressList.add(item);
                    }
                }
                // A fresh adapter is installed on each non-empty response. An empty result shows
                // no_result_section but does not remove an earlier adapter.
                if(inProgressList.size() > 0){
                    findViewById(R.id.no_result_section).setVisibility(View.GONE);
                    UserEnrollmentAdapter adapter = new UserEnrollmentAdapter(this, inProgressList);
                    recyclerView.setAdapter(adapter);
                }else{
                    findViewById(R.id.no_result_section).setVisibility(View.VISIBLE);
                }
            }
        });
    }
    @Override
    public void enrollmentClicked(String opportunityId) {
        Intent intent = new Intent(this, OpportunityDetailActivity.class);
        // The id goes under the key held in the opportunity_id string resource, so the detail
        // screen has to read the same key.
        intent.putExtra(getString(R.string.opportunity_id), opportunityId);
        startActivity(intent);
    }
}
