/*
 * First step of password reset: it collects the national ID, checks it, and asks the account view
 * model to send a verification code. The ID is prefilled and locked when one is stored in
 * preferences or passed in the intent. `onCreate` registers the ID regex rule with the inherited
 * `awesomeValidation` and sets up the observer before any click can happen. A click requires
 * network access and a valid ID, then starts the button's loading animation and sends the request.
 * The observer opens `VerifySMSActivity` with the source tag `"VALIDATE"` on success, or marks the
 * button failed and shows an error.
 */
package com.pelrano.volunteer_android.Activities.ResetPassword;

import android.content.Intent;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.dx.dxloadingbutton.lib.LoadingButton;
import com.pelrano.volunteer_android.Application.BaseActivity;
import com.pelrano.volunteer_android.Models.RequestModels.SendCodeRequest;
import com.pelrano.volunteer_android.MyLib.MyLib;
import com.pelrano.volunteer_android.R;
import com.pelrano.volunteer_android.Utils.AppConstants;
import com.pelrano.volunteer_android.Utils.SharedPrefKeyConstants;
import com.pelrano.volunteer_android.Utils.SharedPrefUtil;
import com.pelrano.volunteer_android.view_model.AccountViewModel;

public class ValidateIDActivity extends BaseActivity {

    @BindView(R.id.validate_id_btn)
    LoadingButton mLoadingBtn;
    @BindView(R.id.et_validate_nationalId)
    EditText validateNationalIdEditText;

    private AccountViewModel accountViewModel;

    @OnClick(R.id.iv_close)
    public void iv_close(View view) {
        onBackPressed();
    }

    /**
     * Network is checked before field validation, so when offline only the no-internet error shows
     * and no field error appears.
     */
    @OnClick(R.id.validate_id_btn)
    public void resetPasswordBtn(View view) {

        if (MyLib.System.isNetworkAvailable(this)) {
            if (awesomeValidation.validate()) {
                mLoadingBtn.startLoading();
                // The ID is trimmed before sending; the observer reads and trims the same field
                // again to pass it on.
                accountViewModel.sendCodeToExistingUser(new SendCodeRequest(validateNationalIdEditText.getText().toString().trim()));
            }
        } else {
            feedbackMessage(this, getResources().getString(R.string.no_internet), AppConstants.NotificationType.ERROR);
        }
    }

    /**
     * Clears any loading animation each time the screen becomes visible, for example when coming
     * back from `VerifySMSActivity`.
     */
    @Override
    protected void onStart() {
        super.onStart();
        mLoadingBtn.cancelLoading();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_validate_id);
        initListeners();

        Typeface typeface = Typeface.createFromAsset(getAssets(), AppConstants.TYPEFACE_PATH);
        mLoadingBtn.setTypeface(typeface);

        mLoadingBtn.setBackgroundShader(new LinearGradient(0, 0, 1000, 100, getColor(R.color.colorOrangeBtnBg), getColor(R.color.colorYellowBtnBg), Shader.TileMode.CLAMP));

        validation();

        // A stored ID takes precedence over the intent extra; in either case the field is disabled
        // so the ID cannot be edited. With neither source, the field stays empty and editable.
        if (!SharedPrefUtil.getInstance().getNationalId().equals("")) {
            validateNationalIdEditText.setText(SharedPrefUtil.getInstance().getNationalId());
            validateNationalIdEditText.setEnabled(false);

        } else if (getIntent().getStringExtra("nationalID") != null && !getIntent().getStringExtra("nationalID").equals("")) {
            String nationalId = getIntent().getStringExtra("nationalID");
            validateNationalIdEditText.setText(nationalId);
            validateNationalIdEditText.setEnabled(false);
        }
    }

    private void initListeners() {
        accountViewModel = new ViewModelProvider(this).get(AccountViewModel.class);

        // The observer reads the text field at response time, so the forwarded ID is whatever the
        // field holds then.
        accountViewModel.getSendCodeToExistingUserResponse().observe(this, isDone -> {
            if (isDone) {
                mLoadingBtn.reset();

                Intent intent = new Intent(this, VerifySMSActivity.class);
                // `"VALIDATE"` tells `VerifySMSActivity` that a code was already sent, so it
                // starts its countdown instead of requesting another code.
                intent.putExtra("FROM_ACTIVITY", "VALIDATE");
                intent.putExtra("nationalID", validateNationalIdEditText.getText().toString().trim());

                startActivity(intent);
            } else {
                mLoadingBtn.loadingFailed();
                feedbackMessage(this, getResources().getString(R.string.invalid_nationalId), AppConstants.NotificationType.ERROR);

            }
        });
    }

    /**
     * Registered once in `onCreate`; `awesomeValidation.validate()` in the click handler evaluates
     * this rule and shows the message on failure.
     */
    private void validation() {
        // 10 digits starting with 1 or 2
        awesomeValidation.addValidation(validateNationalIdEditText, SharedPrefKeyConstants.NATIONAL_ID_REGEX, getResources().getString(R.string.invalid_nationalId));
    }

}
