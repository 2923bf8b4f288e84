/*
 * Checks, through a HelpActivity and a listener that records each delivery in results, how
 * BaseCallBack turns server errors, empty bodies, connection failures and an unreadable session
 * reply into messages or a return to login. The first test also drives the real news tab against a
 * reset backend before calling the callback directly. The tests share signIn, start, idleUntil and
 * shows from AppTest, and openTab from HomeTabsTest.
 */
package com.pelrano.volunteer_android.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.pelrano.volunteer_android.Activities.HelpActivity;
import com.pelrano.volunteer_android.Activities.HomeActivity;
import com.pelrano.volunteer_android.Activities.LoginActivity;
import com.pelrano.volunteer_android.AppTest;
import com.pelrano.volunteer_android.Fragments.NotificationsAndNewsFragment;
import com.pelrano.volunteer_android.Network.Retrofit.BaseCallBack;
import com.pelrano.volunteer_android.R;
import com.pelrano.volunteer_android.Utils.AppConstants;
import com.pelrano.volunteer_android.Utils.SharedPrefUtil;

import org.junit.Test;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

/** How BaseCallBack, which the news page's call goes through, handles statuses and failures. */
public class BaseCallBackTest extends AppTest {

    /**
     * Holds, in delivery order, whatever each callback passed to its listener: the throwable when
     * there is one, otherwise the response.
     */
    private final List<Object> results = new ArrayList<>();

    @Test
    public void endedSessionReturnsToLoginOnce() throws Exception {
        signIn();
        // After signIn, the test expects this reset to end the session, so the news tab's request
        // leads back to LoginActivity.
        backend.reset();
        HomeActivity home = start(HomeActivity.class);
        HomeTabsTest.openTab(home, NotificationsAndNewsFragment.class);
        idleUntil(() -> startedLogin(home));
        assertFalse(SharedPrefUtil.getInstance().getLogin());
        assertNull(SharedPrefUtil.getInstance().getToken());
        // Asserts that the return to login also cleared the stored login flag and token, and put
        // the API address back to AppConstants.BASE_URL.
        assertEquals(AppConstants.BASE_URL, SharedPrefUtil.getInstance().getBaseApiUrl());

        signIn();
        Activity help = start(HelpActivity.class);
        BaseCallBack<Object> callBack = callBack(help);
        // The message has the form of a Gson parse error on a reply that is a plain string rather
        // than a JSON object, which this test expects BaseCallBack to treat as an ended session.
        IOException notJson = new IOException("java.lang.IllegalStateException: Expected BEGIN_OBJECT but was STRING at line 1 column 1 path $");
        callBack.onFailure(null, notJson);
        callBack.onFailure(null, notJson);
        assertFalse(SharedPrefUtil.getInstance().getLogin());
        // startedLogin drains the started-activity queue, so true followed by false means both
        // failures together started LoginActivity exactly once.
        assertTrue(startedLogin(help));
        assertFalse(startedLogin(help));
        // Both failures still reach the listener, and the first delivery is the exception object
        // itself.
        assertEquals(2, results.size());
        assertSame(notJson, results.get(0));
    }

    @Test
    public void errorStatusesShowAMessageAndKeepTheSession() {
        signIn();
        Activity help = start(HelpActivity.class);
        BaseCallBack<Object> callBack = callBack(help);

        Response<Object> badRequest = Response.error(400, error("رقم الهوية غير صحيح"));
        callBack.onResponse(null, badRequest);
        assertTrue(shows(help, "رقم الهوية غير صحيح"));
        callBack.onResponse(null, Response.error(500, error("الفرصة مكتملة")));
        assertTrue(shows(help, "الفرصة مكتملة"));
        // With an empty error message, a 404 is expected to fall back to the generic text below.
        callBack.onResponse(null, Response.error(404, error("")));
        assertTrue(shows(help, "Not found Or Invalid request"));
        callBack.onResponse(null, Response.success(null));
        assertTrue(shows(help, "Null response"));
        callBack.onFailure(null, new IOException("Failed to connect to /127.0.0.1:1"));
        assertTrue(shows(help, help.getString(R.string.no_internet)));

        // Each of the five calls, including the null success and the connection failure, reaches
        // the listener once, and none of them logs out or opens login.
        assertEquals(5, results.size());
        assertSame(badRequest, results.get(0));
        assertTrue(SharedPrefUtil.getInstance().getLogin());
        assertFalse(startedLogin(help));
    }

    private BaseCallBack<Object> callBack(Activity activity) {
        // Passes false and the activity to the constructor exactly as in the first test, so both
        // tests exercise the same callback settings.
        return new BaseCallBack<>((t, response) -> results.add(t != null ? t : response), false, activity);
    }

    private static ResponseBody error(String message) {
        // Builds a JSON error envelope whose error.message carries the text; the text is spliced
        // in unescaped, so it must not contain quotes or backslashes.
        return ResponseBody.create(MediaType.parse("application/json"),
                "{\"result\":null,\"success\":false,\"error\":{\"code\":0,\"message\":\"" + message + "\"},\"unAuthorizedRequest\":false}");
    }

    private static boolean startedLogin(Activity activity) {
        // Pops every queued started intent until none are left, so a later call only sees
        // activities started after this one.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && LoginActivity.class.getName().equals(i.getComponent().getClassName())) return true;
        }
        return false;
    }
}
