/*
 * Shows field items as a single-choice list of names. Tapping a row stores its position in
 * row_index, requests a full rebind and passes the item to FieldsAdapterCallBack. On each bind,
 * the row whose position equals row_index gets white text on a light-green tint and isSelected
 * true, and every other row is reset to light-green text on white. getItemViewType returns the
 * position, so each row has its own view type and a holder is reused only for the same position.
 */
package com.pelrano.volunteer_android.Adapters;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrano.volunteer_android.Models.ResponseModels.GetFieldsResponseModel;
import com.pelrano.volunteer_android.R;

import java.util.List;

public class FieldsAdapter extends RecyclerView.Adapter<FieldsAdapter.ViewHolder> {

    private final List<GetFieldsResponseModel.ResultBean.ItemsBean> mValues;
    private final FieldsAdapter.FieldsAdapterCallBack mCallBack;

    /**
     * Position of the selected row. -2 matches no position, since positions start at 0, so no row
     * is selected until the first tap.
     */
    private int row_index = -2;

    public FieldsAdapter(FieldsAdapter.FieldsAdapterCallBack callBack, List<GetFieldsResponseModel.ResultBean.ItemsBean> items) {
        mValues = items;
        mCallBack = callBack;
    }

    @Override
    public FieldsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.city_row, parent, false);

        return new FieldsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FieldsAdapter.ViewHolder holder, final int position) {

        holder.mItem = mValues.get(position);
        holder.mName.setText(mValues.get(position).getField().getArName());

        // notifyDataSetChanged only schedules a rebind, so holder.isSelected read after it still
        // holds the value from the last bind. It is false when tapping an unselected row and true
        // when tapping the row that is already selected.
        holder.itemView.setOnClickListener(view -> {
            row_index = position;
            notifyDataSetChanged();
            mCallBack.update(holder.mItem, holder.isSelected);
        });


        // Both branches set every visual property, so the rebind after another row is tapped
        // clears the old highlight. MULTIPLY tints the row's existing background drawable rather
        // than replacing it.
        if (row_index != position) {

            holder.isSelected = false;
            holder.mName.setTextColor(holder.mName.getContext().getColor(R.color.colorLightGreen));
            holder.itemView.getBackground().setColorFilter(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorWhite), PorterDuff.Mode.MULTIPLY);

        } else {
            holder.isSelected = true;
            holder.mName.setTextColor(holder.mName.getContext().getColor(R.color.colorWhite));
            holder.itemView.getBackground().setColorFilter(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorLightGreen), PorterDuff.Mode.MULTIPLY);

        }

    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mName;
        public ImageView iv_add;
        public GetFieldsResponseModel.ResultBean.ItemsBean mItem;
        public boolean isSelected;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mName = view.findViewById(R.id.tv_name);
            isSelected = false;
            iv_add=view.findViewById(R.id.iv_add);



        }

        @Override
        public String toString() {
            return super.toString();
        }
    }

    /**
     * Receives the tapped item and the selection flag the holder had before the tap took effect.
     */
    public interface FieldsAdapterCallBack {
        void update(GetFieldsResponseModel.ResultBean.ItemsBean item, boolean isSelected);
    }

}
