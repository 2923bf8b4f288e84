/*
 * Fills enrollment rows with hours, name, city, dates, organization, image, a status label and an
 * action. Each bind reads the item at its position and writes every field. It also picks the
 * action text and arrow tint from the enrollment status. A tap on the action passes the item to
 * enrollmentClicked. Status labels come from fixed strings in setEnrollmentStatus rather than from
 * resources.
 */
package com.pelrano.volunteer_android.Adapters;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrano.volunteer_android.Models.ResponseModels.GetEnrollmentsResponseModel;
import com.pelrano.volunteer_android.MyLib.MyLib;
import com.pelrano.volunteer_android.R;
import com.pelrano.volunteer_android.Utils.SharedPrefKeyConstants;

import java.util.List;

public class CompletedEnrollmentsAdapter extends RecyclerView.Adapter<CompletedEnrollmentsAdapter.ViewHolder> {
    private final List<GetEnrollmentsResponseModel.ResultBean> mValues;
    private final CompletedEnrollmentsRecyclerViewAdapterCallBack mCallBack;

    public CompletedEnrollmentsAdapter(CompletedEnrollmentsRecyclerViewAdapterCallBack mCallback, List<GetEnrollmentsResponseModel.ResultBean> items) {
        this.mValues = items;
        this.mCallBack = mCallback;
    }

    @Override
    public CompletedEnrollmentsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_certificatesfragment, parent, false);
        return new CompletedEnrollmentsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CompletedEnrollmentsAdapter.ViewHolder holder, int position) {
        GetEnrollmentsResponseModel.ResultBean item = mValues.get(position);

        // x % 1 leaves only the fractional part. For example, 4.0 gives 0 and shows "4", while 4.5
        // gives 0.5 and shows "4.5".
        if (mValues.get(position).getLoggedHours() % 1 == 0)
        // hide decimal point if number is int
        {
            holder.tv_logged_hours.setText(String.valueOf((int) mValues.get(position).getLoggedHours()));

        } else {
            holder.tv_logged_hours.setText(String.valueOf(mValues.get(position).getLoggedHours()));

        }
        holder.name.setText(mValues.get(position).getName());
        // A null city shows the no_result string instead.
        holder.location.setText(item.getCity() != null ? item.getCity() : holder.location.getContext().getString(R.string.no_result));
        // Joined as "start - end (days: N)" with the localized days word, using the dates as the
        // model returns them.
        holder.tv_date.setText(item.getStartDate() + " - " + item.getEndDate() + " (" + holder.location.getContext().getString(R.string.days) + ": " + item.getTotalDays() + ")");
        holder.tv_organization_name.setText(item.getOrganizationName());
        // Loads the item's main image into main_image through MyLib.GLIDE_IMAGE, passing
        // nvp_new_logo as the drawable argument.
        MyLib.GLIDE_IMAGE.setImageGlide(holder.location.getContext(), item.getMainImagePath(), R.drawable.nvp_new_logo, holder.main_image);
        setEnrollmentStatus(holder, mValues.get(position));

        // Only these two statuses set the action text, its color and the arrow tint. Any other
        // status clears the text and the tint, so a recycled row keeps no earlier action.
        if (mValues.get(position).getEnrollmentStatus() == SharedPrefKeyConstants.EnrollmentStatus.COMPLETED.getValue()) {
            holder.iv_arrow.setColorFilter(ContextCompat.getColor(holder.location.getContext(), R.color.colorGreenTxt),
                    PorterDuff.Mode.MULTIPLY);
            holder.action.setText(holder.location.getContext().getString(R.string.certification));
            holder.action.setTextColor(holder.location.getContext().getColor(R.color.colorGreenTxt));
        } else if (mValues.get(position).getEnrollmentStatus() ==
                SharedPrefKeyConstants.EnrollmentStatus.PENDING_RATING.getValue()) {
            holder.iv_arrow.setColorFilter(ContextCompat.getColor(holder.location.getContext(), R.color.colorYellowBtnBg),
                    PorterDuff.Mode.MULTIPLY);
            holder.action.setText(holder.location.getContext().getString(R.string.rate));
            holder.action.setTextColor(holder.location.getContext().getColor(R.color.colorYellowBtnBg));
        } else {
            holder.iv_arrow.clearColorFilter();
            holder.action.setText("");
        }

        // The listener is set for every status, so it fires even when the action text is empty.
        // The item is read from mValues at the bound position when tapped.
        holder.action.setOnClickListener(view -> {
            mCallBack.enrollmentClicked(mValues.get(position));
        });

    }

    /**
     * Maps status codes 1 to 9 to fixed label strings. Any other code matches no case and leaves
     * the label text as it was.
     */
    private void setEnrollmentStatus(final CompletedEnrollmentsAdapter.ViewHolder holder, GetEnrollmentsResponseModel.ResultBean item) {

        switch (item.getEnrollmentStatus()
        ) {
            case 1:
                holder.status.setText("لم يبدأ");
                break;
            case 2:
                holder.status.setText("متطوع حاليًا");
                break;
            case 3:
                holder.status.setText("أكمل التطوع");
                break;
            case 4:
                holder.status.setText("ملغي");
                break;
            case 5:
                holder.status.setText("منسحب");
                break;
            case 6:
                holder.status.setText("قيد الانتظار");
                break;
            case 7:
                holder.status.setText("موافق عليه");
                break;
            case 8:
                holder.status.setText("مرفوض");
                break;
            case 9:
                holder.status.setText("في انتظار التقييم");
                break;
        }
    }


    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Looks up the row's views once per inflated layout, so binds reuse them without further
     * lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public ImageView main_image;
        public TextView status, location, action, name, tv_logged_hours, tv_organization_name, tv_date;
        public ImageView iv_arrow;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            main_image = view.findViewById(R.id.iv_main_image);
            status = view.findViewById(R.id.tv_status);
            location = view.findViewById(R.id.tv_location);
            action = view.findViewById(R.id.tv_action);
            iv_arrow = view.findViewById(R.id.iv_arrow);
            tv_logged_hours = view.findViewById(R.id.tv_logged_hours);
            tv_organization_name = view.findViewById(R.id.tv_organization_name);
            name = view.findViewById(R.id.tv_name);
            tv_date = view.findViewById(R.id.tv_date);

        }

        @Override
        public String toString() {
            return super.toString();
        }
    }

    /**
     * Receives the enrollment whose action text was tapped.
     */
    public interface CompletedEnrollmentsRecyclerViewAdapterCallBack {
        void enrollmentClicked(GetEnrollmentsResponseModel.ResultBean enrollment);
    }
}
