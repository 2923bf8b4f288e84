// Stand-in for NiftyNotification (com.gitonway.lee.niftynotification.lib), which no served registry provides.
package com.gitonway.lee.niftynotification.lib;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

/** Shows a message as a TextView in one of the activity's ViewGroups for the configured time. */
public class NiftyNotificationView {

    private final Activity activity;
    private final CharSequence message;
    private final int viewGroupResId;
    private final Configuration configuration;

    private NiftyNotificationView(Activity activity, CharSequence message, int viewGroupResId, Configuration configuration) {
        this.activity = activity;
        this.message = message;
        this.viewGroupResId = viewGroupResId;
        this.configuration = configuration;
    }

    /**
     * The effect is ignored, so the message just appears and later disappears, while the library
     * animates it with the chosen effect.
     */
    public static NiftyNotificationView build(Activity activity, CharSequence message, Effects effect, int viewGroupResId, Configuration configuration) {
        return new NiftyNotificationView(activity, message, viewGroupResId, configuration);
    }

    public void show(boolean repeat) {
        ViewGroup group = activity.findViewById(viewGroupResId);
        if (group == null) {
            return;
        }
        TextView view = new TextView(activity);
        view.setText(message);
        if (!configuration.textColor.isEmpty()) {
            view.setTextColor(Color.parseColor(configuration.textColor));
        }
        if (!configuration.backgroundColor.isEmpty()) {
            view.setBackgroundColor(Color.parseColor(configuration.backgroundColor));
        }
        int padding = configuration.textPadding;
        view.setPadding(padding, padding, padding, padding);
        view.setLines(configuration.textLines);
        view.setGravity(configuration.textGravity);
        group.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, configuration.viewHeight));
        new Handler(Looper.getMainLooper()).postDelayed(() -> group.removeView(view), configuration.displayDuration);
    }
}
