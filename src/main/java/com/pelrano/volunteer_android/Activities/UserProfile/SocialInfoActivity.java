/*
 * Edits the user's Twitter and LinkedIn accounts. The fields are filled from
 * ProfileActivity.result; the update button copies both trimmed values into the view model's
 * update model and posts it to UpdateProfile with the loader shown. On success the observer writes
 * both values back into the shared profile and closes the screen; otherwise it shows an error
 * message.
 */
package com.pelrano.volunteer_android.Activities.UserProfile;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrano.volunteer_android.Application.BaseActivity;
import com.pelrano.volunteer_android.Models.UpdateProfileModel;
import com.pelrano.volunteer_android.R;
import com.pelrano.volunteer_android.Utils.AppConstants;
import com.pelrano.volunteer_android.view_model.AccountViewModel;

public class SocialInfoActivity extends BaseActivity {

    private AccountViewModel accountViewModel;

    @BindView(R.id.ed_twitter)
    public EditText ed_twitter;

    @BindView(R.id.ed_linkedin)
    public EditText ed_linked_in;

    /**
     * The same object is filled before sending and read by the observer after the reply.
     */
    private UpdateProfileModel model;

    @OnClick(R.id.btn_update_profile)
    public void updateProfile(View view) {
        apiCallUpdateProfile();
    }

    @OnClick(R.id.tv_back)
    public void back(View view) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_info);
        initListeners();
        setReceivedData();
    }


    private void initListeners() {
        accountViewModel = new ViewModelProvider(this).get(AccountViewModel.class);
        model = accountViewModel.getUpdateProfileModel();

        // Registered in onCreate before any click can happen, and it hides the loader that
        // apiCallUpdateProfile shows, whether the update succeeded or not.
        accountViewModel.getUpdateProfileResponse().observe(this, isUpdated -> {
            hideFullScreenLoader();
            if (isUpdated) {
                // The values come from the model that was sent, so the shared profile matches the
                // update the server accepted.
                ProfileActivity.result.setLinkedInAccount(model.getLinkedInAccount());
                ProfileActivity.result.setTwitterAccount(model.getTwitterAccount());
                onBackPressed();
            } else
                feedbackMessage(this, getString(R.string.error_occurred), AppConstants.NotificationType.ERROR);


        });
    }

    private void setReceivedData() {
        ed_twitter.setText(ProfileActivity.result.getTwitterAccount());
        ed_linked_in.setText(ProfileActivity.result.getLinkedInAccount());

    }

    private void apiCallUpdateProfile() {
        // If the view model gave no model, a new one is used; only the two social fields are set
        // on it here.
        if (model == null)
            model = new UpdateProfileModel();

        model.setTwitterAccount(ed_twitter.getText().toString().trim());
        model.setLinkedInAccount(ed_linked_in.getText().toString().trim());

        accountViewModel.updateProfile(AppConstants.BASE_URL + "AccountAPI/UpdateProfile", model);
        showFullScreenLoader();

    }


}
