/*
 * Lists cities by Arabic name with single selection: row_index is the one selected position, and
 * every bind paints a row green if it matches and white otherwise. A tap stores the row's
 * position, redraws the whole list so the previous selection is repainted, then reports the city
 * through the callback as selected.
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

public class ProfileCityAdapter extends RecyclerView.Adapter<ProfileCityAdapter.ViewHolder> {

    private final List<CitiesResponseModel.ResultBean.ItemsBean> mValues;
    private MyCityRecyclerViewAdapterCallBack mCallBack;
    /**
     * -2 means nothing is selected; positions are never negative, so no row matches until the
     * first tap.
     */
    private int row_index = -2;

    public interface MyCityRecyclerViewAdapterCallBack {
        void updateProfileCity(CitiesResponseModel.ResultBean.ItemsBean city, boolean isSelected);
    }

    public ProfileCityAdapter(MyCityRecyclerViewAdapterCallBack callBack, List<CitiesResponseModel.ResultBean.ItemsBean> items) {
        mValues = items;
        mCallBack = callBack;
    }

    public ProfileCityAdapter(List<CitiesResponseModel.ResultBean.ItemsBean> items) {
        mValues = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.city_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mItem = mValues.get(position);
        holder.mName.setText(mValues.get(position).getCity().getArName());
        holder.itemView.setOnClickListener(view -> {
            // Stores the position captured when this row was bound; since every row is rebound
            // after a tap, each listener holds its current position.
            row_index = position;
            // The tapped row is the selection now, so the callback is told it is selected.
            holder.isSelected = true;
            // Rebinds every row so the branch below repaints both the old and the new selection;
            // for example, with row 1 selected, tapping row 3 sets row_index to 3, and then row 1
            // turns white and row 3 green.
            notifyDataSetChanged();
            mCallBack.updateProfileCity(holder.mItem, holder.isSelected);
        });

        // Tapping the selected row again leaves row_index as it is, so a row cannot be deselected
        // by tapping it.
        if (row_index != position) {
            holder.isSelected = false;
            holder.mName.setTextColor(holder.mName.getContext().getColor(R.color.colorLightGreen));
            holder.itemView.getBackground().setColorFilter(ContextCompat.getColor(holder.mName.getContext(), R.color.colorWhite), PorterDuff.Mode.MULTIPLY);
        } else {
            holder.isSelected = true;
            holder.mName.setTextColor(holder.mName.getContext().getColor(R.color.colorWhite));
            holder.itemView.getBackground().setColorFilter(ContextCompat.getColor(holder.mName.getContext(), R.color.colorLightGreen), PorterDuff.Mode.MULTIPLY);
        }

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is never reused for another row.
        return position;
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mName;
        public CitiesResponseModel.ResultBean.ItemsBean mItem;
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

}
