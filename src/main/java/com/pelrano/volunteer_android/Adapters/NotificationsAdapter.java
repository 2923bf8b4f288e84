/*
 * Lists notifications with a date and message per row, and passes the opportunity id of a tapped
 * row to a callback. The list is held as given; nothing here sorts, filters or copies it.
 */
package com.pelrano.volunteer_android.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrano.volunteer_android.Models.ResponseModels.NotificationResponseModel;
import com.pelrano.volunteer_android.R;

import java.util.List;

public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.ViewHolder> {

    private final List<NotificationResponseModel.ResultBean.ItemsBean> mValues;
    /**
     * Called only from row taps.
     */
    private NotificationCallback callback;

    public NotificationsAdapter(List<NotificationResponseModel.ResultBean.ItemsBean> items, NotificationCallback callback) {
        mValues = items;
        this.callback = callback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_notification, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // String.valueOf turns the date into text whatever its type; for an object value, null
        // shows as the text null.
        holder.tv_notification_date.setText(String.valueOf(mValues.get(position).getDate()));
        holder.tv_notification_description.setText(mValues.get(position).getMessage());
        // The item is looked up at tap time, using the position this row had when it was bound.
        holder.mView.setOnClickListener(view -> callback.onItemClicked(mValues.get(position).getOpportunityId()));
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView tv_notification_date;
        public final TextView tv_notification_description;
        public final ImageView next_arrow;

        public NotificationResponseModel.ResultBean.ItemsBean mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            tv_notification_date = view.findViewById(R.id.tv_notification_date);
            tv_notification_description = view.findViewById(R.id.tv_notification_description);
            next_arrow = view.findViewById(R.id.next_arrow);
        }
    }

    /**
     * Gets only the opportunity id, as a String, not the notification item.
     */
    public interface NotificationCallback {
        void onItemClicked(String opportunityID);
    }
}
