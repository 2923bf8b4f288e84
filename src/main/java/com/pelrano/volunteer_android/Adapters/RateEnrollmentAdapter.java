/*
 * Shows a list of rating criteria, each row with two text views and a thumbs-up and a thumbs-down
 * icon, and reports each vote to the callback given at construction. Binding fills both texts from
 * the row's criterion and attaches click listeners. Each listener swaps the two icons to show the
 * chosen side, then calls update with the row position and a rating. The adapter keeps no vote
 * values of its own; any record of the ratings is left to the callback's owner.
 */
package com.pelrano.volunteer_android.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrano.volunteer_android.Models.ResponseModels.RatingCriteriaResponseModel;
import com.pelrano.volunteer_android.R;

import java.util.List;

public class RateEnrollmentAdapter extends RecyclerView.Adapter<RateEnrollmentAdapter.ViewHolder> {

    private final List<RatingCriteriaResponseModel.ResultBean.ItemsBean> mValues;

    private final RateOnClickRecyclerViewAdapterCallBack mCallBack;

    public RateEnrollmentAdapter(List<RatingCriteriaResponseModel.ResultBean.ItemsBean> items, RateOnClickRecyclerViewAdapterCallBack callBack) {
        mValues = items;
        mCallBack = callBack;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rate_list_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        holder.ratingCriteriaName.setText(mValues.get(position).getRatingCriteria().getEnDescription());
        holder.description.setText(mValues.get(position).getRatingCriteria().getEnDescription());

        // Choosing thumbs-up shows its selected icon and resets thumbs-down to the plain icon, so
        // at most one side of a row looks chosen after a tap.
        holder.thumbsUp.setOnClickListener(view -> {

            holder.thumbsUp.setImageResource(R.drawable.thumbsup_selected_icon);
            holder.thumbsDown.setImageResource(R.drawable.thumbsdown_icon);

            // A rating of 1 stands for thumbs-up. The position is the one this holder was bound
            // to, which indexes mValues.
            mCallBack.update(position, 1);

        });

        holder.thumbsDown.setOnClickListener(view -> {

            holder.thumbsUp.setImageResource(R.drawable.thumbsup_icon);
            holder.thumbsDown.setImageResource(R.drawable.thumbsdown_selected_icon);

            // A rating of 0 stands for thumbs-down. Example: tapping up and then down on row 2
            // sends update(2, 1) and then update(2, 0).
            mCallBack.update(position, 0);

        });
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView ratingCriteriaName;
        public ImageView thumbsUp;
        public final TextView description;
        public ImageView thumbsDown;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            ratingCriteriaName = view.findViewById(R.id.tv_name);
            thumbsUp = view.findViewById(R.id.iv_thumbsUp);
            description = view.findViewById(R.id.tv_description);
            thumbsDown = view.findViewById(R.id.iv_thumbsDown);
        }

    }

    /**
     * Receives each vote with the row position and a rating of 1 or 0.
     */
    public interface RateOnClickRecyclerViewAdapterCallBack {

        void update(int position, int rating);

    }
}
