/*
 * Lists a leader's teams by name. A tap on a row's container sends that row's Result to
 * TeamsRecyclerViewAdapterCallBack, and the bottom divider is hidden on the last row. The adapter
 * keeps the caller's list rather than a copy, so once the owner notifies it, the item count and
 * binding follow the list's current contents.
 */
package com.pelrano.volunteer_android.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrano.volunteer_android.Models.ResponseModels.GetTeamsByLeaderIdResponse;
import com.pelrano.volunteer_android.R;

import java.util.List;

public class LeaderTeamsAdapter extends RecyclerView.Adapter<LeaderTeamsAdapter.ViewHolder> {

    /**
     * Backing list; getItemCount returns its size and binding indexes into it.
     */
    private final List<GetTeamsByLeaderIdResponse.Result> mValues;
    private final TeamsRecyclerViewAdapterCallBack mCallBack;

    public LeaderTeamsAdapter(TeamsRecyclerViewAdapterCallBack callBack, List<GetTeamsByLeaderIdResponse.Result> items) {
        mValues = items;
        mCallBack = callBack;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_team, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tv_team_name.setText(mValues.get(position).getTeam().getName());
        // The click reads mValues at the captured position only when tapped, so it returns
        // whatever item sits at that index at that moment.
        holder.team_fl.setOnClickListener(view -> mCallBack.teamClicked(mValues.get(position)));

        // The divider is hidden only under the last row; recycled holders get it back.
        if (position == mValues.size() - 1)
            holder.bottom_vw.setVisibility(View.GONE);
        else
            holder.bottom_vw.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * team_fl and bottom_vw are private but still reachable from onBindViewHolder, because the
     * holder is nested in the adapter class.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView tv_team_name;
        private final ConstraintLayout team_fl;
        private final View bottom_vw;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            tv_team_name = view.findViewById(R.id.tv_name);
            team_fl = view.findViewById(R.id.fl_team);
            bottom_vw = view.findViewById(R.id.vw_bottom);
        }
    }

    /**
     * Receives the full Result of the tapped team, not just its name.
     */
    public interface TeamsRecyclerViewAdapterCallBack {
        void teamClicked(GetTeamsByLeaderIdResponse.Result team);
    }
}
