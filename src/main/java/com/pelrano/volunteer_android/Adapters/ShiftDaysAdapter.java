/*
 * Shows one row per shift day. Each item is a list of shift entries grouped under that day, and
 * the row is labelled with the date string of the list's first entry. Rows toggle independently. A
 * tap flips the holder's isSelected flag and repaints the row as selected (white text on a
 * light-green tinted background) or unselected (light-green text on white). It then passes the row
 * index, the day's whole shift list and the new state to the callback. The adapter keeps the
 * selection only in the holders, and each position has its own view type and so its own holders.
 */
package com.pelrano.volunteer_android.Adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrano.volunteer_android.Models.ResponseModels.OpportunityDetailResponseModel;
import com.pelrano.volunteer_android.R;

import java.util.List;

public class ShiftDaysAdapter extends RecyclerView.Adapter<ShiftDaysAdapter.ViewHolder> {

    /**
     * Context used to resolve the text and background colours inside the click handler.
     */
    private Context mContext;

    private final List<List<OpportunityDetailResponseModel.ResultBean.GroupedOpportunityShiftsBean>> mValues;

    private ShiftDaysAdapterCallBack mCallBack;

    public interface ShiftDaysAdapterCallBack {

        /**
         * Receives the day's index, all of that day's shifts and whether the day is now selected.
         */
        void updateShiftDays(int shiftDayIndex, List<OpportunityDetailResponseModel.ResultBean.GroupedOpportunityShiftsBean> shifts, boolean isSelected);

    }

    public ShiftDaysAdapter(ShiftDaysAdapterCallBack callBack, List<List<OpportunityDetailResponseModel.ResultBean.GroupedOpportunityShiftsBean>> items, Context context) {
        this.mValues = items;
        this.mCallBack = callBack;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.field_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mItem = mValues.get(position);
        // Every inner list must hold at least one entry, because the label reads element 0 and an
        // empty list throws IndexOutOfBoundsException.
        holder.mFieldName.setText(holder.mItem.get(0).getDateString());

        holder.mView.setOnClickListener(view -> {

            // isSelected starts false in the constructor, so the first tap on a row selects it and
            // the second deselects it.
            if (!holder.isSelected) {

                holder.isSelected = true;
                holder.mFieldName.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
                holder.mView.getBackground().setColorFilter(ContextCompat.getColor(mContext, R.color.colorLightGreen), PorterDuff.Mode.MULTIPLY);

            } else {
                holder.isSelected = false;
                holder.mFieldName.setTextColor(mContext.getResources().getColor(R.color.colorLightGreen));
                holder.mView.getBackground().setColorFilter(ContextCompat.getColor(mContext, R.color.colorWhite), PorterDuff.Mode.MULTIPLY);

            }

            // The call runs after the flag is flipped, so it receives the new state. Example:
            // tapping day 2 twice sends (2, list, true) and then (2, list, false).
            mCallBack.updateShiftDays(position, holder.mItem, holder.isSelected);

        });

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type keeps each holder, and the isSelected flag it
        // carries, tied to one row.
        return position;
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mFieldName;
        public List<OpportunityDetailResponseModel.ResultBean.GroupedOpportunityShiftsBean> mItem;
        public boolean isSelected;

        public ViewHolder(View view) {

            super(view);
            mView = view;
            mFieldName = view.findViewById(R.id.tv_field_name);
            isSelected = false;

        }

        @Override
        public String toString() {
            return super.toString();
        }
    }
}
