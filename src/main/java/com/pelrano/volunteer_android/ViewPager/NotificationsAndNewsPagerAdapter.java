package com.pelrano.volunteer_android.ViewPager;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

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
        // Only position 0 has a fragment. Any other position returns null.
        switch (position) {
            case 0:
                return new NotificationFragment();
        }
        return null;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return mContext.getString(R.string.notification);
        }
        return null;
    }

    @Override
    public int getCount() {
        // Must stay in step with the cases in getItem and getPageTitle. A larger count would ask
        // for null pages.
        return 1;
    }
}
