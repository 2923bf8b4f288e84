/*
 * Feeds a two-page pager. Position 0 creates a fresh NotificationFragment and position 1 a fresh
 * NewsFragment. Each tab title comes from a string resource read through the Context given at
 * construction.
 */
package com.pelrano.volunteer_android.ViewPager;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pelrano.volunteer_android.Fragments.NewsFragment;
import com.pelrano.volunteer_android.Fragments.NotificationFragment;
import com.pelrano.volunteer_android.R;

public class NotificationsAndNewsPagerAdapter extends FragmentStatePagerAdapter {
    private Context mContext;

    public NotificationsAndNewsPagerAdapter(@NonNull FragmentManager fm, Context context) {
        super(fm);
        mContext = context;
    }

    @Nullable
    @Override
    public Fragment getItem(int position) {
        // Positions other than 0 and 1 fall through to null. getCount keeps the pager from asking
        // for them.
        switch (position) {
            case 0:
                return new NotificationFragment();
            case 1:
                return new NewsFragment();
        }
        return null;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return mContext.getString(R.string.notification);
            case 1:
                return mContext.getString(R.string.news);
        }
        return null;
    }

    /**
     * Must match the number of cases in getItem and getPageTitle, or the pager would receive a
     * null fragment.
     */
    @Override
    public int getCount() {
        return 2;
    }
}
