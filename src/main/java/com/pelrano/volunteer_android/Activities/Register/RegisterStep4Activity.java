/*
 * Fourth registration screen. It fills two thirds of the progress bar and, on the next button,
 * stores the trimmed Twitter and LinkedIn entries in the carried registration model before moving
 * on to RegisterStep5Activity. Neither field is checked, so empty input is passed on as an empty
 * string.
 */
package com.pelrano.volunteer_android.Activities.Register;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.pelrano.volunteer_android.Application.BaseActivity;
import com.pelrano.volunteer_android.Models.RequestModels.RegisterRequestModel;
import com.pelrano.volunteer_android.MyLib.MyLib;
import com.pelrano.volunteer_android.R;
import com.pelrano.volunteer_android.Utils.SharedPrefKeyConstants;

public class RegisterStep4Activity extends BaseActivity {


    @BindView(R.id.ed_twitter)
    public EditText ed_twitter;

    @BindView(R.id.ed_linkedin)
    public EditText ed_linkedin;

    @BindView(R.id.btn_update_profile)
    Button btn_update_profile;

    private RegisterRequestModel recievedData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_info);
        recievedData = (RegisterRequestModel) getIntent().getSerializableExtra(SharedPrefKeyConstants.INFO_KEY_REGISTER_INFO_DETAIL);
        // Relabels the shared profile button as the next button for this step.
        btn_update_profile.setText(getResources().getString(R.string.next));
        setProgressBar();
    }

    private void setProgressBar() {
        RoundCornerProgressBar mPregress1 = findViewById(R.id.progress_1);
        mPregress1.setVisibility(View.VISIBLE);
        mPregress1.setProgressColor(getColor(R.color.colorLightGreen));
        mPregress1.setProgressBackgroundColor(getColor(R.color.light_gray));
        // 400 of 600 is two thirds, following the 200 set on RegisterStep2Activity.
        mPregress1.setMax(600);
        mPregress1.setProgress(400);
    }

    @OnClick(R.id.btn_update_profile)
    public void updateProfile(View view) {
        getModel();
    }
    @OnClick(R.id.tv_back)
    public void back(View view) {
        onBackPressed();
    }
    private void getModel() {
        // Values are trimmed, so an entry of only spaces becomes an empty string.
        recievedData.setLinkedInAccount(ed_linkedin.getText().toString().trim());
        recievedData.setTwitterAccount(ed_twitter.getText().toString().trim());
        MyLib.ActivityNavigation.setSerializableObjectAndNavigateToActivity(RegisterStep4Activity.this, RegisterStep5Activity.class, SharedPrefKeyConstants.INFO_KEY_REGISTER_INFO_DETAIL, recievedData);
    }

}
