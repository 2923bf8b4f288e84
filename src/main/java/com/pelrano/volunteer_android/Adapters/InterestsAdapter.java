/*
 * Shows interest items as a multi-select list. Each tap on a row flips that holder's isSelected
 * flag and swaps the text and background tint between the selected look (white on light green) and
 * the unselected look (light green on white). It then reports the item with its new flag to
 * CallBack. Only the ViewHolder keeps selection state; onBindViewHolder sets the name and listener
 * but not the colors. getItemViewType returns the position, so each row has its own view type and
 * a holder is reused only for its own position.
 */
package com.pelrano.volunteer_android.Adapters;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrano.volunteer_android.Models.ResponseModels.InterestsResponseModel;
import com.pelrano.volunteer_android.R;

import java.util.List;

public class InterestsAdapter extends RecyclerView.Adapter<InterestsAdapter.ViewHolder> {

    private final List<InterestsResponseModel.ResultBean.ItemsBean> mValues;
    private final CallBack mCallBack;

    public InterestsAdapter(CallBack callBack, List<InterestsResponseModel.ResultBean.ItemsBean> items) {
        mValues = items;
        mCallBack = callBack;
    }

    @Override
    public InterestsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.field_row, parent, false);

        return new InterestsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final InterestsAdapter.ViewHolder holder, int position) {
        holder.mItem = mValues.get(position);
        holder.mFieldName.setText(mValues.get(position).getInterest().getArName());

        // The toggle happens in the listener, not at bind time. For example, tapping an unselected
        // row twice reports true and then false.
        holder.mView.setOnClickListener(view -> {
            if (!holder.isSelected) {
                holder.isSelected = true;
                holder.mFieldName.setTextColor(holder.mFieldName.getContext().getColor(R.color.colorWhite));
                holder.mView.getBackground().setColorFilter(ContextCompat.getColor(holder.mFieldName.getContext(), R.color.colorLightGreen), PorterDuff.Mode.MULTIPLY);


            } else {
                holder.isSelected = false;
                holder.mFieldName.setTextColor(holder.mFieldName.getContext().getColor(R.color.colorLightGreen));
                holder.mView.getBackground().setColorFilter(ContextCompat.getColor(holder.mFieldName.getContext(), R.color.colorWhite), PorterDuff.Mode.MULTIPLY);


            }
            // Runs after the flip, so the flag passed is the row's state after this tap.
            mCallBack.updateByInterest(holder.mItem, holder.isSelected);
        });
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
        public final TextView mFieldName;
        public InterestsResponseModel.ResultBean.ItemsBean mItem;
        /**
         * Starts false in the constructor; within this adapter, only the click listener changes it
         * afterwards.
         */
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

    public interface CallBack {
        void updateByInterest(InterestsResponseModel.ResultBean.ItemsBean item, boolean isSelected);
    }


}
