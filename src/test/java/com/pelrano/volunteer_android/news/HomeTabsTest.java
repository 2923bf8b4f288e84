/*
 * Runs the Home screen's notifications, news and teams tabs against the seeded backend, opening
 * tabs through the bottom bar and finding list rows by their shown text. Each UI test signs in,
 * starts HomeActivity, opens a tab with openTab, waits with idleUntil until the expected text
 * appears, then taps a row and checks the next activity. One test empties the backend's
 * notification list by reflection and triggers the swipe refresh listener directly. Another
 * subscribes to TeamsRepository without signing in and disposes at once, to show a late failure
 * reaches no global handler.
 */
package com.pelrano.volunteer_android.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.pelrano.volunteer_android.Activities.HomeActivity;
import com.pelrano.volunteer_android.Activities.OpportunityDetailActivity;
import com.pelrano.volunteer_android.Activities.TeamDetailActivity;
import com.pelrano.volunteer_android.AppTest;
import com.pelrano.volunteer_android.Fragments.NotificationsAndNewsFragment;
import com.pelrano.volunteer_android.Fragments.TeamsFragment;
import com.pelrano.volunteer_android.R;
import com.pelrano.volunteer_android.repository.TeamsRepository;
import com.pelrano.volunteer_android.view_model.LookUpViewModel;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The notifications, news and teams tabs of Home, signed in as the seeded user. */
public class HomeTabsTest extends AppTest {

    @Test
    public void notificationOpensItsOpportunity() throws Exception {
        signIn();
        HomeActivity home = start(HomeActivity.class);
        openTab(home, NotificationsAndNewsFragment.class);
        String accepted = "تم قبول طلب تسجيلك في فرصة توزيع السلال الغذائية";
        idleUntil(() -> shows(home, accepted));

        click(row(home, accepted));
        Activity detail = next(home);
        assertEquals(OpportunityDetailActivity.class, detail.getClass());
        // The intent extra key is the value of the opportunity_id string resource, not a constant
        // name.
        assertEquals("opp-1", detail.getIntent().getStringExtra(detail.getString(R.string.opportunity_id)));
        idleUntil(() -> shows(detail, "توزيع السلال الغذائية"));
    }

    @Test
    public void notificationsEmptiedOnRefreshLeaveNoRowsAndGoWithTheTabsView() throws Exception {
        signIn();
        HomeActivity home = start(HomeActivity.class);
        Fragment tab = openTab(home, NotificationsAndNewsFragment.class);
        String accepted = "تم قبول طلب تسجيلك في فرصة توزيع السلال الغذائية";
        idleUntil(() -> shows(home, accepted));
        // Read elsewhere, the notifications are no longer unread.
        Object notifications = backend;
        // Walks the private fields store, then s, then notifications on the test backend to reach
        // its live notification list.
        for (String name : new String[]{"store", "s", "notifications"}) {
            Field field = notifications.getClass().getDeclaredField(name);
            field.setAccessible(true);
            notifications = field.get(notifications);
        }
        ((List<?>) notifications).clear();
        // SwipeRefreshLayout keeps its refresh listener in the private field mListener; calling
        // onRefresh on it does what a pull gesture would, without simulating touches.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(row(home, accepted).getParent().getParent())).onRefresh();
        idleUntil(() -> shows(home, home.getString(R.string.no_result)));
        assertFalse(shows(home, accepted));

        // Detaching destroys the tab's view, after which the shared LookUpViewModel's
        // notifications LiveData must have no observers left.
        home.getSupportFragmentManager().beginTransaction().detach(tab).commitNow();
        assertFalse(new ViewModelProvider(home).get(LookUpViewModel.class).getNotificationsResponse().hasObservers());
    }

    @Test
    public void newsPageListsTopicsWithDates() {
        signIn();
        HomeActivity home = start(HomeActivity.class);
        View tab = openTab(home, NotificationsAndNewsFragment.class).getView();
        ((ViewPager) tab.findViewById(R.id.vp)).setCurrentItem(1);
        idleUntil(() -> shows(home, "إطلاق حملة الشتاء"));
        assertTrue(shows(home, "2024-05-01"));
    }

    @Test
    public void teamOpensItsDetail() throws Exception {
        signIn();
        HomeActivity home = start(HomeActivity.class);
        openTab(home, TeamsFragment.class);
        idleUntil(() -> shows(home, "فريق عطاء"));
        assertTrue(shows(home, "فريق همة"));

        click(row(home, "فريق عطاء"));
        Activity detail = next(home);
        assertEquals(TeamDetailActivity.class, detail.getClass());
        idleUntil(() -> shows(detail, "دعم التعليم والمبادرات الشبابية"));
        assertTrue(shows(detail, "خالد سعد الدوسري"));
        assertTrue(shows(detail, "محمد"));
        assertTrue(shows(detail, "0534567890"));

        // The website link must open as an ACTION_VIEW intent with the team's address as its data.
        click(detail.findViewById(R.id.website));
        Intent link = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://ataa.example", link.getDataString());
    }

    @Test
    public void teamsRequestLeftBeforeItFailsReportsNothing() throws Exception {
        // Not signed in, so the request fails after its caller has gone.
        CountDownLatch undelivered = new CountDownLatch(1);
        // RxJava sends errors that arrive after disposal to this global handler, so any call
        // counts the latch down; await returning false after two seconds means none arrived.
        RxJavaPlugins.setErrorHandler(e -> undelivered.countDown());
        try {
            new TeamsRepository().getTeams().subscribe(teams -> { }, e -> { }).dispose();
            assertFalse(undelivered.await(2, TimeUnit.SECONDS));
        } finally {
            // Setting null restores RxJava's default handling for the tests that follow.
            RxJavaPlugins.setErrorHandler(null);
        }
    }

    /** Taps the bottom bar's tabs in turn until the given fragment is shown. */
    static Fragment openTab(FragmentActivity home, Class<? extends Fragment> type) {
        // Tabs are tried in bar order, and the fragments are checked after each click, so the
        // first tab that makes a fragment of the type visible wins; if none does, an
        // AssertionError names the type.
        ViewGroup bar = home.findViewById(R.id.bottom_navigation);
        for (int i = 0; i < bar.getChildCount(); i++) {
            click(bar.getChildAt(i));
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.isVisible()) return f;
            }
        }
        throw new AssertionError("no tab shows " + type.getSimpleName());
    }

    /** The list row that holds the shown text. */
    static View row(Activity activity, String text) {
        // The text must be shown inside a RecyclerView item, since find returns null when nothing
        // matches and the climb relies on reaching a RecyclerView parent.
        View view = find(activity.getWindow().getDecorView(), text);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    private static View find(View view, String text) {
        // Depth-first search that returns the first visible TextView whose text equals the given
        // string exactly; hidden views and partial matches are skipped.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
