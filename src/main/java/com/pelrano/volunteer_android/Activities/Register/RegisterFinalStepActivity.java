/*
 * Final registration screen that submits the form data collected in earlier steps. onCreate reads
 * the RegisterRequestModel from the intent extra, replaces zero ids with null, then creates the
 * AccountViewModel and observes its register result. The update button shows the loader and calls
 * register; the observer hides the loader, shows a success or error message and, on success, opens
 * the login screen after 1.5 seconds. Because the view model is created inside getIntentExtras, a
 * click before onCreate finishes would find accountViewModel still null.
 */
package com.pelrano.volunteer_android.Activities.Register;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import butterknife.OnClick;

import com.pelrano.volunteer_android.Activities.LoginActivity;
import com.pelrano.volunteer_android.Application.BaseActivity;
import com.pelrano.volunteer_android.Models.RequestModels.RegisterRequestModel;
import com.pelrano.volunteer_android.MyLib.MyLib;
import com.pelrano.volunteer_android.R;
import com.pelrano.volunteer_android.Utils.AppConstants;
import com.pelrano.volunteer_android.Utils.SharedPrefKeyConstants;
import com.pelrano.volunteer_android.view_model.AccountViewModel;

public class RegisterFinalStepActivity extends BaseActivity {

    private AccountViewModel accountViewModel;
    /**
     * Filled from the intent and changed in place by getIntentExtras before updateProfile sends
     * it.
     */
    private RegisterRequestModel receivedData;

    @OnClick(R.id.btn_update_profile)
    public void updateProfile(View view) {
        // The loader is hidden only by the register observer, which runs on both success and
        // failure.
        showFullScreenLoader();
        accountViewModel.register(receivedData);
    }

    @OnClick(R.id.tv_back)
    public void back(View view) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_final_step);

        getIntentExtras();
    }

    private void getIntentExtras() {
        // RegisterStep1Activity passes its model to the next screen under this same key.
        receivedData = (RegisterRequestModel) getIntent().getSerializableExtra(SharedPrefKeyConstants.INFO_KEY_REGISTER_INFO_DETAIL);

        // zero means nothing was chosen, so send null instead
        receivedData.setCityId(receivedData.getCityId() == 0 ? null : receivedData.getCityId());
        receivedData.setQualificationId(receivedData.getQualificationId() == 0 ? null : receivedData.getQualificationId());
        receivedData.setQualificationCategoryId(receivedData.getQualificationCategoryId() == 0 ? null : receivedData.getQualificationCategoryId());
        receivedData.setQualificationSubCategoryId(receivedData.getQualificationSubCategoryId() == 0 ? null : receivedData.getQualificationSubCategoryId());

        // Creating the view model here keeps it after the extras are read; updateProfile needs
        // accountViewModel to be set.
        initListeners();
    }

    private void initListeners() {
        // ViewModelProvider scoped to this activity returns the same AccountViewModel across
        // configuration changes.
        accountViewModel = new ViewModelProvider(this).get(AccountViewModel.class);
        // Observing with the activity as owner delivers results only while it is started and drops
        // the observer when it is destroyed; isSuccess is unboxed by the if.
        accountViewModel.getRegisterResponse().observe(this, isSuccess -> {
            hideFullScreenLoader();
            if (isSuccess) {
                feedbackMessage(this, getResources().getString(R.string.register_success), AppConstants.NotificationType.SUCCESS);
                // The 1500 ms delay on the main looper keeps the success message on screen before
                // goToLogin runs.
                new Handler(Looper.getMainLooper()).postDelayed(this::goToLogin, 1500L);
            } else
                feedbackMessage(this, getResources().getString(R.string.error_occurred), AppConstants.NotificationType.ERROR);
        });
    }

    private void goToLogin() {
        MyLib.ActivityNavigation.navigateTo(this, LoginActivity.class);
    }

}
