/*
 * Lists the user's teams in a pull-to-refresh list and opens the detail of a tapped team.
 * onCreateView wires one observer to the view model's teams response, then starts the first load
 * with the loader shown; swipe-to-refresh repeats the same request. Every response hides both
 * spinners and either fills the list or shows the empty section.
 */
package com.pelrano.volunteer_android.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelrano.volunteer_android.Activities.TeamDetailActivity;
import com.pelrano.volunteer_android.Adapters.TeamsAdapter;
import com.pelrano.volunteer_android.Models.ResponseModels.TeamsResponseModel;
import com.pelrano.volunteer_android.R;
import com.pelrano.volunteer_android.view_model.TeamsViewModel;

/**
 * The user's teams. Tapping one opens TeamDetailActivity with the team id.
 */
public class TeamsFragment extends Fragment implements TeamsAdapter.TeamsRecyclerViewAdapterCallBack {

    private TeamsViewModel teamsViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the notification list layout, which supplies the list, empty section, loader and
        // swipe container looked up below.
        View view = inflater.inflate(R.layout.fragment_notification_list, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview_layout);
        View noResult = view.findViewById(R.id.no_result_section);
        View loader = view.findViewById(R.id.regular_loader);
        SwipeRefreshLayout swipe = view.findViewById(R.id.swipe_container);

        // Scoped to this fragment, so the instance lives with the fragment and is not shared with
        // the activity.
        teamsViewModel = new ViewModelProvider(this).get(TeamsViewModel.class);
        // Tied to the view lifecycle, so the observer goes away with the view and a recreated view
        // does not end up with two.
        teamsViewModel.getTeamsResponse().observe(getViewLifecycleOwner(), response -> {
            loader.setVisibility(View.GONE);
            swipe.setRefreshing(false);
            // A null response, a null result and an empty list all count as empty.
            boolean empty = response == null || response.getResult() == null || response.getResult().isEmpty();
            noResult.setVisibility(empty ? View.VISIBLE : View.GONE);
            if (!empty) recyclerView.setAdapter(new TeamsAdapter(this, response.getResult()));
        });
        swipe.setOnRefreshListener(teamsViewModel::getTeams);
        loader.setVisibility(View.VISIBLE);
        teamsViewModel.getTeams();
        return view;
    }

    @Override
    public void teamClicked(TeamsResponseModel.ResultBean team) {
        Intent intent = new Intent(getActivity(), TeamDetailActivity.class);
        // The numeric id is sent as a string under the key teamID.
        intent.putExtra("teamID", String.valueOf(team.getId()));
        startActivity(intent);
    }
}
