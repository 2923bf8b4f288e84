/*
 * Shows an organization's opportunities read-only, one row each with name, a status label and
 * start and end dates, and no click handling.
 */
package com.pelrano.volunteer_android.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrano.volunteer_android.Models.ResponseModels.OrganizationDetailResponseModel;
import com.pelrano.volunteer_android.R;

import java.util.List;

public class OrganizationOpportunityAdapter extends RecyclerView.Adapter<OrganizationOpportunityAdapter.ViewHolder> {

    private final List<OrganizationDetailResponseModel.Result.Opportunities> mValues;

    public OrganizationOpportunityAdapter(List<OrganizationDetailResponseModel.Result.Opportunities> items) {
        mValues = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.organization_opportunity_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Each bind reads the item straight from the list; the holder keeps no reference to it.
        OrganizationDetailResponseModel.Result.Opportunities item = mValues.get(position);
        holder.title.setText(item.getName());
        // Status codes 1 to 4 map to fixed Arabic labels; for any other code setText is not
        // called, so the view keeps whatever text it already had.
        if (item.getStatus() == 1) {
            holder.status.setText("قادمة");
        } else if (item.getStatus() == 2) {
            holder.status.setText("قائمة");
        } else if (item.getStatus() == 3) {
            holder.status.setText("منتهية");
        } else if (item.getStatus() == 4) {
            holder.status.setText("معلق");
        }
        // Keeps only the text before the first T, so a value shaped like yyyy-MM-ddTHH:mm:ss shows
        // as yyyy-MM-dd; a value with no T is shown whole.
        holder.startDate.setText(item.getStartDate().split("T")[0]);
        holder.endDate.setText(item.getEndDate().split("T")[0]);
    }

    @Override
    public int getItemCount() {
        // One row per opportunity; an empty list shows no rows.
        return mValues.size();
    }

    /**
     * Holds the four TextViews looked up once, so a bind only has to set their text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView title;
        public final TextView status;
        public final TextView startDate;
        public final TextView endDate;


        public ViewHolder(View view) {
            super(view);
            mView = view;
            title = view.findViewById(R.id.tv_op_name);
            status = view.findViewById(R.id.status);
            startDate = view.findViewById(R.id.start_date);
            endDate = view.findViewById(R.id.end_date);
        }

        @Override
        public String toString() {
            return super.toString();
        }
    }
}
