/*
 * Gives Robolectric UI tests a shared base. Before each test it makes sure the in-process backend
 * is running, resets it and rewinds the app's preferences, and after each test it drains the main
 * looper. Subclasses can sign in, start activities, follow the intents they fire, type, click and
 * poll, and then assert on the visible texts.
 */
package com.pelrano.volunteer_android;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.pelrano.volunteer_android.Models.RequestModels.LoginRequestModel;
import com.pelrano.volunteer_android.Models.ResponseModels.LoginResponseModel;
import com.pelrano.volunteer_android.Utils.AppConstants;
import com.pelrano.volunteer_android.Utils.SharedPrefUtil;
import com.pelrano.volunteer_android.repository.AccountRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Runs the app's screens against the server replacement, started in-process once per test run on
 * the port that AppConstants.MAIN_URL names, and reset to its seed before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    public static final String USER_ID = "1012345678";
    public static final String PASSWORD = "Passw0rd!";

    /**
     * Static, so the server started by the first test is reused by later tests in the same JVM
     * instead of being started again.
     */
    protected static BackendServer backend;

    @Before
    public void startBackend() {
        // Integer.getInteger yields null when the backend.port system property is missing or is
        // not a number.
        if (backend == null) backend = BackendServer.start(Integer.getInteger("backend.port"));
        backend.reset();
        // The preferences singleton outlives each test's application: start every test from the
        // state the app's first run leaves.
        SharedPrefUtil prefs = SharedPrefUtil.getInstance();
        prefs.clearSharedPreferences();
        prefs.setFirstRun(false);
        prefs.setBaseApiUrl(AppConstants.BASE_URL);
    }

    @After
    public void idleMain() {
        // ButterKnife's click debouncing is re-enabled by a post to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Stores a session for the seeded user as the login and SMS screens do. */
    protected static void signIn() {
        LoginRequestModel request = new LoginRequestModel();
        request.setUsernameOrEmailAddress(USER_ID);
        request.setPassword(PASSWORD);
        // blockingFirst holds the test thread until the login call emits and rethrows its error,
        // so a failed login fails the test here.
        LoginResponseModel.ResultBean bean = new AccountRepository().Login(request).blockingFirst().getResult();
        SharedPrefUtil prefs = SharedPrefUtil.getInstance();
        prefs.setToken(bean.getAccessToken());
        prefs.setUserId(bean.getUserId());
        prefs.setNationalId(USER_ID);
        // The expiry is stored one day (86,400,000 ms) before the token's real end. With
        // expireInSeconds 172800 it lands 172,800,000 − 86,400,000 = 86,400,000 ms, one day, from
        // now.
        prefs.setTokenExpiryDate(System.currentTimeMillis() + bean.getExpireInSeconds() * 1000 - 86400000L);
        prefs.setLogin(true);
        prefs.setBaseApiUrl(AppConstants.BASE_URL_AFTER_LOGIN);
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static <T extends Activity> T start(Class<T> activity, Intent intent) {
        // setup() runs the activity through create, start, postCreate, resume and visible, so its
        // views exist when this returns.
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> activity) {
        return start(activity, new Intent(RuntimeEnvironment.getApplication(), activity));
    }

    /** Starts the activity that the given one asked for last. */
    @SuppressWarnings("unchecked")
    protected static Activity next(Activity from) throws ClassNotFoundException {
        // The intent is null when the activity started nothing, and the assertion reports that
        // case with the activity's simple name.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started by " + from.getClass().getSimpleName(), intent);
        // The intent must name its component; the same intent is reused so that the started
        // activity sees its extras.
        return start((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    protected static void idleUntil(BooleanSupplier condition) {
        // A condition that is already true returns at once. Otherwise it is polled every 10 ms for
        // up to 10 seconds, and the main looper is idled on each pass so posted results can land.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the shown TextViews under the view, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        // isShown is false when the view or any ancestor is hidden, so a hidden view drops its
        // whole subtree. Empty texts are skipped, and EditText contents count because EditText
        // extends TextView.
        if (!view.isShown()) return texts;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    protected static boolean shows(Activity activity, String text) {
        // Matches whole texts only, so a TextView reading "Hello there" does not make
        // shows(activity, "Hello") true.
        return visibleTexts(activity.getWindow().getDecorView()).contains(text);
    }
}
