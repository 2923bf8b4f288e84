/*
 * SMS-code verification shared by three flows, told apart by intent extras: `FROM_ACTIVITY`
 * `"LOGIN"`, `FROM_ACTIVITY` `"VALIDATE"`, or a serialized `RegisterRequestModel` for
 * registration. It works out the national ID, sends or resends the code through the account view
 * model, and runs a 59 s countdown that keeps the resend button disabled. It then verifies a
 * 4-character code. Success leads to a different place per flow: login sets the login flag and
 * opens home, validate opens `ResetPasswordActivity` with the ID and code, and registration opens
 * `RegisterStep2Activity` with the model. The resend button's state lives in `resendToggle`, which
 * each `setResend` call flips.
 */
package com.pelrano.volunteer_android.Activities.ResetPassword;

import android.content.Intent;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.dx.dxloadingbutton.lib.LoadingButton;
import com.pelrano.volunteer_android.Activities.HomeActivity;
import com.pelrano.volunteer_android.Activities.Register.RegisterStep2Activity;
import com.pelrano.volunteer_android.Application.BaseActivity;
import com.pelrano.volunteer_android.Models.RequestModels.RegisterRequestModel;
import com.pelrano.volunteer_android.Models.RequestModels.SendCodeRequest;
import com.pelrano.volunteer_android.Models.RequestModels.VerifyCodeRequestModel;
import com.pelrano.volunteer_android.MyLib.MyLib;
import com.pelrano.volunteer_android.R;
import com.pelrano.volunteer_android.Utils.AppConstants;
import com.pelrano.volunteer_android.Utils.SharedPrefKeyConstants;
import com.pelrano.volunteer_android.Utils.SharedPrefUtil;
import com.pelrano.volunteer_android.view_model.AccountViewModel;

public class VerifySMSActivity extends BaseActivity {

    @BindView(R.id.et_sms_code)
    EditText smsCodeEditText;
    @BindView(R.id.sms_verify_btn)
    LoadingButton mLoadingBtn;

    @BindView(R.id.countdown)
    TextView countdown;
    @BindView(R.id.toresendagain)
    TextView toResendAgain;
    @BindView(R.id.wait)
    TextView wait;
    @BindView(R.id.btnResendCode)
    Button resend;

    private AccountViewModel accountViewModel;

    /**
     * Non-null only in the registration flow; it is used both for the ID and for forwarding to the
     * next step.
     */
    private RegisterRequestModel recievedData = null;
    /**
     * The last rounded second shown; it lets the label change once per second although ticks
     * arrive every 100 ms.
     */
    private int secondsLeft = 0;
    private String nationalId = "";
    /**
     * Starts true, so the first `setResend` turns the button disabled with the countdown shown,
     * and the countdown's `onFinish` flips it back to enabled.
     */
    private Boolean resendToggle = true;
    private String previousActivity;
    /**
     * Kept after the request so the verify observer can forward the same ID and code to
     * `ResetPasswordActivity`.
     */
    private VerifyCodeRequestModel input;
    /**
     * Held so `onDestroy` can stop the countdown.
     */
    private CountDownTimer countDownTimer;


    @OnClick(R.id.sms_verify_btn)
    public void smsVerifyBtn(View view) {
        apiCallSmsVerification();
    }

    @OnClick(R.id.btnResendCode)
    public void resendCode(View view) {
        resendCodeApiCall();
    }

    @OnClick(R.id.iv_close)
    public void iv_close(View view) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_sms);
        initListeners();
        // The countdown and resend views stay hidden until a code has been sent or a countdown
        // starts.
        countdown.setVisibility(View.GONE);
        resend.setVisibility(View.GONE);
        wait.setVisibility(View.GONE);
        toResendAgain.setVisibility(View.GONE);

        Typeface typeface = Typeface.createFromAsset(getAssets(), AppConstants.TYPEFACE_PATH);
        mLoadingBtn.setTypeface(typeface);

        mLoadingBtn.setBackgroundShader(new LinearGradient(0, 0, 1000, 100, getColor(R.color.colorOrangeBtnBg), getColor(R.color.colorYellowBtnBg), Shader.TileMode.CLAMP));

        // Null unless the previous screen attached registration data.
        recievedData = (RegisterRequestModel) getIntent().getSerializableExtra(SharedPrefKeyConstants.INFO_KEY_REGISTER_INFO_DETAIL);

        Intent intent = getIntent();
        previousActivity = intent.getStringExtra("FROM_ACTIVITY");

        // `FROM_ACTIVITY` takes priority over registration data; any value other than `"LOGIN"` or
        // `"VALIDATE"` leaves `nationalId` empty.
        if (previousActivity != null) {

            if (previousActivity.equals("LOGIN") || previousActivity.equals("VALIDATE"))
                nationalId = intent.getStringExtra("nationalID");
        } else if (recievedData != null) {
            // String concatenation turns the model's ID into text. Registration starts the
            // countdown directly without requesting a code here.
            nationalId = recievedData.getNationalId() + "";
            setResend();
            counterRun();
        }

        if (previousActivity != null) {

            // `"LOGIN"` (and any other tag) requests a code now, and the countdown starts when the
            // response arrives; `"VALIDATE"` already sent one, so the countdown starts at once.
            if (!previousActivity.equals("VALIDATE"))
                resendCodeApiCall();
            else {
                setResend();
                counterRun();
            }
        }

    }

    private void initListeners() {
        accountViewModel = new ViewModelProvider(this).get(AccountViewModel.class);
        // Shared by first sends and resends: success shows the timer views and starts a new
        // countdown with the resend button disabled.
        accountViewModel.getSendCodeToExistingUserResponse().observe(this, isSuccess -> {
            hideFullScreenLoader();
            if (isSuccess) {

                countdown.setVisibility(View.VISIBLE);
                resend.setVisibility(View.VISIBLE);
                wait.setVisibility(View.VISIBLE);
                toResendAgain.setVisibility(View.VISIBLE);

                setResend();
                counterRun();

            } else {
                feedbackMessage(this, getResources().getString(R.string.invalid_nationalId), AppConstants.NotificationType.ERROR);
            }
        });

        // A null response and a false result both show the same invalid-code warning.
        accountViewModel.getVerifySMSCodeResponse().observe(this, verifySMSCodeResponseModel -> {
            hideFullScreenLoader();
            if (verifySMSCodeResponseModel != null) {
                if (verifySMSCodeResponseModel.isResult()) {
                    if (previousActivity != null) {
                        if (previousActivity.equals("LOGIN")) {
                            goToHomePage();
                        } else if (previousActivity.equals("VALIDATE")) {
                            Intent intent = new Intent(VerifySMSActivity.this, ResetPasswordActivity.class);
                            // `input` was built in `apiCallSmsVerification` before the request, so
                            // it is set when this success result arrives.
                            intent.putExtra("nationalID", input.getId());
                            intent.putExtra("code", input.getCode());
                            startActivity(intent);
                        }
                    } else if (recievedData != null)
                        MyLib.ActivityNavigation.setSerializableObjectAndNavigateToActivity(VerifySMSActivity.this, RegisterStep2Activity.class, SharedPrefKeyConstants.INFO_KEY_REGISTER_INFO_DETAIL, recievedData);

                } else {
                    feedbackMessage(this, getResources().getString(R.string.invalid_sms_code), AppConstants.NotificationType.WARNING);
                }
            } else {
                feedbackMessage(this, getResources().getString(R.string.invalid_sms_code), AppConstants.NotificationType.WARNING);
            }
        });
    }

    /**
     * The loader stays up until the send-code observer hides it.
     */
    private void resendCodeApiCall() {
        showFullScreenLoader();
        accountViewModel.sendCodeToExistingUser(new SendCodeRequest(nationalId));
    }

    private void apiCallSmsVerification() {
        // Blank input gets the required warning. The length is measured on the untrimmed text, so
        // for example "123" gets the 4-digit warning and only exactly 4 characters are sent.
        if (!smsCodeEditText.getText().toString().trim().isEmpty()) {
            if (smsCodeEditText.getText().toString().length() == 4) {
                input = new VerifyCodeRequestModel();
                input.setCode(smsCodeEditText.getText().toString());
                // The ID comes from the intent extra when present, otherwise from registration
                // data; with neither, the ID is left unset on the request.
                if (getIntent().getExtras().getString("nationalID") != null) {
                    input.setId(getIntent().getExtras().getString("nationalID"));
                } else if (recievedData != null) {
                    input.setId(String.valueOf(recievedData.getNationalId()));
                }
                showFullScreenLoader();
                accountViewModel.verifySMSCode(input);

            } else {
                feedbackMessage(this, getResources().getString(R.string.sms_code_should_be_4_digits), AppConstants.NotificationType.WARNING);
            }
        } else {
            feedbackMessage(this, getResources().getString(R.string.required), AppConstants.NotificationType.WARNING);
        }
    }

    private void goToHomePage() {
        // Navigation and the switch to the post-login base URL happen only if saving the login
        // flag succeeds; otherwise an error is logged and the screen stays.
        if (SharedPrefUtil.getInstance().setLogin(true)) {
            SharedPrefUtil.getInstance().setBaseApiUrl(AppConstants.BASE_URL_AFTER_LOGIN);
            MyLib.ActivityNavigation.navigateTo(this, HomeActivity.class);
        } else
            Log.e("Login_In", "Saving failed");
    }

    public void counterRun() {

        // 59 second countdown, ticking every 100 ms; the label only changes when the rounded second changes
        countDownTimer = new CountDownTimer(59000, 100) {
            public void onTick(long millisUntilFinished) {
                // Example: 58950 ms left gives 58.95, rounded to 59 and shown as "59"; 9400 ms
                // gives 9, shown as "09".
                float counter = millisUntilFinished / 1000F;
                if (Math.round(counter) != secondsLeft) {
                    secondsLeft = Math.round(counter);
                    if (secondsLeft < 10)
                        countdown.setText("0" + secondsLeft);
                    else
                        countdown.setText(secondsLeft + "");
                }

            }

            public void onFinish() {
                // When the countdown ends, the button is flipped back to enabled and the timer
                // labels are hidden.
                setResend();
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from updating views after the activity is gone.
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    public void setResend() {
        // Each call alternates the state: false means disabled grey with the countdown shown, true
        // means enabled green with the countdown hidden.
        resendToggle = !resendToggle;

        if (!resendToggle) {
            resend.setBackgroundResource(R.drawable.rounded_light_gray_background);
            resend.setTextColor(ContextCompat.getColor(this, R.color.colorDarkGray));
            resend.setEnabled(false);
            resend.setVisibility(View.VISIBLE);
            countdown.setVisibility(View.VISIBLE);
            wait.setVisibility(View.VISIBLE);
            toResendAgain.setVisibility(View.VISIBLE);

        } else {
            resend.setBackgroundResource(R.drawable.overlay_green);
            resend.setTextColor(ContextCompat.getColor(this, R.color.colorWhite));
            resend.setEnabled(true);
            resend.setVisibility(View.VISIBLE);
            countdown.setVisibility(View.GONE);
            wait.setVisibility(View.GONE);
            toResendAgain.setVisibility(View.GONE);
        }
    }

}
