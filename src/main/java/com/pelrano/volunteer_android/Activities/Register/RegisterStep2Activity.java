/*
 * Second registration screen. It takes the registration model passed in from the previous step,
 * fills in the full name, and then either validates and records email, mobile number, password and
 * name before moving to RegisterStep3Activity, or blanks the optional profile data and jumps to
 * RegisterFinalStepActivity. recievedData is the single object carried between screens. Each
 * branch of getModel writes into it and hands it on under the same extra key it was read from.
 * onCreate must read that extra before setReceivedData runs, because the prefill dereferences it.
 */
package com.pelrano.volunteer_android.Activities.Register;

import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.pelrano.volunteer_android.Application.BaseActivity;
import com.pelrano.volunteer_android.Models.RequestModels.RegisterRequestModel;
import com.pelrano.volunteer_android.MyLib.MyLib;
import com.pelrano.volunteer_android.R;
import com.pelrano.volunteer_android.Utils.AppConstants;
import com.pelrano.volunteer_android.Utils.SharedPrefKeyConstants;

import java.util.ArrayList;

public class RegisterStep2Activity extends BaseActivity {

    @BindView(R.id.ed_email)
    public EditText ed_email;

    @BindView(R.id.ed_mobile_number)
    public EditText ed_mobile_number;


    @BindView(R.id.ed_fullname)
    public EditText ed_fullname;

    @BindView(R.id.ed_confirm_password)
    EditText ed_confirm_password;

    @BindView(R.id.ed_password)
    EditText ed_password;


    /**
     * Must be present in the launching intent: every method here dereferences it without a null
     * check.
     */
    private RegisterRequestModel recievedData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_step2);
        recievedData = (RegisterRequestModel) getIntent().getSerializableExtra(SharedPrefKeyConstants.INFO_KEY_REGISTER_INFO_DETAIL);
        setProgressBar();
        validation();
        setReceivedData();
    }

    private void setProgressBar() {
        RoundCornerProgressBar mPregress1 = findViewById(R.id.progress_1);
        mPregress1.setProgressColor(getColor(R.color.colorLightGreen));
        mPregress1.setProgressBackgroundColor(getColor(R.color.light_gray));
        // Progress is out of 600, so 200 shows one third filled; RegisterStep4Activity sets 400
        // for two thirds.
        mPregress1.setMax(600);
        mPregress1.setProgress(200);
    }

    private void validation() {
        // getModel does not consult these rules and checks the fields again through MyLib, with the
        // same mobile number and password patterns.
        awesomeValidation.addValidation(ed_email, Patterns.EMAIL_ADDRESS, getResources().getString(R.string.invalid_email));
        awesomeValidation.addValidation(ed_mobile_number, SharedPrefKeyConstants.MOBILE_NUMBER_REGEX, getResources().getString(R.string.invalid_mobile_number));
        // 8-20 characters with a digit, a lower-case, an upper-case and a special character, no whitespace
        awesomeValidation.addValidation(RegisterStep2Activity.this, R.id.ed_password, SharedPrefKeyConstants.PASSWORD_REGEX, R.string.invalid_Passwod_format);
        awesomeValidation.addValidation(RegisterStep2Activity.this, R.id.ed_confirm_password, R.id.ed_password, R.string.confirm_password_does_not_match);
    }

    private void setReceivedData() {
        // Prefills the name collected earlier; getModel later reads this field back and splits it
        // into name and surname.
        ed_fullname.setText(recievedData.getFullName());
    }


    @OnClick(R.id.btn_update_profile)
    public void updateProfile(View view) {
        getModel(false);
    }

    @OnClick(R.id.btn_skip_registration)
    public void skipRegistration(View view) {
        getModel(true);
    }

    @OnClick(R.id.tv_back)
    public void back(View view) {
        onBackPressed();
    }

    /**
     * skip=true comes from the skip button and bypasses all field checks; skip=false comes from
     * the update button and stays on this screen unless every check passes.
     */
    private void getModel(boolean skip) {
        // Optional profile data is reset to empty strings, empty lists and id 0. Email, phone and
        // password keep whatever recievedData already held, since the edit fields are not read on
        // this path.
        if (skip) {
            recievedData.setChoronicDiseaseDescription("");
            recievedData.setDisabilityDescription("");
            recievedData.setEmergencyContactNumber("");
            recievedData.setLinkedInAccount("");
            recievedData.setMajor("");
            recievedData.setSurname("");
            recievedData.setTeamName("");
            recievedData.setTwitterAccount("");
            recievedData.setVolunteeringExperience("");
            recievedData.setWorkExperience("");
            recievedData.setInterestIds(new ArrayList<>());
            recievedData.setSkillIds(new ArrayList<>());
            recievedData.setCityId(0);
            recievedData.setQualificationId(0);
            recievedData.setQualificationCategoryId(0);
            recievedData.setQualificationSubCategoryId(0);
            MyLib.ActivityNavigation.setSerializableObjectAndNavigateToActivity(RegisterStep2Activity.this, RegisterFinalStepActivity.class, SharedPrefKeyConstants.INFO_KEY_REGISTER_INFO_DETAIL, recievedData);
        } else {
            // Checks run in a fixed order (email, mobile number, password format, then equality
            // with the confirmation) and only the first failure is shown, so a bad email hides any
            // later error until it is corrected.
            if (!MyLib.Validation.isEmailValid(ed_email.getText().toString()))
                feedbackMessage(this, getResources().getString(R.string.invalid_email), AppConstants.NotificationType.WARNING);
            else if (!MyLib.Validation.isValidByRegex(ed_mobile_number.getText().toString(), SharedPrefKeyConstants.MOBILE_NUMBER_REGEX))
                feedbackMessage(RegisterStep2Activity.this, getString(R.string.invalid_mobile_number), AppConstants.NotificationType.WARNING);
            else if (!MyLib.Validation.isValidByRegex(ed_password.getText().toString(), SharedPrefKeyConstants.PASSWORD_REGEX))
                feedbackMessage(RegisterStep2Activity.this, getString(R.string.invalid_Passwod_format), AppConstants.NotificationType.WARNING);
            else if (!((ed_password.getText().toString()).equals(ed_confirm_password.getText().toString())))
                feedbackMessage(this, getResources().getString(R.string.confirm_password_does_not_match), AppConstants.NotificationType.WARNING);
            else {
                // The phone number is stored trimmed although the regex check above ran on the
                // untrimmed text; password, confirmation and email are stored exactly as typed.
                recievedData.setPhoneNumber(ed_mobile_number.getText().toString().trim());
                recievedData.setPassword(ed_password.getText().toString());
                recievedData.setConfirmPassword(ed_confirm_password.getText().toString());
                recievedData.setEmailAddress(ed_email.getText().toString());
                recievedData.setFullName(ed_fullname.getText().toString());
                // Name is the text before the first hyphen, and limit -1 keeps empty parts. For
                // example, "First-Last" gives name "First" and surname "Last", "First-" gives
                // surname "", and "A-B-C" keeps only "B" as surname. Without a hyphen the whole
                // text becomes the name.
                recievedData.setName(ed_fullname.getText().toString().split("-", -1)[0]);
                if (ed_fullname.getText().toString().contains("-"))
                    recievedData.setSurname(ed_fullname.getText().toString().split("-", -1)[1]);
                else
                    recievedData.setSurname("");
                // Continues to RegisterStep3Activity with the updated model under the same extra
                // key.
                MyLib.ActivityNavigation.setSerializableObjectAndNavigateToActivity(RegisterStep2Activity.this, RegisterStep3Activity.class, SharedPrefKeyConstants.INFO_KEY_REGISTER_INFO_DETAIL, recievedData);
            }
        }
    }


}
