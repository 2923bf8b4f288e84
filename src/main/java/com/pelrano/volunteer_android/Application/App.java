/*
 * Publishes the application object through a static field as soon as it is constructed. In
 * onCreate it installs a default typeface for inflated views and, on the first run only, stores
 * the base API URL and device id in shared preferences.
 */
package com.pelrano.volunteer_android.Application;

import android.app.Application;

import com.pelrano.volunteer_android.Utils.AppConstants;
import com.pelrano.volunteer_android.MyLib.MyLib;
import com.pelrano.volunteer_android.R;
import com.pelrano.volunteer_android.Utils.SharedPrefUtil;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

public class App extends Application {

    //region Variables

    public static App mAppInstance;

    //endregion

    //region Public Methods

    public App() {
        // Set in the constructor, so the static instance exists before onCreate runs and before
        // any activity asks for it.
        mAppInstance = this;
    }

    public static App getApplicaionInstance() {
        return mAppInstance;
    }

    //endregion

    //region Overridden Methods

    @Override
    public void onCreate() {
        super.onCreate();
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath(AppConstants.TYPEFACE_PATH)
                                .setFontAttrId(R.attr.fontPath)
                                .build()))
                .build());
        // Runs only while the stored first-run flag is true; the flag is cleared first, so later
        // launches skip writing the URL and device id.
        if(SharedPrefUtil.getInstance().getFirstRun()){
            SharedPrefUtil.getInstance().setFirstRun(false);
            SharedPrefUtil.getInstance().setBaseApiUrl(AppConstants.BASE_URL);
            SharedPrefUtil.getInstance().setDeviceId(MyLib.System.getDeviceId(App.getApplicaionInstance()));
        }
    }

    //endregion
}
