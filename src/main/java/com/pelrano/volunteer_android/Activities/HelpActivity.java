/*
 * Turns each help entry into an outside intent: three taps hand an AppConstants address to
 * whatever app views it, and contact us fills the dialer instead of placing a call.
 */
package com.pelrano.volunteer_android.Activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.pelrano.volunteer_android.Application.BaseActivity;
import com.pelrano.volunteer_android.R;
import com.pelrano.volunteer_android.Utils.AppConstants;

/**
 * Help links: the FAQ, the Twitter account and the complaints page open in the browser, and
 * contact us dials the contact number.
 */
public class HelpActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        findViewById(R.id.faq).setOnClickListener(v -> open(Intent.ACTION_VIEW, AppConstants.FAQ_URL));
        findViewById(R.id.twitter).setOnClickListener(v -> open(Intent.ACTION_VIEW, AppConstants.TWITTER_ACCOUNT));
        findViewById(R.id.complains).setOnClickListener(v -> open(Intent.ACTION_VIEW, AppConstants.COMPLAINS_URL));
        // ACTION_DIAL only puts the number in the dialer, so no call permission is needed, and the
        // tel: prefix is what makes the dialer read the text as a phone number.
        findViewById(R.id.contact_us).setOnClickListener(v -> open(Intent.ACTION_DIAL, "tel:" + AppConstants.CONTACT_US_NUMBER));
    }

    /**
     * Parses the string into a Uri and starts the activity that handles the action and Uri pair.
     */
    private void open(String action, String uri) {
        startActivity(new Intent(action, Uri.parse(uri)));
    }
}
