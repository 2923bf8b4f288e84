/*
 * Shows the news list in the same list layout the notifications use. onCreateView binds the swipe
 * container, picks a list or grid layout manager from the column count, sets up pull-to-refresh
 * and fires the news request. Each request, whether first or from a refresh, shows regularLoader,
 * and its callback hides it before filling the list or showing the no-result section. Butter Knife
 * binding must come before setRecyclerViewSwipe, and regularLoader must be found before
 * apiCallGetNews runs.
 */
package com.pelrano.volunteer_android.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrano.volunteer_android.Adapters.NewsAdapter;
import com.pelrano.volunteer_android.Network.Retrofit.BaseCallBack;
import com.pelrano.volunteer_android.Network.Retrofit.RestManager;
import com.pelrano.volunteer_android.R;

import java.lang.reflect.Field;

public class NewsFragment extends Fragment {

    /**
     * Argument key read in onCreate. With no arguments, mColumnCount keeps its default of 1.
     */
    private static final String ARG_COLUMN_COUNT = "column-count";
    private int mColumnCount = 1;
    @BindView(R.id.swipe_container)
    public SwipeRefreshLayout swipe_container;

    private RelativeLayout regularLoader;

    public NewsFragment() {}

    @SuppressWarnings("unused")
    public static NewsFragment newInstance(int columnCount) {
        NewsFragment fragment = new NewsFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mColumnCount = getArguments().getInt(ARG_COLUMN_COUNT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_notification_list, container, false);
        ButterKnife.bind(this, view);

        // Set the layout manager
        Context context = view.getContext();
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview_layout);
        // A count of 0, a negative count or 1 gives a vertical list; 3, for example, gives a
        // three-column grid.
        if (mColumnCount <= 1) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(context, mColumnCount));
        }
        setRecyclerViewSwipe(recyclerView, view);

        regularLoader = view.findViewById(R.id.regular_loader);

       apiCallGetNews(recyclerView, view);

        return view;
    }

    /**
     * Reflects into SwipeRefreshLayout's private mCircleView and sets its alpha to 0 so the
     * built-in spinner is not seen. If the field is absent, the error is printed and the refresh
     * listener is still set.
     */
    private void setRecyclerViewSwipe(RecyclerView recyclerView, View view) {
        try {
                Field f = swipe_container.getClass().getDeclaredField("mCircleView");
                f.setAccessible(true);
                ImageView img = (ImageView)f.get(swipe_container);
                img.setAlpha(0.0f);
            }
        catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        swipe_container.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is stopped at once, and regularLoader stands in for it until
                // the reply arrives.
                regularLoader.setVisibility(View.VISIBLE);
                swipe_container.setRefreshing(false);
                apiCallGetNews(recyclerView, view);

            }
        });
    }

    private void apiCallGetNews(RecyclerView recyclerView, View view) {
        regularLoader.setVisibility(View.VISIBLE);
        RestManager.getRestManagerInstance(true).getNotificationServices().GetNews().enqueue(new BaseCallBack<>((error, response) ->
        {
            // Runs for every outcome, so the loader is hidden even on failure. When the response
            // is null or unsuccessful, the list and the no-result section stay as they were.
            regularLoader.setVisibility(View.GONE);
            if (response != null && response.isSuccessful()) {
                if(response.body().getResult().getTotalCount() > 0) {
                    view.findViewById(R.id.no_result_section).setVisibility(View.GONE);
                    recyclerView.setAdapter(new NewsAdapter(response.body().getResult().getItems(), getContext()));
                }else{
                    view.findViewById(R.id.no_result_section).setVisibility(View.VISIBLE);
                }
        }}, false, getActivity()));
    }


}
