/*
 * Gives every subclass a shared outer layout that holds a full-screen loader, a regular loader and
 * a notification area. setContentView inflates that outer layout and places the subclass layout in
 * content_frame. It then binds ButterKnife views, creates the validator, forces Arabic
 * right-to-left layout and sets the window transitions, so subclasses must call it before using
 * any of these. attachBaseContext wraps the context for ViewPump, so the font set up in the
 * Application applies here.
 */
package com.pelrano.volunteer_android.Application;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.transition.ChangeBounds;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.basgeekball.awesomevalidation.AwesomeValidation;
import com.basgeekball.awesomevalidation.ValidationStyle;
import com.gitonway.lee.niftynotification.lib.Effects;
import com.gitonway.lee.niftynotification.lib.NiftyNotificationView;
import com.pelrano.volunteer_android.Exceptions.ExceptionHandler;
import com.pelrano.volunteer_android.R;
import com.pelrano.volunteer_android.Utils.AppConstants;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.Locale;

public class BaseActivity extends AppCompatActivity {

    //region Variables

    public RelativeLayout fullLayout;
    /**
     * Holds the subclass layout; setContentView assigns it, and it is null before that call.
     */
    public FrameLayout subActivityContent;
    public AwesomeValidation awesomeValidation;

    //endregion

    //region Public Methods

    @Override
    public void setContentView(int layoutResID) {
        // Inflated with no parent, so it becomes the real content view only through the
        // super.setContentView call below.
        fullLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.activity_base, null);
        subActivityContent = fullLayout.findViewById(R.id.content_frame);
        getLayoutInflater().inflate(layoutResID, subActivityContent, true);
        super.setContentView(fullLayout);
        // Binding runs after both layouts are in the hierarchy, so annotated views in either one
        // resolve.
        ButterKnife.bind(this);
        configureAwesomeValidate();
        forceRTL();
        getWindow().setExitTransition(null);
        getWindow().setEnterTransition(null);
        // Exit and enter transitions are turned off, while shared elements animate their bounds
        // over SHARED_ELEMENT_TRANISITION_TIME.
        getWindow().setSharedElementEnterTransition(new ChangeBounds().setDuration(AppConstants.SHARED_ELEMENT_TRANISITION_TIME));
    }

    /**
     * Each loader helper finds its view in fullLayout on every call and changes visibility only
     * from the opposite state; calling one before setContentView throws because fullLayout is
     * still null.
     */
    public void showFullScreenLoader() {
        if (fullLayout.findViewById(R.id.loader).getVisibility() == View.GONE) {
            fullLayout.findViewById(R.id.loader).setVisibility(View.VISIBLE);
        }
    }

    public void hideFullScreenLoader() {
        if (fullLayout.findViewById(R.id.loader).getVisibility() == View.VISIBLE) {
            fullLayout.findViewById(R.id.loader).setVisibility(View.GONE);
        }
    }

    public void showRegularScreenLoader() {
        if (fullLayout.findViewById(R.id.regular_loader).getVisibility() == View.GONE) {
            fullLayout.findViewById(R.id.regular_loader).setVisibility(View.VISIBLE);
        }
    }

    public void hideRegularScreenLoader() {
        if (fullLayout.findViewById(R.id.regular_loader).getVisibility() == View.VISIBLE) {
            fullLayout.findViewById(R.id.regular_loader).setVisibility(View.GONE);
        }
    }

    /**
     * Chooses a fixed background color for success, error or warning and shows a two-line centered
     * banner in the notification view for 2500 ms, with 500 ms animations.
     */
    public void feedbackMessage(Activity activity, String message, AppConstants.NotificationType notificationType) {

        String selectedBGColor = "";
        String textColor = "#ffffff";

        if (notificationType == AppConstants.NotificationType.SUCCESS) {
            selectedBGColor = "#287D3C";
        } else if (notificationType == AppConstants.NotificationType.ERROR) {
            selectedBGColor = "#DA1414";
        } else if (notificationType == AppConstants.NotificationType.WARNING) {
            selectedBGColor = "#F76B1C";
        }

        com.gitonway.lee.niftynotification.lib.Configuration cfg = new com.gitonway.lee.niftynotification.lib.Configuration.Builder()
                .setDispalyDuration(2500)
                .setBackgroundColor(selectedBGColor)
                .setTextColor(textColor)
                .setAnimDuration(500)
                .setTextPadding(15)
                .setViewHeight(100)
                .setTextLines(2)
                .setTextGravity(Gravity.CENTER)
                .build();

        NiftyNotificationView.build(activity, message, Effects.standard, R.id.notification, cfg).show(true);
    }

    //endregion

    //region Private Methods

    private void configureAwesomeValidate() {
        awesomeValidation = new AwesomeValidation(ValidationStyle.UNDERLABEL);
        awesomeValidation.setContext(App.getApplicaionInstance());
    }

    /**
     * Overwrites the resource configuration with the Arabic locale and right-to-left layout
     * direction each time a layout is set.
     */
    private void forceRTL() {
        Configuration configuration = getResources().getConfiguration();
        configuration.setLayoutDirection(new Locale("ar"));
        configuration.setLocale(new Locale("ar"));
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
    }
    //endregion

    //region OverridenMethods


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new ExceptionHandler(this);
    }

    //endregion

    @Override
    protected void attachBaseContext(Context newBase) {
        // Lets views inflated through this context pass through the ViewPump interceptors
        // installed in App.onCreate.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
