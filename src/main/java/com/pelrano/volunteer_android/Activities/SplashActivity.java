/*
 * Fades in the logo, waits a fixed delay, then opens the home screen if a stored login is still
 * unexpired or the login screen otherwise, and finishes itself.
 */
package com.pelrano.volunteer_android.Activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import butterknife.BindView;

import com.pelrano.volunteer_android.Utils.AppConstants;
import com.pelrano.volunteer_android.Application.BaseActivity;
import com.pelrano.volunteer_android.MyLib.MyLib;
import com.pelrano.volunteer_android.R;
import com.pelrano.volunteer_android.Utils.SharedPrefUtil;

public class SplashActivity extends BaseActivity {

    @BindView(R.id.activitysplashscreen_imageview_logo)
    public ImageView logo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        MyLib.ANIMATION.fadeInAnimation(logo, 1200);
        // The delayed callback runs on the main thread; the handler keeps this activity referenced
        // until the delay ends.
        new Handler(Looper.getMainLooper()).postDelayed(this::startActivityAfterSplash, AppConstants.SPLASH_TIME_OUT);
    }

    private void startActivityAfterSplash() {
        // Both the login flag and an expiry time later than the current millisecond clock are
        // required; otherwise the flag is cleared and the API base URL reset before login.
        if (SharedPrefUtil.getInstance().getLogin() && SharedPrefUtil.getInstance().getTokenExpiryDate() > System.currentTimeMillis()) {
            MyLib.ANIMATION.singleSharedElementTransitionPostLollipop(this, HomeActivity.class, logo);
        } else {
            SharedPrefUtil.getInstance().setLogin(false);
            SharedPrefUtil.getInstance().setBaseApiUrl(AppConstants.BASE_URL);
            MyLib.ANIMATION.singleSharedElementTransitionPostLollipop(this, LoginActivity.class, logo);
        }
        this.finish();
    }
}
