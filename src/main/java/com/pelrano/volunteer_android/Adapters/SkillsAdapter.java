/*
 * Shows skills as independent toggle rows, each labelled with its skill's getArName text. A tap
 * flips the holder's isSelected flag and repaints the row: white text on a light-green tinted
 * background when selected, light-green text on white when not. It then reports the skill item and
 * its new state through updateBySkills. The adapter stores selection only in the holders, and each
 * position has its own view type and so its own holders. Any collection of chosen skills is built
 * by the callback's owner.
 */
package com.pelrano.volunteer_android.Adapters;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrano.volunteer_android.Models.ResponseModels.SkillsResponseModel;
import com.pelrano.volunteer_android.R;

import java.util.List;

public class SkillsAdapter extends RecyclerView.Adapter<SkillsAdapter.ViewHolder> {

    private final List<SkillsResponseModel.ResultBean.ItemsBean> mValues;

    private final CallBack mCallBack;

    /**
     * Receives each toggled skill item together with whether it is now selected.
     */
    public interface CallBack {

        void updateBySkills(SkillsResponseModel.ResultBean.ItemsBean item, boolean isSelected);

    }

    public SkillsAdapter(CallBack callBack, List<SkillsResponseModel.ResultBean.ItemsBean> items) {
        mValues = items;
        mCallBack = callBack;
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
        holder.mFieldName.setText(mValues.get(position).getSkill().getArName());

        holder.mView.setOnClickListener(view -> {

            if (!holder.isSelected) {

                holder.isSelected = true;
                // Colours are resolved through the text view's own context, so the adapter needs
                // no Context field.
                holder.mFieldName.setTextColor(holder.mFieldName.getContext().getColor(R.color.colorWhite));
                holder.mView.getBackground().setColorFilter(ContextCompat.getColor(holder.mFieldName.getContext(), R.color.colorLightGreen), PorterDuff.Mode.MULTIPLY);

            } else {

                // Second tap path: isSelected was true, so the row returns to its unselected
                // colours.
                holder.isSelected = false;
                holder.mFieldName.setTextColor(holder.mFieldName.getContext().getColor(R.color.colorLightGreen));
                holder.mView.getBackground().setColorFilter(ContextCompat.getColor(holder.mFieldName.getContext(), R.color.colorWhite), PorterDuff.Mode.MULTIPLY);

            }

            // Sent after the flip, so the flag is the new state. Example: two taps on one skill
            // send (item, true) and then (item, false).
            mCallBack.updateBySkills(holder.mItem, holder.isSelected);

        });

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position keeps one holder type per row, so a row's isSelected flag is not
        // carried over to another row.
        return position;
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mFieldName;
        public SkillsResponseModel.ResultBean.ItemsBean mItem;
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
