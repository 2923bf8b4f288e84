/*
 * Shows team members in a list where each row has a name, phone number, checkbox and divider, and
 * reports every checkbox change to a callback. Checked states are kept in the adapter by position
 * rather than in the rows, so a recycled row is set back to its own member's state on each bind. A
 * tap anywhere on the row flips the checkbox, which then goes through the same change listener as
 * a tap on the box itself.
 */
package com.pelrano.volunteer_android.Adapters;

import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrano.volunteer_android.Models.ResponseModels.GetTeamsByLeaderIdResponse;
import com.pelrano.volunteer_android.R;

import java.util.List;

public class MembersAdapter extends RecyclerView.Adapter<MembersAdapter.ViewHolder> {

    /**
     * Held by reference, so changes the caller makes to this list show up here once the adapter is
     * notified.
     */
    private final List<GetTeamsByLeaderIdResponse.Result.Member> mValues;
    private final MembersRecyclerViewAdapterCallBack mCallBack;
    /**
     * Checked state by adapter position; a position never stored reads as false, so every row
     * starts unchecked.
     */
    private final SparseBooleanArray checked = new SparseBooleanArray();

    public MembersAdapter(MembersRecyclerViewAdapterCallBack callBack, List<GetTeamsByLeaderIdResponse.Result.Member> items) {
        mValues = items;
        mCallBack = callBack;
    }

    @NonNull
    @Override
    public MembersAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_member, parent, false);
        return new MembersAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MembersAdapter.ViewHolder holder, final int position) {
        holder.memberNameTv.setText(mValues.get(position).getFirstName());
        holder.memberPhoneTv.setText(mValues.get(position).getPhoneNumber());
        // The divider is hidden only on the last row: with four members, position 3 hides it and
        // positions 0 to 2 show it.
        if (position == mValues.size() - 1) {
            holder.bottom_vw.setVisibility(View.GONE);
        } else {
            holder.bottom_vw.setVisibility(View.VISIBLE);
        }
        // Flipping the box here fires the checked-change listener set below, so the callback runs
        // just as it does for a tap on the box.
        holder.member_cl.setOnClickListener(view -> {
            holder.checkBox.setChecked(!holder.checkBox.isChecked());
        });
        // The box shows this member's own state; the listener is taken off first so that setting it
        // reports nothing. The callback gets the member, the new state and the checkbox itself, so
        // the receiver can change the box directly.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(checked.get(position));
        holder.checkBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            // The new state is stored before the callback, so a later rebind of this position
            // shows what the user chose.
            checked.put(position, isChecked);
            mCallBack.memberClicked(mValues.get(position), isChecked, holder.checkBox);
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView memberNameTv;
        public final TextView memberPhoneTv;
        private final ConstraintLayout member_cl;
        private final AppCompatCheckBox checkBox;
        private final View bottom_vw;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            memberNameTv = view.findViewById(R.id.member_name_tv);
            memberPhoneTv = view.findViewById(R.id.member_phone_tv);
            member_cl = view.findViewById(R.id.member_cl);
            bottom_vw = view.findViewById(R.id.vw_bottom);
            checkBox = view.findViewById(R.id.member_check);
        }
    }

    public interface MembersRecyclerViewAdapterCallBack {

        void memberClicked(GetTeamsByLeaderIdResponse.Result.Member item, Boolean isChecked, AppCompatCheckBox checkBox);
    }
}
