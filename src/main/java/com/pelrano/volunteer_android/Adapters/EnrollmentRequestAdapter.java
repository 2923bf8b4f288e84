/*
 * Shows a list of enrollment results as rows with date, start time, end time and a colored status
 * label, and sends cancel taps to a callback with the enrollment id. getItemViewType sorts each
 * row by whether its status is WITHDRAW, and onCreateViewHolder inflates the same row layout for
 * either type. onBindViewHolder fills in the texts, chooses the label and cancel-button visibility
 * from the status, then hides the button again for the WITHDRAW type. The adapter keeps the
 * caller's list rather than a copy, so the owner must call a notify method after changing it.
 */
package com.pelrano.volunteer_android.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrano.volunteer_android.Models.ResponseModels.GetEnrollmentsResponseModel;
import com.pelrano.volunteer_android.R;
import com.pelrano.volunteer_android.Utils.SharedPrefKeyConstants;

import java.util.List;

public class EnrollmentRequestAdapter extends RecyclerView.Adapter<EnrollmentRequestAdapter.ViewHolder> {

    /**
     * The caller's list, kept as given; getItemCount and every bind read it directly.
     */
    private final List<GetEnrollmentsResponseModel.ResultBean> mValues;
    private final EnrollmentRequestRecyclerViewAdapterCallBack mCallBack;
    /**
     * View-type codes returned by getItemViewType. Only WITH_CANCEL_LAYOUT is acted on, at the end
     * of onBindViewHolder.
     */
    private static final int WITH_CANCEL_LAYOUT = 1;
    private static final int WITHOUT_CANCEL_LAYOUT = 0;

    public EnrollmentRequestAdapter(List<GetEnrollmentsResponseModel.ResultBean> items, EnrollmentRequestRecyclerViewAdapterCallBack callBack) {
        mValues = items;
        mCallBack = callBack;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored here because both types use the same row layout; the two types
        // differ only in how onBindViewHolder sets the cancel button.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.enrollment_request_row, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // The raw status goes through EnrollmentStatus.valueOf and is compared with WITHDRAW;
        // every other status maps to WITHOUT_CANCEL_LAYOUT.
        if (SharedPrefKeyConstants.EnrollmentStatus.valueOf(mValues.get(position).getEnrollmentStatus()) != SharedPrefKeyConstants.EnrollmentStatus.WITHDRAW) {

            return WITHOUT_CANCEL_LAYOUT;
        } else {
            return WITH_CANCEL_LAYOUT;
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final GetEnrollmentsResponseModel.ResultBean resultBean = mValues.get(position);

        holder.startTime.setText(resultBean.getStartTime());
        holder.endTime.setText(resultBean.getEndTime());
        holder.date.setText(resultBean.getDate());
        // Holders are recycled, so each branch sets the label, its color and the button visibility
        // explicitly. The cancel button shows only for PENDING and APPROVED: a PENDING row gets an
        // orange label and a visible button, while a REJECTED row gets a red label and a hidden
        // button.
        if (resultBean.getEnrollmentStatus() == SharedPrefKeyConstants.EnrollmentStatus.PENDING.getValue()) {
            holder.status.setText("بالإنتظار");
            holder.status.setTextColor(holder.status.getContext().getColor(R.color.colorOrangeBtnBg));
            holder.cancelBtn.setVisibility(View.VISIBLE);
        } else if (resultBean.getEnrollmentStatus() == SharedPrefKeyConstants.EnrollmentStatus.APPROVED.getValue()) {
            holder.status.setText("موافق عليه");
            holder.status.setTextColor(holder.status.getContext().getColor(R.color.colorGreenTxt));
            holder.cancelBtn.setVisibility(View.VISIBLE);
        } else if (resultBean.getEnrollmentStatus() == SharedPrefKeyConstants.EnrollmentStatus.WITHDRAW.getValue()) {
            holder.status.setText("منسحب");
            holder.status.setTextColor(holder.status.getContext().getColor(R.color.colorRedBg));
            holder.cancelBtn.setVisibility(View.INVISIBLE);
        } else if (resultBean.getEnrollmentStatus() == SharedPrefKeyConstants.EnrollmentStatus.CANCELLED.getValue()) {
            holder.status.setText("ألغيت");
            holder.status.setTextColor(holder.status.getContext().getColor(R.color.colorRedBg));
            holder.cancelBtn.setVisibility(View.INVISIBLE);
        } else if (resultBean.getEnrollmentStatus() == SharedPrefKeyConstants.EnrollmentStatus.COMPLETED.getValue()) {
            holder.status.setText("منجز");
            holder.status.setTextColor(holder.status.getContext().getColor(R.color.colorGreenTxt));
            holder.cancelBtn.setVisibility(View.INVISIBLE);
        } else if (resultBean.getEnrollmentStatus() == SharedPrefKeyConstants.EnrollmentStatus.PENDING_RATING.getValue()) {
            holder.status.setText("في انتظار التقييم");
            holder.status.setTextColor(holder.status.getContext().getColor(R.color.colorOrangeBtnBg));
            holder.cancelBtn.setVisibility(View.INVISIBLE);
        } else if (resultBean.getEnrollmentStatus() == SharedPrefKeyConstants.EnrollmentStatus.REJECTED.getValue()) {
            holder.status.setText("مرفوض");
            holder.status.setTextColor(holder.status.getContext().getColor(R.color.colorRedBg));
            holder.cancelBtn.setVisibility(View.INVISIBLE);
        } else {
            // A status that matches none of the branches keeps the label text and color from the
            // last bind and only hides the button.
            holder.cancelBtn.setVisibility(View.INVISIBLE);
        }

        // The lambda captures this row's resultBean, so a tap reports the id of the enrollment
        // bound now, not one from an earlier bind of this holder.
        holder.cancelBtn.setOnClickListener(view -> mCallBack.enrollmentCancelClicked(resultBean.getEnrollmentId()));
        // Rows typed WITH_CANCEL_LAYOUT (status WITHDRAW) end with the button hidden, whatever the
        // branch above set.
        if (holder.getItemViewType() == WITH_CANCEL_LAYOUT) {
            holder.cancelBtn.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Looks up the row's views once per inflation, so binding does not repeat findViewById calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public com.pelrano.volunteer_android.Models.ResponseModels.GetEnrollmentsResponseModel.ResultBean mItem;
        TextView startTime;
        TextView endTime;
        TextView date;
        TextView status;
        Button cancelBtn;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            date = view.findViewById(R.id.rq_date_txt);
            startTime = view.findViewById(R.id.rq_start_time_txt);
            endTime = view.findViewById(R.id.rq_end_time_txt);
            status = view.findViewById(R.id.rq_status_txt);
            cancelBtn = view.findViewById(R.id.rq_cancel_btn);
        }

        @Override
        public String toString() {
            return super.toString();
        }
    }

    /**
     * Implemented by the screen hosting the list; it receives the enrollment id of the row whose
     * cancel button was tapped.
     */
    public interface EnrollmentRequestRecyclerViewAdapterCallBack {
        void enrollmentCancelClicked(String enrollmentId);
    }
}
