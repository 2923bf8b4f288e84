/*
 * Shows a list of KeyValue shift entries by name as independent toggle rows. A tap flips the
 * holder's isSelected flag and repaints the row: white text on a light-green tinted background
 * when selected, light-green text on a white tint when not. It then hands the entry and its new
 * state to the callback. Selection is stored only in the holders, and each position has its own
 * view type and so its own holders. Any set of chosen shifts is built by the callback's owner.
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

import com.pelrano.volunteer_android.Models.KeyValue;
import com.pelrano.volunteer_android.R;

import java.util.List;

public class ShiftsAdapter extends RecyclerView.Adapter<ShiftsAdapter.ViewHolder> {

    /**
     * Context used to resolve colours in the click handler.
     */
    private Context mContext;

    private final List<KeyValue> mValues;

    private ShiftDaysAdapterCallBack mCallBack;

    /**
     * Declared separately from ShiftDaysAdapter's interface of the same name. It receives the
     * tapped KeyValue and whether that entry is now selected.
     */
    public interface ShiftDaysAdapterCallBack {

        void updateShift(KeyValue shift, boolean isSelected);

    }

    public ShiftsAdapter(ShiftDaysAdapterCallBack callBack, List<KeyValue> items, Context context) {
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
        holder.mFieldName.setText(holder.mItem.getName());

        holder.mView.setOnClickListener(view -> {

            // isSelected begins false, so taps alternate between selecting and deselecting the
            // row.
            if (!holder.isSelected) {

                holder.isSelected = true;
                holder.mFieldName.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
                holder.mView.getBackground().setColorFilter(ContextCompat.getColor(mContext, R.color.colorLightGreen), PorterDuff.Mode.MULTIPLY);

            } else {

                holder.isSelected = false;
                holder.mFieldName.setTextColor(mContext.getResources().getColor(R.color.colorLightGreen));
                holder.mView.getBackground().setColorFilter(ContextCompat.getColor(mContext, R.color.colorWhite), PorterDuff.Mode.MULTIPLY);

            }

            // Sent after the flip. Example: tapping one entry twice sends (entry, true) and then
            // (entry, false).
            mCallBack.updateShift(holder.mItem, holder.isSelected);

        });

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // A distinct view type per position keeps each row's isSelected flag with that row when
        // scrolling.
        return position;
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mFieldName;
        public KeyValue mItem;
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
