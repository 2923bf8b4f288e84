/*
 * Builds the main screen from five tabs, each pairing a bottom-bar item with a fragment, then
 * swaps the visible fragment in one container when a tab is selected. The item list and tabs are
 * filled in the same order, so a position reported by the bar indexes tabs directly. currentTab
 * remembers which fragment is showing so the next switch can hide it. The activity also answers
 * the location permission prompt and turns back into a jump to the launcher.
 */
package com.pelrano.volunteer_android.Activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.pelrano.volunteer_android.Application.BaseActivity;
import com.pelrano.volunteer_android.Fragments.EnrollmentAttendanceFragment;
import com.pelrano.volunteer_android.Fragments.EnrollmentFragment;
import com.pelrano.volunteer_android.Fragments.NotificationsAndNewsFragment;
import com.pelrano.volunteer_android.Fragments.OpportunityFragment;
import com.pelrano.volunteer_android.Fragments.TeamsFragment;
import com.pelrano.volunteer_android.MyLib.MyLib;
import com.pelrano.volunteer_android.R;
import com.pelrano.volunteer_android.Utils.AppConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * Home: a bottom bar whose tabs each show one fragment. Each tab's fragment is created once and
 * then only shown or hidden, because the fragments observe view models scoped to this activity.
 */
public class HomeActivity extends BaseActivity {

    /**
     * Fragments in tab order; index i belongs to the i-th bottom-bar item.
     */
    private final List<Fragment> tabs = new ArrayList<>();
    /**
     * Starts at -1 so the first showTab call has nothing to hide.
     */
    private int currentTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        List<AHBottomNavigationItem> items = new ArrayList<>();
        addTab(items, R.string.tab_opportunities, R.drawable.ic_tab_opportunities, new OpportunityFragment());
        addTab(items, R.string.tab_attendance, R.drawable.ic_tab_attendance, new EnrollmentAttendanceFragment());
        addTab(items, R.string.tab_notifications, R.drawable.ic_tab_notifications, new NotificationsAndNewsFragment());
        addTab(items, R.string.tab_teams, R.drawable.ic_tab_teams, new TeamsFragment());
        addTab(items, R.string.tab_dashboard, R.drawable.ic_tab_dashboard, new EnrollmentFragment());
        AHBottomNavigation bottomNavigation = findViewById(R.id.bottom_navigation);
        // Returning true lets the bar mark the tapped tab as selected.
        bottomNavigation.setOnTabSelectedListener((position, wasSelected) -> {
            showTab(position);
            return true;
        });
        MyLib.Navigator.configureBottomNavigation(this, bottomNavigation, items);
    }

    /**
     * Grows both lists by one together, with the title string resolved now, so the item at
     * position p and tabs.get(p) always belong to the same tab.
     */
    private void addTab(List<AHBottomNavigationItem> items, int title, int icon, Fragment fragment) {
        items.add(new AHBottomNavigationItem(getString(title), icon));
        tabs.add(fragment);
    }

    private void showTab(int position) {
        // Reselecting the shown tab does nothing, and a position past the last fragment is ignored
        // rather than reaching tabs.get.
        if (position == currentTab || position >= tabs.size()) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Hiding rather than removing keeps the previous fragment and its view state alive for
        // when its tab returns.
        if (currentTab >= 0) transaction.hide(tabs.get(currentTab));
        Fragment fragment = tabs.get(position);
        // A fragment is added the first time its tab is chosen and only shown afterwards, so each
        // is attached at most once.
        if (fragment.isAdded()) transaction.show(fragment);
        else transaction.add(R.id.home_container, fragment);
        // commitNow applies the change before returning, so isAdded is already true if the same
        // tab is chosen again right away.
        transaction.commitNow();
        currentTab = position;
    }

    /**
     * Answers the location request of the attendance tab: once granted, location updates start so
     * that check-in and check-out find a fix.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Other request codes are left to the superclass call above.
        if (requestCode != MyLib.Variables.MY_PERMISSIONS_REQUEST_LOCATION) return;
        // An empty result array, which arrives when the prompt is interrupted, is treated as a
        // denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            MyLib.LOCATION_FUNCTION.getCurrentLocation(this);
        } else {
            feedbackMessage(this, getString(R.string.title_location_permission), AppConstants.NotificationType.WARNING);
        }
    }

    /**
     * Like the login screen, back sends the user to the device's home screen.
     */
    @Override
    public void onBackPressed() {
        // The new-task flag is required to start the launcher from here; super.onBackPressed is
        // not called, so this activity stays where it is.
        Intent launcherIntent = new Intent(Intent.ACTION_MAIN);
        launcherIntent.addCategory(Intent.CATEGORY_HOME);
        launcherIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(launcherIntent);
    }
}
