/*
 * Lists plain status strings as tappable rows, any number of which can be selected at once. Each
 * holder keeps its own isSelected flag; a tap flips it, recolors the row and reports the string
 * and the new state through the callback, which keeps the actual selection.
 */
package com.pelrano.volunteer_android.Adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrano.volunteer_android.R;

import java.util.List;

public class OpportuntyStatusAdapter extends RecyclerView.Adapter<OpportuntyStatusAdapter.ViewHolder> {

    private final List<String> mValues;
    private MyOpportuntyStatusRecyclerViewAdapterCallBack mCallBack;
    private Context mContext;

    public OpportuntyStatusAdapter(MyOpportuntyStatusRecyclerViewAdapterCallBack callBack, List<String> items, Context context) {
        mValues = items;
        mCallBack = callBack;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.field_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int i) {
        // The holder keeps the string so its click listener reports the value this row was bound
        // with.
        holder.mItem = mValues.get(i);
        holder.mName.setText(mValues.get(i));
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Selection lives only in the holder, not in mValues, so a row that gets a new
                // holder starts unselected.
                if (!holder.isSelected) {
                    holder.isSelected = true;
                    holder.mName.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
                    // MULTIPLY with light green tints the white background; multiplying by white
                    // in the other branch gives back its plain look.
                    holder.mView.getBackground().setColorFilter(ContextCompat.getColor(mContext, R.color.colorLightGreen), PorterDuff.Mode.MULTIPLY);
                } else {
                    holder.isSelected = false;
                    holder.mName.setTextColor(mContext.getResources().getColor(R.color.colorLightGreen));
                    holder.mView.getBackground().setColorFilter(ContextCompat.getColor(mContext, R.color.colorWhite), PorterDuff.Mode.MULTIPLY);
                }

                // The callback runs after the flag flips, so it receives the state the row now
                // shows.
                mCallBack.updateOpportunities(holder.mItem, holder.isSelected);
            }
        });
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so holders, and with them
        // their flags, are never shared between rows.
        return position;
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mName;
        public String mItem;
        /**
         * False for each new holder and changed only by the click listener.
         */
        public boolean isSelected;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mName = view.findViewById(R.id.tv_field_name);
            isSelected = false;
        }

        @Override
        public String toString() {
            return super.toString();
        }
    }

    public interface MyOpportuntyStatusRecyclerViewAdapterCallBack {
        void updateOpportunities(String item, boolean isSelected);
    }
}
