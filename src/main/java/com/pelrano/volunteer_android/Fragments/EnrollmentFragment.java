/*
 * Shows the user's statistics and offers logout and navigation to other screens. onCreateView
 * binds the views, initView sets the loader, the logout listener and the entry animations, and
 * initListeners observes the activity-scoped AccountViewModel. Then it requests the statistics.
 * Each request shows regular_loader, and the matching observer hides it. The statistics observer
 * fills the counters, and the logout observer clears the login flag and returns to the login
 * screen.
 */
package com.pelrano.volunteer_android.Fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelrano.volunteer_android.Utils.AppConstants;
import com.pelrano.volunteer_android.Activities.CancelledEnrollmentsActivity;
import com.pelrano.volunteer_android.Activities.CompletedEnrollmentsActivity;
import com.pelrano.volunteer_android.Activities.HelpActivity;
import com.pelrano.volunteer_android.Activities.InProgressEnrollmentsActivity;
import com.pelrano.volunteer_android.Activities.JoinRequestsActivity;
import com.pelrano.volunteer_android.Activities.LoginActivity;
import com.pelrano.volunteer_android.Activities.SocialNeedsActivity;
import com.pelrano.volunteer_android.Activities.UserProfile.ProfileActivity;
import com.pelrano.volunteer_android.MyLib.MyLib;
import com.pelrano.volunteer_android.R;
import com.pelrano.volunteer_android.Utils.SharedPrefUtil;
import com.pelrano.volunteer_android.view_model.AccountViewModel;

public class EnrollmentFragment extends Fragment {
    /**
     * These five fields are filled by ButterKnife.bind through the generated binding class.
     */
    @BindView(R.id.no_of_completed_enrollments) TextView no_of_completed_enrollments;
    @BindView(R.id.no_of_enrolled_enrollments) TextView no_of_enrolled_enrollments;
    @BindView(R.id.btn_logout) Button btn_logout;
    @BindView(R.id.total_no_of_hours) TextView total_no_of_hours;
    @BindView(R.id.tv_userstats_username) TextView userNameTv;
    private View view;
    private RelativeLayout loaderRl;
    private AccountViewModel accountViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_enrollment, container, false);
        // Binding must run before initView, because initView uses btn_logout.
        ButterKnife.bind(this, view);
        initView();
        initListeners();
        // Runs after initListeners, because accountViewModel is only assigned there.
        apiCallGetUserStatistics();
        return view;
    }

    private void initListeners() {
        accountViewModel = new ViewModelProvider(getActivity()).get(AccountViewModel.class);

        accountViewModel.getUserStatisticsResponse().observe(getViewLifecycleOwner(), model -> {
            loaderRl.setVisibility(View.INVISIBLE);
            if (model != null) {
                // A remainder of 0 means a whole number. 12.0 hours shows "12", and 12.5 shows
                // "12.5".
                if (model.getResult().getTotalHours() % 1 == 0) {
                    total_no_of_hours.setText("" + ( (int) model.getResult().getTotalHours()));
                } else {
                    total_no_of_hours.setText("" + model.getResult().getTotalHours());
                }

                total_no_of_hours.setTypeface(total_no_of_hours.getTypeface(), Typeface.BOLD);
                no_of_completed_enrollments.setText("" + model.getResult().getTotalCertificates());
                no_of_enrolled_enrollments.setText("" + model.getResult().getTotalEnrollments());
                userNameTv.setText(model.getResult().getUserName());
                userNameTv.setTypeface(userNameTv.getTypeface(), Typeface.BOLD);

                // A stored username is set only when none exists, so later statistics never
                // overwrite it.
                if (SharedPrefUtil.getInstance().getUserName() == null){
                    SharedPrefUtil.getInstance().setUserName(model.getResult().getUserName());
                }
            }
        });
        accountViewModel.getLogoutResponse().observe(getViewLifecycleOwner(), onLogoutResponse -> {
            loaderRl.setVisibility(View.INVISIBLE);
            if (onLogoutResponse != null) {
                // setLogin returns whether the flag was saved. Only then is the API base URL reset
                // to BASE_URL and the login screen opened. Otherwise a toast is shown.
                if(SharedPrefUtil.getInstance().setLogin(false)){
                    SharedPrefUtil.getInstance().setBaseApiUrl(AppConstants.BASE_URL);
                    MyLib.ActivityNavigation.navigateTo(getActivity(), LoginActivity.class);
                } else {
                    Toast.makeText(getActivity(), getString(R.string.error_occurred), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getActivity(), getString(R.string.error_occurred), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initView() {
        loaderRl = (RelativeLayout) view.findViewById(R.id.regular_loader);
        btn_logout.setTypeface(btn_logout.getTypeface(), Typeface.BOLD);
        // Logout is wired here in code and not with @OnClick, so the binding class attaches no
        // click listener to btn_logout.
        btn_logout.setOnClickListener(v -> apiCallLogOut());
        initAnimation(view);
    }

    private void initAnimation(View view) {
        MyLib.ANIMATION.slideDownAnimation(view.findViewById(R.id.tv_userstats_username), 1000);
        MyLib.ANIMATION.slideInUpAnimation(view.findViewById(R.id.section), 1000);
    }

    private void apiCallGetUserStatistics() {
        // The loader stays visible until the statistics observer sets it to INVISIBLE.
        loaderRl.setVisibility(View.VISIBLE);
        accountViewModel.getUserStatistics();
    }


    private void apiCallLogOut() {
        // The loader stays visible until the logout observer hides it, whether logout succeeded or
        // failed.
        loaderRl.setVisibility(View.VISIBLE);
        accountViewModel.logOut();
    }

    @OnClick(R.id.btn_user_profile) public void btnUserProfile() {
        MyLib.ActivityNavigation.navigateTo(getActivity(), ProfileActivity.class);
    }

    @OnClick(R.id.iv_enrollments) public void ivEnrollments() {
        MyLib.ActivityNavigation.navigateTo(getActivity(), InProgressEnrollmentsActivity.class);
    }

    @OnClick(R.id.iv_enrollments_certificates) public void ivEnrollmentsCertificates() {
        MyLib.ActivityNavigation.navigateTo(getActivity(), CompletedEnrollmentsActivity.class);
    }

    @OnClick(R.id.iv_enrollments_cancelled) public void ivEnrollmentsCancelled() {
        MyLib.ActivityNavigation.navigateTo(getActivity(), CancelledEnrollmentsActivity.class);
    }

    @OnClick(R.id.btn_add_social_need) public void addSocialNeed() {
        MyLib.ActivityNavigation.navigateTo(getActivity(), SocialNeedsActivity.class);
    }

    @OnClick(R.id.btn_requests) public void openJoinRequests() {
        MyLib.ActivityNavigation.navigateTo(getActivity(), JoinRequestsActivity.class);
    }

    @OnClick(R.id.help) public void openHelp() {
        MyLib.ActivityNavigation.navigateTo(getActivity(), HelpActivity.class);
    }

}
