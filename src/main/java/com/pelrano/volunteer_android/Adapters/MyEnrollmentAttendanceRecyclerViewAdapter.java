/*
 * Lists a volunteer's enrollments, one row each with the opportunity name, date, time range and
 * check-in and check-out buttons, and hands button taps to a callback by row position. Dates and
 * times arrive as strings with a 'T' between date and time; each is cut up and its digits passed
 * through the app's numeral converter before display. Each button shows its label or the recorded
 * time, and is either styled from the layout with a listener or greyed without one, as the row's
 * flags say. setData swaps in a new list through a DiffUtil comparison instead of a full refresh.
 */
package com.pelrano.volunteer_android.Adapters;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrano.volunteer_android.Callbacks.AttendanceDiffUtilCallBack;
import com.pelrano.volunteer_android.Models.ResponseModels.EnrollmentAttendanceResponseModel;
import com.pelrano.volunteer_android.MyLib.MyLib;
import com.pelrano.volunteer_android.R;

import java.util.List;

public class MyEnrollmentAttendanceRecyclerViewAdapter extends RecyclerView.Adapter<MyEnrollmentAttendanceRecyclerViewAdapter.ViewHolder> {

    private final List<EnrollmentAttendanceResponseModel.Result> mValues;
    private final MyEnrollmentAttendanceRecyclerViewAdapterCallBack mCallBack;
    private final Activity mContext;

    public MyEnrollmentAttendanceRecyclerViewAdapter(MyEnrollmentAttendanceRecyclerViewAdapterCallBack callBack,
                                                     List<EnrollmentAttendanceResponseModel.Result> items, Activity context) {
        mValues = items;
        mContext = context;
        mCallBack = callBack;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_enrollmentattendance, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.mItem = mValues.get(position);
        holder.tv_opportunity_name.setText(mValues.get(position).getOpportunityName());
        // Only the text before the first 'T' is kept, so a date-time string shows just its date
        // part, in converted digits.
        String date = MyLib.STRING.replaceEnglishNumericWithArabic(mValues.get(position).getEnrollmentDate().split("T")[0]);
        holder.tv_date.setText(date);
        // Start and end times are each translated and converted, then joined with " - " into one
        // line.
        holder.tv_time.setText
                (
                        MyLib.STRING.replaceEnglishNumericWithArabic(MyLib.STRING.translateTime(mValues.get(position).getEnrollmentStartTime())) + " - " + MyLib.STRING.replaceEnglishNumericWithArabic(MyLib.STRING.translateTime(mValues.get(position).getEnrollmentEndTime()))
                );

        // A missing check-in shows the button's label; a recorded one shows its time. For a time
        // part of 09:30:00 after the 'T', the first five characters give 09:30 in converted
        // digits. The value must contain a 'T' with at least five characters after it, or split or
        // substring throws.
        if (holder.mItem.getCheckIn() == null) {
            holder.check_in.setText(mContext.getResources().getString(R.string.check_in));

        } else {
            String checkInTime = MyLib.STRING.replaceEnglishNumericWithArabic(holder.mItem.getCheckIn().split("T")[1]);
            holder.check_in.setText(checkInTime.substring(0, 5));
        }

        // Same rule for check-out: the label when absent, otherwise the first five characters of
        // the time after the 'T'.
        if (holder.mItem.getCheckOut() == null) {
            holder.check_out.setText(mContext.getResources().getString(R.string.check_out));
        } else {
            String checkOutTime = MyLib.STRING.replaceEnglishNumericWithArabic(holder.mItem.getCheckOut().split("T")[1]);
            holder.check_out.setText(checkOutTime.substring(0, 5));
        }

        // When check-in is allowed, the tap passes the row's current position to the callback and
        // the button keeps the layout's style. Otherwise the listener is removed and the button is
        // greyed with a white rounded background.
        if (mValues.get(position).getCanCheckIn()) {
            holder.check_in.setOnClickListener(view -> {
                // The position is read at tap time, so it reflects any moves since binding; it is
                // RecyclerView.NO_POSITION if the row has been removed.
                mCallBack.checkIn(holder.getAdapterPosition());
            });
            holder.check_in.setBackground(holder.check_in_background);
            holder.check_in.setTextColor(holder.button_text_colors);
            holder.check_in.setElevation(holder.button_elevation);
        } else {
            // Holders are reused, so without clearing it a row that may not check in would keep
            // the listener from the row bound before.
            holder.check_in.setOnClickListener(null);
            holder.check_in.setBackground(mContext.getDrawable(R.drawable.button_radius_white));
            holder.check_in.setTextColor(mContext.getColor(R.color.colorDarkGray));
            holder.check_in.setElevation(2f);
        }

        if (mValues.get(position).getCanCheckOut()) {
            holder.check_out.setOnClickListener(view -> mCallBack.checkOut(holder.getAdapterPosition()));
            holder.check_out.setBackground(holder.check_out_background);
            holder.check_out.setTextColor(holder.button_text_colors);
            holder.check_out.setElevation(holder.button_elevation);
        } else {
            holder.check_out.setOnClickListener(null);
            holder.check_out.setBackground(mContext.getDrawable(R.drawable.button_radius_white));
            holder.check_out.setTextColor(mContext.getColor(R.color.colorDarkGray));
            holder.check_out.setElevation(2f);
        }
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * The DiffUtil result is sent to this adapter first, then the held list is cleared and
     * refilled in place. Because it is the list given to the constructor, the caller's list
     * changes too; passing that same list in would leave it empty after clear().
     */
    public void setData(List<EnrollmentAttendanceResponseModel.Result> list) {
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new AttendanceDiffUtilCallBack(list, mValues));
        diffResult.dispatchUpdatesTo(this);

        mValues.clear();
        mValues.addAll(list);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView tv_opportunity_name;
        public final TextView tv_date;
        public final TextView tv_time;
        public final Button check_out;
        public final Button check_in;
        /**
         * Only check_in's text colours and elevation are captured; both buttons get them back when
         * enabled.
         */
        public final Drawable check_in_background, check_out_background;
        public final ColorStateList button_text_colors;
        public final float button_elevation;
        public EnrollmentAttendanceResponseModel.Result mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            tv_opportunity_name = view.findViewById(R.id.tv_opportunity_name);
            tv_date = view.findViewById(R.id.tv_date);
            check_in = view.findViewById(R.id.btn_checkIn);
            check_out = view.findViewById(R.id.btn_checkOut);
            tv_time = view.findViewById(R.id.tv_time);
            // The layout's style, given back to a button when its row allows it again.
            check_in_background = check_in.getBackground();
            check_out_background = check_out.getBackground();
            button_text_colors = check_in.getTextColors();
            button_elevation = check_in.getElevation();
        }
    }

    /**
     * Receives only the adapter position of the tapped row, not the item.
     */
    public interface MyEnrollmentAttendanceRecyclerViewAdapterCallBack {
        void checkIn(int position);

        void checkOut(int position);
    }

}
