package com.pelrano.volunteer_android.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrano.volunteer_android.Models.ResponseModels.TeamsResponseModel;
import com.pelrano.volunteer_android.R;

import java.util.List;

/**
 * Shows one row per team, inflated from fragment_team, with the team's name and goals. Tapping
 * either the arrow icon or anywhere on the row passes that row's team bean to teamClicked. The
 * adapter keeps no selection state and acts only as a relay from taps to the callback.
 */
public class TeamsAdapter extends RecyclerView.Adapter<TeamsAdapter.ViewHolder> {

    private final List<TeamsResponseModel.ResultBean> mValues;

    private final TeamsRecyclerViewAdapterCallBack mCallBack;

    public TeamsAdapter(TeamsRecyclerViewAdapterCallBack callBack, List<TeamsResponseModel.ResultBean> items) {

        mValues = items;
        mCallBack = callBack;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_team, parent, false);

        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        TeamsResponseModel.ResultBean bean = mValues.get(position);

        // The name goes through String.valueOf before being set, while the goals are passed to
        // setText directly.
        holder.tv_team_name.setText(String.valueOf(bean.getName()));
        holder.tv_team_goals.setText(bean.getGoals());

        // The arrow and the whole row both report the same bean captured in this bind, so either
        // tap target produces an identical callback.
        holder.next_arrow.setOnClickListener(view -> mCallBack.teamClicked(bean));

        holder.mView.setOnClickListener(view -> mCallBack.teamClicked(bean));

    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView tv_team_name, tv_team_goals;
        public final ImageView next_arrow;
        public TeamsResponseModel.ResultBean mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            tv_team_name = view.findViewById(R.id.tv_team_name);
            tv_team_goals = view.findViewById(R.id.tv_team_goals);
            next_arrow = view.findViewById(R.id.next_arrow);
        }

    }

    /**
     * Receives the team bean of the tapped row. The adapter itself decides nothing about what
     * follows.
     */
    public interface TeamsRecyclerViewAdapterCallBack {

        void teamClicked(TeamsResponseModel.ResultBean team);

    }
}
