/*
 * Final step of the password-reset flow: it checks the new password locally, sends it to the
 * account view model together with the national ID and code carried in the intent extras, and
 * reacts to the result. `onCreate` must run `initListeners` before any click, because that is
 * where `accountViewModel` is created and observed. A click runs the format and match checks, then
 * `apiCallResetPassword` shows the full-screen loader. The observer hides the loader and, on
 * success, shows a message and navigates after 1.5 s. The destination is home or login, chosen by
 * the stored login flag.
 */
package com.pelrano.volunteer_android.Activities.ResetPassword;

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
import com.pelrano.volunteer_android.Activities.HomeActivity;
import com.pelrano.volunteer_android.Activities.LoginActivity;
import com.pelrano.volunteer_android.Application.BaseActivity;
import com.pelrano.volunteer_android.Models.RequestModels.ResetPasswordRequestModel;
import com.pelrano.volunteer_android.MyLib.MyLib;
import com.pelrano.volunteer_android.R;
import com.pelrano.volunteer_android.Utils.AppConstants;
import com.pelrano.volunteer_android.Utils.SharedPrefKeyConstants;
import com.pelrano.volunteer_android.Utils.SharedPrefUtil;
import com.pelrano.volunteer_android.view_model.AccountViewModel;

import java.util.Timer;
import java.util.TimerTask;

public class ResetPasswordActivity extends BaseActivity {

    @BindView(R.id.et_password)
    EditText passwordEditText;
    @BindView(R.id.et_confirm_password)
    EditText confirmPasswordEditText;
    @BindView(R.id.reset_password_btn)
    LoadingButton mLoadingBtn;
    private AccountViewModel accountViewModel;

    /**
     * Format is checked before the match, so input with a bad format and a mismatched confirmation
     * shows only the format warning; the request goes out only when both checks pass.
     */
    @OnClick(R.id.reset_password_btn)
    public void resetPasswordBtn(View view) {

        // 8-20 chars, at least one digit, lower case, upper case and special char, no whitespace
        if (!MyLib.Validation.isValidByRegex(passwordEditText.getText().toString(), SharedPrefKeyConstants.PASSWORD_REGEX)) {
            feedbackMessage(this, getResources().getString(R.string.invalid_Passwod_format), AppConstants.NotificationType.WARNING);
        } else {

            if (!passwordEditText.getText().toString().equals(confirmPasswordEditText.getText().toString())) {
                feedbackMessage(this, getResources().getString(R.string.confirm_password_does_not_match), AppConstants.NotificationType.WARNING);
            } else {
                apiCallResetPassword();
            }

        }
    }

    @OnClick(R.id.iv_close)
    public void iv_close(View view) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        initListeners();
        initView();
    }

    private void initListeners() {
        // The view model is scoped to this activity and must exist before `apiCallResetPassword`
        // runs, since that method calls it without a null check.
        accountViewModel = new ViewModelProvider(this).get(AccountViewModel.class);
        accountViewModel.getResetPasswordResponse().observe(this, isSuccess -> {
            // The loader was shown by `apiCallResetPassword`, so it is hidden on both success and
            // failure.
            hideFullScreenLoader();
            if (isSuccess) {
                feedbackMessage(this, getString(R.string.password_change_success), AppConstants.NotificationType.SUCCESS);

                // The `TimerTask` runs once, on the `Timer`'s own thread, 1500 ms after success,
                // which leaves time for the success message to be seen before leaving the screen.
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // The stored login flag picks the destination: logged in goes to
                        // `HomeActivity`, otherwise `LoginActivity`.
                        if (SharedPrefUtil.getInstance().getLogin()) {
                            MyLib.ActivityNavigation.navigateTo(ResetPasswordActivity.this, HomeActivity.class);
                        } else {
                            MyLib.ActivityNavigation.navigateTo(ResetPasswordActivity.this, LoginActivity.class);
                        }
                        // Cancelling inside the one-shot task ends the `Timer`'s thread once
                        // navigation has been requested.
                        timer.cancel();
                    }
                }, 1500L); // 1500 milliseconds


            } else {
                feedbackMessage(this, getString(R.string.error_occurred), AppConstants.NotificationType.ERROR);
            }

        });
    }

    private void initView() {

        Typeface typeface = Typeface.createFromAsset(getAssets(), AppConstants.TYPEFACE_PATH);
        mLoadingBtn.setTypeface(typeface);

        // The gradient runs from (0,0) to (1000,100), orange to yellow; `CLAMP` repeats the end
        // colours beyond that span on wider buttons.
        mLoadingBtn.setBackgroundShader(new LinearGradient(0, 0, 1000, 100, getColor(R.color.colorOrangeBtnBg), getColor(R.color.colorYellowBtnBg), Shader.TileMode.CLAMP));

    }

    private void apiCallResetPassword() {

        ResetPasswordRequestModel model = new ResetPasswordRequestModel();

        // Missing extras keys give null and are sent as empty strings rather than left unset on
        // the model.
        String nationalId = getIntent().getExtras().getString("nationalID");
        if (nationalId != null) {
            model.setNationalId(nationalId);
        } else
            model.setNationalId("");


        String code = getIntent().getExtras().getString("code");
        if (code != null) {
            model.setCode(code);
        } else
            model.setCode("");


        // The password is sent untrimmed, which is the same text the regex check accepted.
        model.setPassword(passwordEditText.getText().toString());

        // The endpoint path is appended to the base URL; the loader stays up until the observer in
        // `initListeners` receives the result.
        accountViewModel.resetPassword(AppConstants.BASE_URL + "AccountAPI/ResetPassword", model);
        showFullScreenLoader();
    }

}
