/*
 * Shows regions as a single-choice list, labelling each row with the getArName text of its region.
 * The field row_index holds the tapped position. A tap stores that position, calls
 * notifyDataSetChanged so every row is rebound, and then passes the row's item and its holder's
 * isSelected flag to the callback. Binding paints the row at row_index with white text on a
 * light-green tinted background, and every other row with light-green text on white, resetting
 * each holder's isSelected to match.
 */
package com.pelrano.volunteer_android.Adapters;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrano.volunteer_android.Models.ResponseModels.RegionsResponseModel;
import com.pelrano.volunteer_android.R;

import java.util.List;

public class RegionAdapter extends RecyclerView.Adapter<RegionAdapter.ViewHolder> {

    private final List<RegionsResponseModel.ResultBean.ItemsBean> mValues;

    private final RegionAdapterCallBack mCallBack;

    /**
     * Index of the highlighted row. The value -2 is never a valid position, so no row is
     * highlighted before the first tap.
     */
    private int row_index = -2;

    public interface RegionAdapterCallBack {

        void update(RegionsResponseModel.ResultBean.ItemsBean region, boolean isSelected);

    }

    public RegionAdapter(RegionAdapterCallBack callBack, List<RegionsResponseModel.ResultBean.ItemsBean> items) {
        mValues = items;
        mCallBack = callBack;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.city_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.mItem = mValues.get(position);
        holder.mName.setText(mValues.get(position).getRegion().getArName());

        holder.itemView.setOnClickListener(view -> {

            row_index = position;

            // Rebinding every row is what clears the highlight of the previously tapped row.
            // Repainting only the tapped row would leave two rows highlighted.
            notifyDataSetChanged();

            // The item comes from the holder, which the bind above filled from mValues at this
            // position.
            mCallBack.update(holder.mItem, holder.isSelected);

        });

        // Example: after a tap on position 3, row_index is 3. On rebind, row 3 takes the else
        // branch, and rows 0, 1, 2, 4 and onward take this branch and lose any highlight. Tapping
        // row 3 again keeps it selected, because row_index does not change.
        if (row_index != position) {

            holder.isSelected = false;
            holder.mName.setTextColor(holder.mName.getContext().getColor(R.color.colorLightGreen));
            // MULTIPLY tints the row's background drawable by the given colour. White leaves the
            // drawable's colours unchanged, while light green tints it.
            holder.itemView.getBackground().setColorFilter(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorWhite), PorterDuff.Mode.MULTIPLY);

        } else {

            holder.isSelected = true;
            holder.mName.setTextColor(holder.mName.getContext().getColor(R.color.colorWhite));
            holder.itemView.getBackground().setColorFilter(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorLightGreen), PorterDuff.Mode.MULTIPLY);

        }

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so holders are not shared between different rows.
        return position;
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mName;
        public boolean isSelected;
        public RegionsResponseModel.ResultBean.ItemsBean mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mName = view.findViewById(R.id.tv_name);
            isSelected = false;
        }

        @Override
        public String toString() {
            return super.toString();
        }
    }
}
