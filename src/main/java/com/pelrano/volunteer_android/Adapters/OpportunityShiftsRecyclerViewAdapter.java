/*
 * Renders each day of an opportunity as one row: the row shows the date of its first shift and one
 * generated button per shift, or a no-result label when the day's list is empty. The adapter holds
 * a list of per-day shift lists, and onBindViewHolder rebuilds a row's buttons every time it
 * binds. Shifts that are reserved, approved, completed or full get a gray button with no click
 * handling. Every other button toggles its own selected look and reports the shift and its new
 * state through the callback, which keeps the resulting selection.
 */
package com.pelrano.volunteer_android.Adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrano.volunteer_android.Models.ResponseModels.OpportunityDetailResponseModel;
import com.pelrano.volunteer_android.R;
import com.pelrano.volunteer_android.Utils.ShiftStatus;

import java.util.List;

public class OpportunityShiftsRecyclerViewAdapter extends RecyclerView.Adapter<OpportunityShiftsRecyclerViewAdapter.ViewHolder> {

    /**
     * One entry per row, each entry being that row's shifts; an empty entry gives the no-result
     * state.
     */
    private final List<List<OpportunityDetailResponseModel.ResultBean.GroupedOpportunityShiftsBean>> mValues;
    private final OpportunityShiftsRecyclerViewAdapterCallBack mCallBack;
    private final Context mContext;

    public interface OpportunityShiftsRecyclerViewAdapterCallBack {
        /**
         * Called after each toggle with the tapped shift and whether its button is now selected,
         * so the receiver can add or remove it.
         */
        void updateOpportunityShiftsList(OpportunityDetailResponseModel.ResultBean.GroupedOpportunityShiftsBean groupedOpportunityShiftsBean, boolean isSelected);
    }

    public OpportunityShiftsRecyclerViewAdapter(OpportunityShiftsRecyclerViewAdapterCallBack callBack,
                                                List<List<OpportunityDetailResponseModel.ResultBean.GroupedOpportunityShiftsBean>> items,
                                                Context context) {
        mValues = items;
        mCallBack = callBack;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.opportunity_shifts_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mItem = mValues.get(position);
        // The date comes from the first shift, so all shifts in a row are taken to share it; an
        // empty row leaves the date text untouched.
        if (holder.mItem.size() > 0) {
            holder.mDate.setText(holder.mItem.get(0).getDateString());
        }
        if (holder.mItem.size() == 0) {
            holder.tv_no_result.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the row's space while hiding the time buttons.
            holder.opp_shifts_times_section.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_no_result.setVisibility(View.INVISIBLE);
            holder.opp_shifts_times_section.setVisibility(View.VISIBLE);
            // A holder can be bound more than once, so earlier buttons are cleared before new ones
            // are added; without this they would pile up. Recreating the buttons also drops any
            // selected look they had.
            holder.opp_shifts_times_section.removeAllViews();
            for (int i = 0; i < holder.mItem.size(); i++) {
                Button btnTag = new Button(mContext);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // The margin and padding values here are raw pixels, not dp, so their on-screen
                // size changes with screen density.
                params.setMargins(16, 0, 0, 2);
                btnTag.setGravity(Gravity.CENTER);
                btnTag.setBackgroundResource(R.drawable.button_radius_white);
                btnTag.setTextColor(mContext.getResources().getColor(R.color.colorLightGreen));
                // The button id is the shift's index, used by the click listener to find the shift
                btnTag.setId(i);
                btnTag.setPadding(60, 0, 60, 0);
                btnTag.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/NeoSansArabic-Bold.ttf"));
                btnTag.setText(holder.mItem.get(i).getStartTime() + " - " + holder.mItem.get(i).getEndTime());

                btnTag.setLayoutParams(params);
                holder.opp_shifts_times_section.addView(btnTag);

                // Shifts not flagged addToFilter still take their slot in the row but are hidden
                // as INVISIBLE, so the spacing of the others does not shift.
                if (holder.mItem.get(i).isAddToFilter()) {
                    btnTag.setVisibility(View.VISIBLE);
                } else {
                    btnTag.setVisibility(View.INVISIBLE);
                }

                // A shift cannot be picked when the user already holds it in one of these states
                // or when no capacity is left, and such a button gets no click listener. For
                // example, a remaining capacity of 0 gives the gray button whatever the status.
                if (holder.mItem.get(i).getShiftStatus() == ShiftStatus.RESERVED.getValue()
                        || holder.mItem.get(i).getShiftStatus() == ShiftStatus.APPROVED.getValue()
                        || holder.mItem.get(i).getShiftStatus() == ShiftStatus.Completed.getValue()
                        || holder.mItem.get(i).getRemainingCapacity() <= 0) {
                    btnTag.setBackground(mContext.getDrawable(R.drawable.button_radius_gray));
                    btnTag.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
                } else {
                    btnTag.setOnClickListener(view -> {
                        // Each button keeps its own selected state, so every shift in a row is
                        // toggled on its own.
                        if (!btnTag.isSelected()) {
                            btnTag.setSelected(true);
                            btnTag.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
                            // MULTIPLY with light green tints the white background green; the
                            // other branch multiplies by white, which leaves the drawable's colors
                            // as they are.
                            btnTag.getBackground().setColorFilter(ContextCompat.getColor(mContext, R.color.colorLightGreen), PorterDuff.Mode.MULTIPLY);
                        } else {
                            btnTag.setSelected(false);
                            btnTag.setTextColor(mContext.getResources().getColor(R.color.colorLightGreen));
                            btnTag.getBackground().setColorFilter(ContextCompat.getColor(mContext, R.color.colorWhite), PorterDuff.Mode.MULTIPLY);

                        }
                        // view.getId() is the shift index set when the button was made, so it
                        // picks the shift from this row's own list.
                        mCallBack.updateOpportunityShiftsList(holder.mItem.get(view.getId()), btnTag.isSelected());
                    });
                }
            }
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they follow list order rather than the shifts themselves.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only reused for the same position and
        // is never handed to another row.
        return position;
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Keeps the row's views, looked up once, and the shift list last bound to it, which the click
     * listeners read.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mDate, tv_no_result;
        public List<OpportunityDetailResponseModel.ResultBean.GroupedOpportunityShiftsBean> mItem;
        public LinearLayout opp_shifts_times_section;
        public boolean isStartSelected;
        public boolean isEndSelected;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mDate = view.findViewById(R.id.tv_date);
            tv_no_result = view.findViewById(R.id.tv_no_result);
            opp_shifts_times_section = view.findViewById(R.id.opp_shifts_times_section);
            isStartSelected = false;
            isEndSelected = false;
        }

        @Override
        public String toString() {
            return super.toString();
        }
    }

}
