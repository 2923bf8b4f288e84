/*
 * Hosts a ViewPager whose pages come from NotificationsAndNewsPagerAdapter. The adapter is built
 * on the child fragment manager, so the page fragments belong to this fragment. The TabLayout is
 * linked to the pager and then hidden.
 */
package com.pelrano.volunteer_android.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.pelrano.volunteer_android.R;
import com.pelrano.volunteer_android.ViewPager.NotificationsAndNewsPagerAdapter;

public class NotificationsAndNewsFragment extends Fragment  {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notification_and_news, container, false);
        ButterKnife.bind(this, view);

            // Initializing the ViewPager Object
            ViewPager viewPager = view.findViewById(R.id.vp);
            // Initializing Pager Adapter.
            NotificationsAndNewsPagerAdapter mViewPagerAdapter = new NotificationsAndNewsPagerAdapter(getChildFragmentManager(), getContext());
            // Adding the Adapter to the ViewPager
            viewPager.setAdapter(mViewPagerAdapter);

        TabLayout tabLayout = view.findViewById(R.id.tablayout);
            tabLayout.setupWithViewPager(viewPager);
            // INVISIBLE rather than GONE, so the tabs are not shown but keep their space in the
            // layout, while swiping still changes pages.
            tabLayout.setVisibility(View.INVISIBLE);

        return  view;
    }
}
