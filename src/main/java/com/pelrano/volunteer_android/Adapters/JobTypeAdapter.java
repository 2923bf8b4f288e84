/*
 * Shows KeyValue entries by name as a single-choice list and reports taps through
 * CallBack.updateJobType. A tap stores the tapped position in row_index and calls
 * notifyDataSetChanged. The binds that follow give that row white text on a light-green tint with
 * isSelected true, and reset every other row to light-green text on white. Colors are resolved
 * from the Context passed to the constructor, not from the row views. getItemViewType returns the
 * position, so a holder is reused only for the same row.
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

public class JobTypeAdapter extends RecyclerView.Adapter<JobTypeAdapter.ViewHolder> {

    private final List<KeyValue> mValues;
    private CallBack mCallBack;
    private Context mContext;


    /**
     * -2 matches no row, since positions start at 0, so nothing is highlighted until the first
     * tap.
     */
    private int row_index = -2;

    public JobTypeAdapter(CallBack callBack, List<KeyValue> items, Context context) {
        mValues = items;
        mCallBack = callBack;
        mContext = context;
    }

    @Override
    public JobTypeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.city_row, parent, false);

        return new JobTypeAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final JobTypeAdapter.ViewHolder holder, final int position) {
        holder.mItem = mValues.get(position);
        holder.mName.setText(mValues.get(position).getName());

        // The listener reads holder.isSelected right after notifyDataSetChanged, which only
        // schedules the rebind. The callback therefore gets the flag from before the tap: false
        // for a newly tapped row and true for a repeat tap on the selected one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                row_index = position;
                notifyDataSetChanged();

                mCallBack.updateJobType(holder.mItem, holder.isSelected);

            }
        });


        // Every branch writes the text color, the tint and the flag, so recycled views do not keep
        // a stale highlight.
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

    /**
     * An inner (non-static) class, so each holder keeps a reference to its adapter instance.
     */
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
        void updateJobType(KeyValue item, boolean isSelected);
    }


}
