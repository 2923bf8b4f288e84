/*
 * Lists an opportunity's properties as title and value pairs and forwards a tapped row's property,
 * together with the view showing its value, to a listener. Ids and view types both equal the
 * position.
 */
package com.pelrano.volunteer_android.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrano.volunteer_android.Callbacks.OpportunityPropertyListener;
import com.pelrano.volunteer_android.Models.ResponseModels.OpportunityDetailResponseModel;
import com.pelrano.volunteer_android.R;

import java.util.List;

public class OpportunityDetailsAdapter extends RecyclerView.Adapter<OpportunityDetailsAdapter.ViewHolder> {

    private final List<OpportunityDetailResponseModel.ResultBean.PropertiesBean> mValues;
    private final OpportunityPropertyListener listener;

    public OpportunityDetailsAdapter(List<OpportunityDetailResponseModel.ResultBean.PropertiesBean> items, OpportunityPropertyListener listener) {
        mValues = items;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.opportunity_details_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.mContent.setText(mValues.get(position).getValue());
        holder.mTitle.setText(mValues.get(position).getDescription());

        // The content view is passed along so the listener gets the view that shows the value as
        // well as the property itself.
        holder.mView.setOnClickListener(view -> listener.onPropertyItemClicked(mValues.get(position), holder.mContent));
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as id, matching the view type below.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // A distinct view type per position keeps each holder tied to one row; the same layout is
        // inflated for every type.
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mTitle;
        public final TextView mContent;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mTitle = view.findViewById(R.id.details_title);
            mContent = view.findViewById(R.id.details_content);
        }

        @Override
        public String toString() {
            return super.toString();
        }
    }
}
