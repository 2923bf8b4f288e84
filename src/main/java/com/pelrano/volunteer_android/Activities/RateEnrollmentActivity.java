/*
 * Lets the user score each rating criterion and submit all scores in one request. Criteria come
 * from RatingViewModel when the "enrollmentId" extra is present, or on swipe-to-refresh. The
 * criteria observer rebuilds two parallel lists, ratingCriteriaIds and scores, in item order, with
 * -1 marking an unrated criterion. The adapter reports each choice through update(index, rate).
 * The rate button submits only when no -1 remains, and a successful response closes the screen.
 */
package com.pelrano.volunteer_android.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrano.volunteer_android.Adapters.RateEnrollmentAdapter;
import com.pelrano.volunteer_android.Application.BaseActivity;
import com.pelrano.volunteer_android.Models.RequestModels.RateEnrollmentRequestModel;
import com.pelrano.volunteer_android.Models.ResponseModels.RatingCriteriaResponseModel;
import com.pelrano.volunteer_android.R;
import com.pelrano.volunteer_android.Utils.AppConstants;
import com.pelrano.volunteer_android.view_model.RatingViewModel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class RateEnrollmentActivity extends BaseActivity implements RateEnrollmentAdapter.RateOnClickRecyclerViewAdapterCallBack {

    private RateEnrollmentAdapter rateEnrollmentAdapter;

    private RatingViewModel ratingViewModel;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipe_container;

    @BindView(R.id.recyclerview_layout)
    RecyclerView recyclerView;

    private String opportunityId;

    /**
     * Kept parallel: index i of both lists belongs to item i of the adapter, so both must be
     * cleared and refilled together.
     */
    private final List<Integer> scores = new ArrayList<>();
    private final List<Integer> ratingCriteriaIds = new ArrayList<>();

    @OnClick(R.id.btn_rate)
        void click() {
            validateRatings();
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_rate_enrollement);
            // initListeners must run first, since initView's refresh listener and getIntentExtras
            // both call ratingViewModel.
            initListeners();
            initView();
            getIntentExtras();
        }

        private void initListeners() {

            ratingViewModel = new ViewModelProvider(this).get(RatingViewModel.class);
            ratingViewModel.returnRatingCriteria().observe(this, bean -> {
                hideFullScreenLoader();
                if (bean != null ) {
                    // With zero items, or a null result, only the no_result_section view changes;
                    // the lists and adapter are not touched.
                    if(bean.getTotalCount() > 0) {
                        findViewById(R.id.no_result_section).setVisibility(View.GONE);
                        // Clearing before refilling keeps a refresh from appending a second copy.
                        // For example, 3 items give ids [a, b, c] and scores [-1, -1, -1].
                        ratingCriteriaIds.clear();
                        scores.clear();
                        for (RatingCriteriaResponseModel.ResultBean.ItemsBean item : bean.getItems()) {
                            ratingCriteriaIds.add(item.getRatingCriteria().getId());
                            scores.add(-1);
                        }
                        // The activity is passed as the adapter's callback, which is how update
                        // receives the scores.
                        rateEnrollmentAdapter = new RateEnrollmentAdapter(bean.getItems(), this);
                        recyclerView.setAdapter(rateEnrollmentAdapter);
                    }else{
                        findViewById(R.id.no_result_section).setVisibility(View.VISIBLE);
                    }
                }else{
                    findViewById(R.id.no_result_section).setVisibility(View.VISIBLE);
                }
            });

            // On success onBackPressed leaves the screen. On failure an error is shown and the
            // screen stays, so the user can submit again.
            ratingViewModel.getRateEnrollmentResponse().observe(this, rated -> {
                hideFullScreenLoader();
                if(rated){
                    onBackPressed();
                }else{
                    feedbackMessage(this, getString(R.string.error_occurred), AppConstants.NotificationType.ERROR);
                }
            });

        }

        private void initView() {


            try {
                // hide the refresh indicator of the swipe layout
                Field mCircleView = swipe_container.getClass().getDeclaredField("mCircleView");
                mCircleView.setAccessible(true);
                ImageView img = (ImageView)mCircleView.get(swipe_container);
                img.setAlpha(0.0f);
            } catch (NoSuchFieldException | IllegalAccessException e) {
                e.printStackTrace();
            }

            // setRefreshing(false) ends the pull gesture at once, and the full-screen loader
            // covers the reload instead. The reload requests the criteria again without using
            // opportunityId.
            swipe_container.setOnRefreshListener(() -> {
                swipe_container.setRefreshing(false);
                ratingViewModel.getRatingCriteria();
                showFullScreenLoader();
            });
        }

        private void getIntentExtras() {
            // The "enrollmentId" extra carries the opportunity id. Without it nothing is loaded, and
            // opportunityId stays null.
            if(getIntent().getStringExtra("enrollmentId") != null) {
                opportunityId = getIntent().getStringExtra("enrollmentId");
                ratingViewModel.getRatingCriteria();
                showFullScreenLoader();
            }
        }

        /**
         * The index is the item's position in the adapter, and the rate replaces its -1. For
         * example, with scores [-1, -1, -1], update(1, 4) gives [-1, 4, -1].
         */
        @Override
        public void update(int index, int rate) {

            scores.set(index,rate);

        }

        /**
         * Sends the ids and scores lists in the same order, alongside opportunityId.
         */
        private void apiCallRateEnrollment() {
            RateEnrollmentRequestModel requestModel =new RateEnrollmentRequestModel();
            requestModel.setOpportunityId(opportunityId);
            requestModel.setRatingCriteriaIds(ratingCriteriaIds);
            requestModel.setScores(scores);
            ratingViewModel.rateEnrollment(requestModel);
            showFullScreenLoader();
        }

        /**
         * Trace: scores [3, 4, -1] sets isRated to false and shows the must_rate_all warning; [3,
         * 4, 5] stays true and sends the request.
         */
        private void validateRatings() {
            boolean isRated = !scores.isEmpty();
            // Any -1 blocks submission. When no criteria are loaded, scores is empty and nothing
            // is sent.
            for(int score : scores){
                if(score == -1) {
                    isRated = false;
                    break;
                }
            }

            if(isRated)
                apiCallRateEnrollment();
            else{
                feedbackMessage(this, getResources().getString(R.string.must_rate_all),AppConstants.NotificationType.WARNING);
            }
        }

    }
