/*
 * Runs the login screen: it validates the national ID, sends the credentials through
 * AccountViewModel, and reacts to the LiveData response. A tap on the loading button checks the
 * network and the ID regex, disables the button and calls apiCallLogin. The observer registered in
 * initListeners receives the result. On success it plays the button's success animation, stores
 * the token and user data in SharedPrefUtil, then runs a circular reveal and opens
 * VerifySMSActivity. On failure it re-enables the button. The `input` field links the request to
 * the response, because the observer reads the national ID back from it.
 */
package com.pelrano.volunteer_android.Activities;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.dx.dxloadingbutton.lib.LoadingButton;
import com.pelrano.volunteer_android.Activities.Register.RegisterStep1Activity;
import com.pelrano.volunteer_android.Activities.ResetPassword.ValidateIDActivity;
import com.pelrano.volunteer_android.Activities.ResetPassword.VerifySMSActivity;
import com.pelrano.volunteer_android.Application.BaseActivity;
import com.pelrano.volunteer_android.Models.RequestModels.LoginRequestModel;
import com.pelrano.volunteer_android.MyLib.MyLib;
import com.pelrano.volunteer_android.R;
import com.pelrano.volunteer_android.Utils.AppConstants;
import com.pelrano.volunteer_android.Utils.SharedPrefKeyConstants;
import com.pelrano.volunteer_android.Utils.SharedPrefUtil;
import com.pelrano.volunteer_android.view_model.AccountViewModel;

import kotlin.Unit;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.et_login_nationalId)
    EditText et_login_nationalId;

    @BindView(R.id.et_login_password)
    EditText et_login_password;

    @BindView(R.id.loading_btn)
    LoadingButton mLoadingBtn;

    @BindView(R.id.main_layout)
    LinearLayout main_layout;

    @BindView(R.id.animate_view)
    View animateView;

    private AccountViewModel accountViewModel;
    /**
     * Set by apiCallLogin before each request and read in the success callback, so the stored
     * national ID is the one that was sent, even if the text field has changed since.
     */
    private LoginRequestModel input;

    @OnClick(R.id.tv_forget_password)
    public void forgetPasswordClicked(View view) {
        Intent i = new Intent(this, ValidateIDActivity.class);
        // Passes whatever is typed, which may be empty or invalid, so the reset flow can prefill
        // the ID.
        i.putExtra("nationalID", et_login_nationalId.getText().toString());
        startActivity(i);
        mLoadingBtn.reset();
    }

    @OnClick(R.id.register_now)
    public void register(View view) {
        MyLib.ActivityNavigation.navigateTo(this, RegisterStep1Activity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        initListeners();

        Typeface typeface = Typeface.createFromAsset(getAssets(), AppConstants.TYPEFACE_PATH);
        mLoadingBtn.setTypeface(typeface);
        mLoadingBtn.setBackgroundShader(new LinearGradient(0, 0, 1000,
                100, ContextCompat.getColor(this, R.color.colorOrangeBtnBg), ContextCompat.getColor(this, R.color.colorYellowBtnBg), Shader.TileMode.CLAMP));
        // Checks run in order: network first, then the ID format; the password is not checked
        // here. Only when both pass does a request go out.
        mLoadingBtn.setOnClickListener(v -> {
            if (MyLib.System.isNetworkAvailable(LoginActivity.this)) {

                if (MyLib.Validation.isValidByRegex(et_login_nationalId.getText().toString(), SharedPrefKeyConstants.NATIONAL_ID_REGEX))
                {
                    // The button stays disabled while a request is pending, which blocks a second
                    // login. Only the failure branch of the observer enables it again.
                    mLoadingBtn.setEnabled(false);
                    mLoadingBtn.startLoading();
                    apiCallLogin();
                } else
                    feedbackMessage(LoginActivity.this, getResources().getString(R.string.invalid_nationalId), AppConstants.NotificationType.WARNING);
            } else
                feedbackMessage(LoginActivity.this, getResources().getString(R.string.no_internet), AppConstants.NotificationType.WARNING);
        });

        setRootLayoutHeightAsScreenSize();
        initAnimation();
        fieldsListener();
    }

    private void initListeners() {
        // The provider ties the ViewModel to this activity, so it survives configuration changes
        // and the observer keeps receiving its LiveData.
        accountViewModel = new ViewModelProvider(this).get(AccountViewModel.class);

        // A null response means the login failed: the button shows the failure animation and takes
        // taps again. Nothing is stored in that case.
        accountViewModel.getLoginResponse().observe(this, bean -> {
            if (bean != null) {
                mLoadingBtn.loadingSuccessful();
                // Storing the session and navigating wait until the success animation has
                // finished. Unit.INSTANCE is returned because the callback is a Kotlin function
                // type.
                mLoadingBtn.setAnimationEndAction(type -> {
                    SharedPrefUtil.getInstance().setToken(bean.getAccessToken());
                    SharedPrefUtil.getInstance().setUserId(bean.getUserId());
                    SharedPrefUtil.getInstance().setNationalId(input.getUsernameOrEmailAddress());
                    SharedPrefUtil.getInstance().setShouldChangePassword(bean.isShouldResetPassword());
                    SharedPrefUtil.getInstance().setTokenExpireInSeconds(bean.getExpireInSeconds());
                    //sets the expiry date and subtracting one day to renew the token one day before the expiry date
                    SharedPrefUtil.getInstance().setTokenExpiryDate(System.currentTimeMillis() + (bean.getExpireInSeconds() * 1000) - (86400000L));
                    toNextPage();
                    return Unit.INSTANCE;
                });
            } else {
                mLoadingBtn.loadingFailed();
                mLoadingBtn.setEnabled(true);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back sends the user to the home screen instead of finishing this activity, so it cannot
        // return to a previous screen from here.
        Intent launcherIntent = new Intent(Intent.ACTION_MAIN);
        launcherIntent.addCategory(Intent.CATEGORY_HOME);
        launcherIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(launcherIntent);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Set The Height of The Main Root Layout Depending On Screen Size ( Width Is Already Match Parent )
     */
    private void setRootLayoutHeightAsScreenSize() {
        // Get the screen's density scale
        final float scale = getResources().getDisplayMetrics().density;

        // Get the screen height in DPs
        int screenHeightInDPs = MyLib.System.getScreenHeightInDPs(this);

        // Get the main_layout & set the layout_height in its params
        // The dp height is converted to pixels. For example, 640 dp at density 2.75 gives 1760.5,
        // which becomes 1760 px.
        ViewGroup.LayoutParams mainLayoutParams = main_layout.getLayoutParams();
        /* The +0.5f is used for rounding to the nearest pixel, as (int) always
        rounds down to the nearest integer.  */
        mainLayoutParams.height = (int) ((screenHeightInDPs * scale) + 0.5f);
        // Changing the params object alone does not re-measure the view; requestLayout makes the
        // new height take effect.
        main_layout.requestLayout();
    }

    /**
     * init and start Animation
     */
    private void initAnimation() {
        // The logo is given the largest value, 2700, against 800 and 1000 for the sections.
        MyLib.ANIMATION.slideInUpAnimation(findViewById(R.id.login_section), 800);
        MyLib.ANIMATION.slideInUpAnimation(findViewById(R.id.register_now_section), 1000);
        MyLib.ANIMATION.slideInUpAnimation(findViewById(R.id.footer_section), 1000);
        MyLib.ANIMATION.fadeInAnimation(findViewById(R.id.logo_text), 2700);

    }

    private void fieldsListener() {
        et_login_nationalId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Focus jumps to the password only when exactly 10 characters are present and
                // awesomeValidation passes. Other lengths leave focus where it is.
                if (s.length() == 10 && awesomeValidation.validate())
                    et_login_password.requestFocus();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    //region API Calls
    private void apiCallLogin() {
        // A fresh request model is built on every attempt and kept in `input` for the observer.
        input = new LoginRequestModel();
        input.setUsernameOrEmailAddress(et_login_nationalId.getText().toString());
        input.setPassword(et_login_password.getText().toString());
        accountViewModel.login(input);
    }
    //endregion

    private void toNextPage() {
        //Gets The Center X & Center Y Points of Login Button
        int x = (mLoadingBtn.getLeft() + mLoadingBtn.getRight()) / 2;
        // The centre is the midpoint of the button's bounds in its parent. Example: left 100 and
        // right 500 give x = 300.
        int y = (mLoadingBtn.getTop() + mLoadingBtn.getBottom()) / 2;

        //Circle Animation Start Size(0) & End Size(1.2 x Screen Height)
        float radius = getResources().getDisplayMetrics().heightPixels * 1.2f;

        //Circular Reveal Animate "animateView" Layout
        Animator anim = ViewAnimationUtils.createCircularReveal(animateView, x, y, 0, radius);
        anim.setDuration(500);
        anim.setInterpolator(new AccelerateInterpolator());
        // The view must be visible before the reveal starts, or nothing is drawn.
        animateView.setVisibility(View.VISIBLE);

        //Start Animation
        anim.start();

        //Add Listener To Go To Another Screen When Animation Ends
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                Intent i = new Intent(LoginActivity.this, VerifySMSActivity.class);
                // FROM_ACTIVITY marks the login path for VerifySMSActivity. The national ID is
                // read from the field at this moment, not from `input`.
                i.putExtra("FROM_ACTIVITY", "LOGIN");
                i.putExtra("nationalID", et_login_nationalId.getText().toString());
                startActivity(i);
                // Resetting the button here leaves it idle if the user comes back to this screen.
                mLoadingBtn.reset();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }
}
