/*
 * Lists qualification categories by name with single selection: row_index marks the selected
 * position, each bind paints that row green and the rest white, and a tap moves row_index, redraws
 * the list and reports the tapped item to the callback. Unlike the plain qualification list, the
 * reported flag is the holder's value from its last bind, not a fresh true.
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

public class QualificationsCategoryAdapter extends RecyclerView.Adapter<QualificationsCategoryAdapter.ViewHolder> {

    private final List<KeyValue> mValues;
    private CallBack mCallBack;
    private Context mContext;
    /**
     * -2 means no row is selected yet, because positions start at 0.
     */
    private int row_index = -2;


    public QualificationsCategoryAdapter(CallBack callBack, List<KeyValue> items, Context context) {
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
                row_index = position;
                // notifyDataSetChanged only schedules the redraw, so the callback below runs
                // before this holder is rebound.
                notifyDataSetChanged();
                // holder.isSelected still holds what the last bind set: true only if this row was
                // already the selected one, so the first tap on a row reports false.
                mCallBack.updateQualificationCategory(holder.mItem, holder.isSelected);
            }
        });

        // Each bind sets isSelected from row_index, so the flag tracks the single selection.
        if (row_index != position) {
            holder.isSelected = false;
            holder.mName.setTextColor(mContext.getResources().getColor(R.color.colorLightGreen));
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
        // Each position has its own view type, so holders never move between rows.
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
        void updateQualificationCategory(KeyValue item, boolean isSelected);
    }
}
