/*
 * Shows the unread notifications held by an activity-scoped LookUpViewModel. onCreateView binds
 * the views, registers the LiveData observer, sets up pull-to-refresh and asks the ViewModel for
 * unread items. The observer, not the request call, receives the reply and either swaps the
 * adapter or shows the no-result section. initListeners() must run before the request and before
 * any refresh, because both use lookUpViewModel.
 */
package com.pelrano.volunteer_android.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrano.volunteer_android.Activities.OpportunityDetailActivity;
import com.pelrano.volunteer_android.Adapters.NotificationsAdapter;
import com.pelrano.volunteer_android.R;
import com.pelrano.volunteer_android.Utils.SharedPrefKeyConstants;
import com.pelrano.volunteer_android.view_model.LookUpViewModel;

import java.lang.reflect.Field;

/**
 * List of unread notifications. Tapping an item opens OpportunityDetailActivity for the
 * notification's opportunity.
 */
public class NotificationFragment extends Fragment implements NotificationsAdapter.NotificationCallback {

    @BindView(R.id.recyclerview_layout)
    RecyclerView recyclerView;

    @BindView(R.id.no_result_section)
    LinearLayout noResultLl;

    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipe_container;

    @BindView(R.id.regular_loader)
    RelativeLayout regularLoader;

    /**
     * Assigned in initListeners() and null until then.
     */
    private LookUpViewModel lookUpViewModel;

    public NotificationFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_notification_list, container, false);
        ButterKnife.bind(this, view);
        initListeners();
        setRecyclerViewSwipe();
        // The loader is shown after the request is made, and the observer hides it when a value is
        // delivered.
        lookUpViewModel.getNotifications(SharedPrefKeyConstants.NotificationStatus.UNREAD.getValue());
        regularLoader.setVisibility(View.VISIBLE);
        return view;
    }

    private void initListeners() {
        // The ViewModel is scoped to the activity and therefore shared with the activity's other
        // fragments; the observer is scoped to this fragment's view and goes away with it. A new
        // observer at once receives the last cached response.
        lookUpViewModel = new ViewModelProvider(getActivity()).get(LookUpViewModel.class);
        lookUpViewModel.getNotificationsResponse().observe(getViewLifecycleOwner(), notificationResponseBean -> {
            regularLoader.setVisibility(View.GONE);
            // A null value only hides the loader; the list and no-result section keep their
            // previous state. A count of 0 also removes the adapter so that old rows disappear.
            if(notificationResponseBean != null){
                if(notificationResponseBean.getTotalCount() > 0) {
                    noResultLl.setVisibility(View.GONE);
                    recyclerView.setAdapter(new NotificationsAdapter(notificationResponseBean.getItems(), NotificationFragment.this));
                }else{
                    noResultLl.setVisibility(View.VISIBLE);
                    recyclerView.setAdapter(null);
                }
            }

        });
    }

    private void setRecyclerViewSwipe() {
        try {
            // Hides the spinner through the private mCircleView field, as in NewsFragment. A
            // missing field is printed and ignored.
            Field f = swipe_container.getClass().getDeclaredField("mCircleView");
            f.setAccessible(true);
            ImageView img = (ImageView)f.get(swipe_container);
            img.setAlpha(0.0f);
        }
        catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        swipe_container.setOnRefreshListener(() -> {
            // The refresh spinner is stopped at once, and regularLoader shows until the observer
            // receives the new value.
            regularLoader.setVisibility(View.VISIBLE);
            swipe_container.setRefreshing(false);
            lookUpViewModel.getNotifications(SharedPrefKeyConstants.NotificationStatus.UNREAD.getValue());
        });
    }

    @Override
    public void onItemClicked(String opportunityId) {
        Intent intent = new Intent(getActivity(), OpportunityDetailActivity.class);
        intent.putExtra(getString(R.string.opportunity_id), opportunityId);
        startActivity(intent);
    }
}
