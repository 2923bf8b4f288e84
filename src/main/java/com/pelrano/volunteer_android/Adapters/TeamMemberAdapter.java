/*
 * Shows team members as display-only rows from team_member_row, with a member's first name and
 * phone number. It has no click handling and no callback. Each bind reads the member at the given
 * position straight from the list.
 */
package com.pelrano.volunteer_android.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrano.volunteer_android.Models.ResponseModels.TeamDetailResponseModel;
import com.pelrano.volunteer_android.R;

import java.util.List;

public class TeamMemberAdapter extends RecyclerView.Adapter<TeamMemberAdapter.ViewHolder> {

    /**
     * Holds the list passed to the constructor, not a copy. Any change the caller makes to that
     * list appears only after a notify call on this adapter, and getItemCount follows its current
     * size.
     */
    private final List<TeamDetailResponseModel.ResultBean.MembersBean> mValues;

    public TeamMemberAdapter(List<TeamDetailResponseModel.ResultBean.MembersBean> items) {
        mValues = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.team_member_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        TeamDetailResponseModel.ResultBean.MembersBean bean = mValues.get(position);

        // Only the first name is shown, not a full name.
        holder.nameTv.setText(bean.getFirstName());
        holder.phoneNumberTv.setText(bean.getPhoneNumber());

    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        View mView;
        TextView nameTv, phoneNumberTv;

        public ViewHolder(View view) {

            super(view);
            mView = view;

            nameTv = view.findViewById(R.id.tv_member_name);
            phoneNumberTv = view.findViewById(R.id.tv_member_phonenumber);

        }

        @Override
        public String toString() {
            return super.toString();
        }
    }
}
