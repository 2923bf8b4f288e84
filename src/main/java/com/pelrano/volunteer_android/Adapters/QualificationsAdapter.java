/*
 * Lists qualifications by name with single selection, in the same scheme as the city list:
 * row_index holds the selected position, each bind paints that row green and the others white, and
 * a tap moves row_index, redraws the list and reports the item to the callback as selected. Colors
 * are looked up through the Context given at construction.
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

public class QualificationsAdapter extends RecyclerView.Adapter<QualificationsAdapter.ViewHolder> {

    private final List<KeyValue> mValues;
    private CallBack mCallBack;
    private Context mContext;
    /**
     * -2 stands for no selection, since no position is negative.
     */
    private int row_index = -2;


    public QualificationsAdapter(CallBack callBack, List<KeyValue> items, Context context) {
        mValues = items;
        mCallBack = callBack;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.city_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.mItem = mValues.get(position);
        holder.mName.setText(mValues.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is final and captured at bind time; notifyDataSetChanged rebinds every
                // row, so each listener gets its position afresh.
                row_index = position;
                // The tapped row is the selection now, so the callback is told it is selected.
                holder.isSelected = true;
                // Redraws all rows, so on their next bind the previous selection turns white and
                // this one green.
                notifyDataSetChanged();
                mCallBack.updateQualification(holder.mItem, holder.isSelected);
            }
        });

        // Each bind sets isSelected from row_index, so after a bind the flag matches the single
        // selection, not earlier taps.
        if (row_index != position) {
            holder.isSelected = false;
            holder.mName.setTextColor(mContext.getResources().getColor(R.color.colorLightGreen));
            // MULTIPLY with white leaves the white background as it is, while light green in the
            // other branch tints it.
            holder.itemView.getBackground().setColorFilter(ContextCompat.getColor(mContext, R.color.colorWhite), PorterDuff.Mode.MULTIPLY);

        } else {
            holder.isSelected = true;
            holder.mName.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
            holder.itemView.getBackground().setColorFilter(ContextCompat.getColor(mContext, R.color.colorLightGreen), PorterDuff.Mode.MULTIPLY);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // A distinct view type per position keeps each holder on one row.
        return position;
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mName;
        public KeyValue mItem;
        public boolean isSelected;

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

    public interface CallBack {
        void updateQualification(KeyValue item, boolean isSelected);
    }
}
