/*
 * Hub screen that loads the user's profile from the GetProfile endpoint and opens one of five
 * editing screens or the password reset flow. onCreate registers the profile observer, then sends
 * the request and shows the loader. When the data arrives, the observer stores it in the static
 * result field, which the editing screens read and patch in place after their own updates. The
 * section buttons do nothing until that field has been set.
 */
package com.pelrano.volunteer_android.Activities.UserProfile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import butterknife.OnClick;

import com.pelrano.volunteer_android.Utils.AppConstants;
import com.pelrano.volunteer_android.Activities.ResetPassword.ValidateIDActivity;
import com.pelrano.volunteer_android.Application.BaseActivity;
import com.pelrano.volunteer_android.Models.ProfileModel;
import com.pelrano.volunteer_android.MyLib.MyLib;
import com.pelrano.volunteer_android.R;
import com.pelrano.volunteer_android.Utils.SharedPrefKeyConstants;
import com.pelrano.volunteer_android.view_model.AccountViewModel;

public class ProfileActivity extends BaseActivity {

    /**
     * Shared by all profile screens: it holds the last loaded profile, is written by this screen's
     * observer and is updated by the editing screens after a successful save.
     */
    public static ProfileModel.ResultBean result;
    private AccountViewModel accountViewModel;

    @OnClick(R.id.btn_account_info)
    public void btn_account_info(View view){
        goToActivity(SharedPrefKeyConstants.ProfileType.ACCOUNT);
    }

    @OnClick(R.id.btn_personal_info)
    public void btn_personal_info(View view){
        goToActivity(SharedPrefKeyConstants.ProfileType.PERSONAL);
    }



    @OnClick(R.id.btn_social_info)
    public void btn_social_info(View view){
        goToActivity(SharedPrefKeyConstants.ProfileType.SOCIAL);
    }

    @OnClick(R.id.btn_health_info)
    public void btn_health_info(View view){
        goToActivity(SharedPrefKeyConstants.ProfileType.HEALTH);
    }

    @OnClick(R.id.btn_education_info)
    public void btn_education_info(View view){
        goToActivity(SharedPrefKeyConstants.ProfileType.EDUCATION);
    }

    @OnClick(R.id.btn_change_password)
    public void changePasswordNavigate(View view){
        // Password change needs no loaded profile, so it skips the check in goToActivity.
        MyLib.ActivityNavigation.navigateTo(this, ValidateIDActivity.class);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        initListeners();
        // The observer is registered first, so the response is not missed; the loader shown next
        // is hidden only when the profile LiveData emits.
        accountViewModel.getProfile(AppConstants.BASE_URL + "AccountAPI/GetProfile");
        showFullScreenLoader();
    }


    private void initListeners(){
        accountViewModel = new ViewModelProvider(this).get(AccountViewModel.class);

        accountViewModel.returnProfile().observe(this, resultBean -> {
            hideFullScreenLoader();
            ProfileActivity.result = resultBean;
        });
    }


    /**
     * Picks the editing screen for the given profile type; nothing happens while result is null,
     * so those screens are opened only after the profile has loaded.
     */
    private void goToActivity(SharedPrefKeyConstants.ProfileType profileType){
        if(result != null){
            Intent intent = null;
            switch (profileType) {
                case ACCOUNT:
                    intent = new Intent(this, ProfileAccountInfoActivity.class);
                    break;

                case PERSONAL:
                    intent = new Intent(this, UserInfoActivity.class);
                    break;
                case HEALTH:
                    intent = new Intent(this, HealthInfoActivity.class);
                    break;

                case SOCIAL:
                    intent = new Intent(this, SocialInfoActivity.class);
                    break;

                case EDUCATION:
                    intent = new Intent(this, EducationInfoActivity.class);
                    break;
            }
            startActivity(intent);
        }
    }
}
