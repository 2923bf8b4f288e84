/*
 * Shows the user's name, email and mobile number in three text boxes and sends an edited mobile
 * number to the UpdateProfile endpoint. onCreate first gets the AccountViewModel and registers the
 * update-result observer, then fills the boxes from ProfileActivity's static result and the stored
 * user name. A click on the update button checks the email and then the phone, copies only the
 * trimmed phone into the view model's update model, and sends the request behind a full-screen
 * loader. The observer hides the loader; on success it writes the phone into
 * ProfileActivity.result and leaves the screen.
 */
package com.pelrano.volunteer_android.Activities.UserProfile;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrano.volunteer_android.Application.BaseActivity;
import com.pelrano.volunteer_android.Models.ProfileModel;
import com.pelrano.volunteer_android.Models.UpdateProfileModel;
import com.pelrano.volunteer_android.MyLib.MyLib;
import com.pelrano.volunteer_android.R;
import com.pelrano.volunteer_android.Utils.AppConstants;
import com.pelrano.volunteer_android.Utils.SharedPrefKeyConstants;
import com.pelrano.volunteer_android.Utils.SharedPrefUtil;
import com.pelrano.volunteer_android.view_model.AccountViewModel;

import java.util.ArrayList;
import java.util.List;

public class ProfileAccountInfoActivity extends BaseActivity {

    private AccountViewModel accountViewModel;

    @BindView(R.id.ed_fullname)
    public EditText ed_full_name;

    @BindView(R.id.ed_email)
    public EditText ed_email;

    @BindView(R.id.ed_mobile_number)
    public EditText ed_mobile_number;

    /**
     * Update body taken from the view model; the success observer reads the phone back from this
     * same object.
     */
    private UpdateProfileModel model;


    @OnClick(R.id.btn_update_profile)
    public void updateProfile(View view) {

        // The email is checked before the phone, so each click shows at most one warning, and no
        // request is sent when either check fails.
        if(!MyLib.Validation.isEmailValid(ed_email.getText().toString())){
            feedbackMessage(this, getResources().getString(R.string.invalid_email), AppConstants.NotificationType.WARNING);
        }
        // Mobile number must be "05" followed by 8 digits
        else if(!MyLib.Validation.isValidByRegex(ed_mobile_number.getText().toString(),SharedPrefKeyConstants.MOBILE_NUMBER_REGEX)){
            feedbackMessage(this, getResources().getString(R.string.invalid_mobile_number), AppConstants.NotificationType.WARNING);
        }
        else{
            apiCallUpdateProfile();
        }

    }

    @OnClick(R.id.tv_back)
    public void back(View view) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_account_info);
        initListeners();
        setReceivedData();
    }


    private void initListeners(){
        accountViewModel = new ViewModelProvider(this).get(AccountViewModel.class);
        // Only the phone is set on this object later, so any other fields it already holds go out
        // unchanged with the request.
        model = accountViewModel.getUpdateProfileModel();

        accountViewModel.getUpdateProfileResponse().observe(this, isUpdated -> {
            hideFullScreenLoader();
            if(isUpdated){
                // Patches the shared profile with the number that was sent, so screens reading
                // ProfileActivity.result see the new value without loading it again.
                ProfileActivity.result.setPhoneNumber(model.getPhoneNumber());
                onBackPressed();
            }else
                feedbackMessage(this, getString(R.string.error_occurred), AppConstants.NotificationType.ERROR);



        });
    }

    private void setReceivedData(){
        ed_full_name.setText(SharedPrefUtil.getInstance().getUserName());
        ed_email.setText(ProfileActivity.result.getEmailAddress());
        ed_mobile_number.setText(ProfileActivity.result.getPhoneNumber());
    }


    private void apiCallUpdateProfile(){
        // If the view model gave no model, a new one is made here, and the observer then reads
        // this new object.
        if (model == null)
            model = new UpdateProfileModel();

        model.setPhoneNumber(ed_mobile_number.getText().toString().trim());

        accountViewModel.updateProfile(AppConstants.BASE_URL + "AccountAPI/UpdateProfile", model);
        // The loader stays up until the update observer fires.
        showFullScreenLoader();

    }


    /**
     * Turns each skill entry into its skill id, keeping list order; for example, entries whose
     * skills have ids 3 and 7 give [3, 7], and a null list gives an empty list.
     */
    public static ArrayList<Integer> setSkillsToModel(List<ProfileModel.ResultBean.SkillsBean> skillsBeans){
        ArrayList<Integer> skills = new ArrayList<>();
        if(skillsBeans != null){
            for (ProfileModel.ResultBean.SkillsBean skillsBean : skillsBeans) {
                skills.add(skillsBean.getSkill().getId());
            }
        }
        return skills;
    }

    /**
     * Works like setSkillsToModel for interests: each entry gives its interest id, and a null list
     * gives an empty list.
     */
    public static ArrayList<Integer> setInterestsToModel(List<ProfileModel.ResultBean.InterestsBean> interestsBeans){
        ArrayList<Integer> interests = new ArrayList<>();
        if(interestsBeans != null){
            for (ProfileModel.ResultBean.InterestsBean interestsBean : interestsBeans) {
                interests.add(interestsBean.getInterest().getId());
            }
        }
        return interests;
    }
}
