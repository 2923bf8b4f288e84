/*
 * Shows selectable field names; tapping a row toggles its selected look and reports the field with
 * its new state to a callback. Selection lives on each holder rather than in the adapter and
 * starts false when the holder is created; binding sets only the name and the click listener, so
 * it never resets that flag.
 */
package com.pelrano.volunteer_android.Adapters;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrano.volunteer_android.Models.ResponseModels.GetFieldsResponseModel;
import com.pelrano.volunteer_android.R;

import java.util.List;

public class MyFieldRecyclerViewAdapter extends RecyclerView.Adapter<MyFieldRecyclerViewAdapter.ViewHolder> {

    private final List<GetFieldsResponseModel.ResultBean.ItemsBean> mValues;
    private final MyFieldRecyclerViewAdapterCallBack mCallBack;

    public MyFieldRecyclerViewAdapter(MyFieldRecyclerViewAdapterCallBack callBack, List<GetFieldsResponseModel.ResultBean.ItemsBean> items) {
        mValues = items;
        mCallBack = callBack;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.field_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids follow positions rather than items.
        return position;
    }

    // One view type per position, so a holder's selection state is never reused for another row
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.mFieldName.setText(mValues.get(position).getField().getArName());

        holder.mView.setOnClickListener(view -> {

            // Selected: white text on a background multiplied by light green. Unselected: light
            // green text, with the background multiplied by white, which leaves its colours
            // unchanged.
            if (!holder.isSelected) {
                holder.isSelected = true;
                holder.mFieldName.setTextColor(holder.mFieldName.getContext().getColor(R.color.colorWhite));
                holder.mView.getBackground().setColorFilter(ContextCompat.getColor(holder.mFieldName.getContext(), R.color.colorLightGreen), PorterDuff.Mode.MULTIPLY);

            } else {
                holder.isSelected = false;
                holder.mFieldName.setTextColor(holder.mFieldName.getContext().getColor(R.color.colorLightGreen));
                holder.mView.getBackground().setColorFilter(ContextCompat.getColor(holder.mFieldName.getContext(), R.color.colorWhite), PorterDuff.Mode.MULTIPLY);

            }
            // The callback runs after the flag changes, so it gets the new state: true on the
            // first tap of a holder, false on the second.
            mCallBack.updateOpportunities(mValues.get(position), holder.isSelected);
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mFieldName;
        /**
         * Changed only by row taps; binding does not touch it.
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

    public interface MyFieldRecyclerViewAdapterCallBack {
        void updateOpportunities(GetFieldsResponseModel.ResultBean.ItemsBean item, boolean isSelected);
    }
}
