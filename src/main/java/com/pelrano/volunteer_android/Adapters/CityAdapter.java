/*
 * Shows a list of cities, with each row showing the city's getArName text, and keeps at most one
 * row highlighted. Tapping a row selects it, or deselects it if it was already selected, redraws
 * all rows, and reports the city and the new selection state through updateOpportunitiesByCity.
 * The list is kept as the reference passed to the constructor.
 */
package com.pelrano.volunteer_android.Adapters;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrano.volunteer_android.Models.ResponseModels.CitiesResponseModel;
import com.pelrano.volunteer_android.R;

import java.util.List;

public class CityAdapter extends RecyclerView.Adapter<CityAdapter.ViewHolder> {

    private final List<CitiesResponseModel.ResultBean.ItemsBean> mValues;
    /**
     * Position of the highlighted row. -2 means none, since no position is negative.
     */
    private int row_index = -2;

    private final MyCityRecyclerViewAdapterCallBack mCallBack;

    public CityAdapter(MyCityRecyclerViewAdapterCallBack callback, List<CitiesResponseModel.ResultBean.ItemsBean> items) {
        this.mValues = items;
        this.mCallBack = callback;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.city_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        holder.mName.setText(mValues.get(position).getCity().getArName());

        holder.mView.setOnClickListener(view -> {
            // Example: with nothing selected, tapping row 3 sets row_index to 3 and reports true.
            // Tapping row 3 again sets it to -2 and reports false.
            if (row_index == position) {
                row_index = -2;
            } else
                row_index = position;
            // Flipped before the callback so the callback gets the new state. The rebind triggered
            // by notifyDataSetChanged then sets isSelected again from row_index.
            holder.isSelected = !holder.isSelected;
            notifyDataSetChanged();
            mCallBack.updateOpportunitiesByCity(mValues.get(position), holder.isSelected);

        });

        // Every bind restyles the row either way, so a reused view does not keep a highlight from
        // another position.
        if (row_index != position) {
            holder.isSelected = false;
            holder.mName.setTextColor(holder.mName.getContext().getColor(R.color.colorLightGreen));
            holder.itemView.getBackground().setColorFilter(ContextCompat.getColor(holder.mName.getContext(), R.color.colorWhite), PorterDuff.Mode.MULTIPLY);
        } else {
            holder.isSelected = true;
            holder.mName.setTextColor(holder.mName.getContext().getColor(R.color.colorWhite));
            holder.mView.getBackground().setColorFilter(ContextCompat.getColor(holder.mName.getContext(), R.color.colorLightGreen), PorterDuff.Mode.MULTIPLY);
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

    /**
     * Both item ids and view types equal the position, so each position has its own view type and
     * holders are not reused across positions.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mName;
        public boolean isSelected;

        public ViewHolder(View mView) {
            super(mView);
            this.mView = mView;
            mName = mView.findViewById(R.id.tv_name);
            isSelected = false;
        }

        @Override
        public String toString() {
            return super.toString();
        }
    }

    public interface MyCityRecyclerViewAdapterCallBack {
        void updateOpportunitiesByCity(CitiesResponseModel.ResultBean.ItemsBean city, boolean isSelected);
    }
}
