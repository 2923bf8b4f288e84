/*
 * Shows volunteering opportunities as rows with organisation, name, remaining seats, city, date
 * range and image, and sends the tapped item to a callback. getItemViewType returns the position,
 * so each row has its own view type and RecyclerView reuses a holder only for that same position;
 * onCreateViewHolder ignores the type and always inflates the same layout. setData replaces the
 * contents through a DiffUtil comparison.
 */
package com.pelrano.volunteer_android.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrano.volunteer_android.Callbacks.OpportunitiesDiffUtilCallBack;
import com.pelrano.volunteer_android.Models.ResponseModels.GetOpportunityResponseModel;
import com.pelrano.volunteer_android.MyLib.MyLib;
import com.pelrano.volunteer_android.R;

import java.util.ArrayList;

public class OpportunityAdapter extends RecyclerView.Adapter<OpportunityAdapter.ViewHolder> {

    /**
     * The list passed to the constructor; each instance keeps its own.
     */
    public final ArrayList<GetOpportunityResponseModel.ResultBean.ItemsBean> mValues;

    private final OpportunityClickedRecyclerViewAdapterCallBack mCallBack;

    public OpportunityAdapter(ArrayList<GetOpportunityResponseModel.ResultBean.ItemsBean> items, OpportunityClickedRecyclerViewAdapterCallBack callBack) {
        mValues = items;
        mCallBack = callBack;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_opportunity, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        holder.mOrganizationName.setText(mValues.get(position).getOrganizationName());
        // Seats text is the remaining capacity, a space, then the seats string: a capacity of 12
        // gives 12 followed by that word.
        holder.seats.setText(mValues.get(position).getRemainingCapacity() + " " + holder.seats.getContext().getString(R.string.seats));
        // A null city falls back to the no_result string instead of showing empty.
        holder.location.setText(mValues.get(position).getCity() != null ? mValues.get(position).getCity() : holder.location.getContext().getString(R.string.no_result));
        // Reads start - end, then the days string, a colon and the total in brackets; a total of 5
        // ends with ": 5)".
        holder.tv_days.setText(mValues.get(position).getStartDate() + " - " + mValues.get(position).getEndDate() + " (" + holder.tv_days.getContext().getString(R.string.days) + ": " + mValues.get(position).getTotalDays() + ")");
        holder.tv_opp_name.setText(mValues.get(position).getName());

        // The main image path is loaded through the app's Glide helper, with the logo drawable
        // passed as its resource argument.
        MyLib.GLIDE_IMAGE.setImageGlide(holder.opportunityImage.getContext(), mValues.get(position).getMainImagePath(),
                R.drawable.nvp_new_logo, holder.opportunityImage);


        holder.mView.setOnClickListener(view -> {
            // The item is fetched at tap time using the position captured at bind.
            mCallBack.goToOpportunityDetail(mValues.get(position));
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Replaces this adapter's list in place. The argument must not be that same list, since
     * clear() runs before addAll.
     */
    public void setData(ArrayList<GetOpportunityResponseModel.ResultBean.ItemsBean> list) {

        // The held list is the caller's list, so the caller sees it cleared and refilled.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new OpportunitiesDiffUtilCallBack(list, mValues));
        diffResult.dispatchUpdatesTo(this);

        mValues.clear();
        mValues.addAll(list);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes when it moves.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mOrganizationName;
        public final TextView seats;
        public final TextView location;
        public final TextView tv_days;
        public final TextView tv_opp_name;
        public final ImageView opportunityImage;
        public final View headerLinearLayout;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            seats = view.findViewById(R.id.tv_opportunity_seats);
            location = view.findViewById(R.id.tv_location);
            tv_days = view.findViewById(R.id.tv_days);
            tv_opp_name = view.findViewById(R.id.opp_name);
            opportunityImage = view.findViewById(R.id.iv_opportunity_image);
            mOrganizationName = view.findViewById(R.id.tv_opportunity_name);
            headerLinearLayout = view.findViewById(R.id.header_linearlayout);
        }

        @Override
        public String toString() {
            return super.toString();
        }
    }

    /**
     * Receives the whole item rather than its position.
     */
    public interface OpportunityClickedRecyclerViewAdapterCallBack {
        void goToOpportunityDetail(GetOpportunityResponseModel.ResultBean.ItemsBean item);
    }
}
