/*
 * Turns a list of enrollment results into RecyclerView rows, each showing a name, city, date range
 * with day count, organization, image and status label. onCreateViewHolder inflates a row, and the
 * ViewHolder looks up that row's views once. onBindViewHolder then fills them from the item at the
 * given position and picks the label through setEnrollmentStatus. Only rows whose status equals
 * the pending value get a click listener, which passes the opportunity id to the callback given at
 * construction. The list is kept as passed in, so later edits to it appear only once the adapter
 * is notified.
 */
package com.pelrano.volunteer_android.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrano.volunteer_android.Models.ResponseModels.GetEnrollmentsResponseModel;
import com.pelrano.volunteer_android.MyLib.MyLib;
import com.pelrano.volunteer_android.R;
import com.pelrano.volunteer_android.Utils.SharedPrefKeyConstants;

import java.util.List;

/**
 * Shows one row per enrollment and reports taps only for pending enrollments.
 */
public class UserEnrollmentAdapter extends RecyclerView.Adapter<UserEnrollmentAdapter.ViewHolder> {

    /**
     * Backing list, read by position in onBindViewHolder and sized in getItemCount; it must not be
     * null.
     */
    private final List<GetEnrollmentsResponseModel.ResultBean> mValues;
    private final UserEnrollmentsRecyclerViewAdapterCallBack mCallBack;


    //region Constructors

    public UserEnrollmentAdapter(UserEnrollmentsRecyclerViewAdapterCallBack mCallBack, List<GetEnrollmentsResponseModel.ResultBean> items) {
        mValues = items;
        this.mCallBack = mCallBack;
    }

    //endregion


    //region Public Methods

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params while leaving the attaching to RecyclerView.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_userenrollments, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        GetEnrollmentsResponseModel.ResultBean data = mValues.get(position);
        holder.name.setText(mValues.get(position).getName());
        // A null city falls back to the no_result string resource rather than leaving the cell
        // blank.
        holder.location.setText(data.getCity() != null ? data.getCity() : holder.location.getContext().getString(R.string.no_result));
        // Builds text of the form "start - end (<days label>: 5)" from the raw start and end
        // values, the localized days label and the total day count; a null date prints as the word
        // null.
        holder.tv_date.setText(data.getStartDate() + " - " + data.getEndDate() + " (" + holder.location.getContext().getString(R.string.days) + ": " + data.getTotalDays() + ")");
        holder.tv_organization_name.setText(data.getOrganizationName());
        // Loads the main image through the shared Glide helper, passing nvp_new_logo as the
        // drawable resource.
        MyLib.GLIDE_IMAGE.setImageGlide(holder.main_image.getContext(), data.getMainImagePath(), R.drawable.nvp_new_logo, holder.main_image);
        setEnrollmentStatus(holder, mValues.get(position));
        // Only pending enrollments open the opportunity
        if (data.getEnrollmentStatus() == SharedPrefKeyConstants.EnrollmentStatus.PENDING.getValue()) {
            holder.mView.setOnClickListener(v -> mCallBack.enrollmentClicked(data.getOpportunityId()));
        } else {
            // Rows are recycled, so the listener is cleared here; otherwise a row reused for a
            // non-pending item would keep the click handler from an earlier pending one.
            holder.mView.setOnClickListener(null);
        }
    }

    //endregion

    //region Private Methods

    private void setEnrollmentStatus(ViewHolder holder, GetEnrollmentsResponseModel.ResultBean resultBean) {
        // Maps status codes 1 through 9 to fixed Arabic labels; any other code sets no text, so a
        // recycled row keeps the label it last showed.
        switch (resultBean.getEnrollmentStatus()) {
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
        }
    }

    //endregion


    //region Inner Classes

    public interface UserEnrollmentsRecyclerViewAdapterCallBack {
        /**
         * Receives the opportunity id of a tapped row whose status is pending.
         */
        void enrollmentClicked(String id);
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Looks up each child view once per inflated row, so binding does no repeated findViewById
     * calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public ImageView main_image;
        public TextView status;
        public TextView location;
        public ImageView iv_arrow;
        public TextView tv_organization_name;
        public TextView name;
        public TextView tv_date;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            main_image = view.findViewById(R.id.iv_main_image);
            status = view.findViewById(R.id.tv_status);
            location = view.findViewById(R.id.tv_location);
            iv_arrow = view.findViewById(R.id.iv_arrow);
            tv_organization_name = view.findViewById(R.id.tv_organization_name);
            name = view.findViewById(R.id.tv_name);
            tv_date = view.findViewById(R.id.tv_date);

        }

        @Override
        public String toString() {
            return super.toString();
        }
    }

    //endregion

}
