/*
 * Drives the app's start the way a launcher would and records where it ends up. launch starts the
 * in-process backend only when the backend.port system property matches the port that MAIN_URL
 * ends with. It then resolves the package's launch intent, builds that activity, advances the main
 * looper 1800 ms and builds whatever activity the splash started. report prints the screen's class
 * and visible texts and draws its decor view into a PNG. The one test requires that, with no
 * session, this chain ends on LoginActivity.
 */
package com.pelrano.volunteer_android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.pelrano.volunteer_android.Activities.LoginActivity;
import com.pelrano.volunteer_android.Utils.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import backend.BackendServer;

/**
 * The start, as the device's launcher does it: starts the manifest's MAIN/LAUNCHER activity, lets
 * the splash delay pass, and reports the screen it lands on (class, visible texts, and a PNG under
 * target/screens/).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest {

    @Test
    public void launchesToLoginWithoutSession() throws Exception {
        Activity screen = launch();
        assertEquals(LoginActivity.class, screen.getClass());
    }

    @SuppressWarnings("unchecked")
    static Activity launch() throws Exception {
        String port = System.getProperty("backend.port");
        // The backend is started only when MAIN_URL targets that same port. For example, a
        // property of 8080 needs a URL ending in ":8080/". Otherwise the app talks to whatever
        // MAIN_URL names and no server is started here.
        if (port != null && AppConstants.MAIN_URL.endsWith(":" + port + "/")) {
            try {
                BackendServer.start(Integer.parseInt(port));
            } catch (RuntimeException alreadyStarted) {
                // another test class of this run started it
            }
        }
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The activity class is looked up by name from the launch intent's component, so the test
        // follows whatever the manifest declares instead of naming the splash class.
        Activity splash = Robolectric.buildActivity((Class<Activity>) Class.forName(launcher.getComponent().getClassName()), launcher).setup().get();
        // The splash gets 1800 ms of virtual main-looper time to run its delay. If it has started
        // nothing by then, next is null and the following line throws a NullPointerException.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1800));
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity((Class<Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        report(screen);
        return screen;
    }

    static void report(Activity screen) throws IOException {
        View root = screen.getWindow().getDecorView();
        System.out.println("Screen: " + screen.getClass().getName());
        for (String text : AppTest.visibleTexts(root)) System.out.println("  " + text);
        // The bitmap takes the decor view's laid-out size. A view never measured, with width or
        // height 0, would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + screen.getClass().getSimpleName() + ".png");
        // mkdirs creates target/screens on first use. Later runs overwrite the PNG named after the
        // activity's simple class name.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}
