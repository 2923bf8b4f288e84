/*
 * Shows KeyValue entries by name as a single-choice list and reports taps through CallBack.update.
 * A tap on the row view records its position in row_index and requests a full rebind. On each
 * bind, the row at row_index gets white text on a light-green tint with isSelected true, and all
 * other rows get light-green text on white with isSelected false. Colors come from the Context
 * given to the constructor. getItemViewType returns the position, so each row has its own view
 * type and a holder is reused only for the same position.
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

import com.pelrano.volunteer_android.Models.KeyValue;
import com.pelrano.volunteer_android.R;

import java.util.List;

public class KeyValuePairAdapter extends RecyclerView.Adapter<KeyValuePairAdapter.ViewHolder> {

    private final List<KeyValue> mValues;
    private CallBack mCallBack;
    private Context mContext;


    /**
     * Selected position. -2 can never equal a row position, so the list starts with nothing
     * highlighted.
     */
    private int row_index = -2;

    public KeyValuePairAdapter(CallBack callBack, List<KeyValue> items, Context context) {
        mValues = items;
        mCallBack = callBack;
        mContext = context;
    }

    @Override
    public KeyValuePairAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.city_row, parent, false);

        return new KeyValuePairAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final KeyValuePairAdapter.ViewHolder holder, final int position) {
        holder.mItem = mValues.get(position);
        holder.mName.setText(mValues.get(position).getName());

        // holder.isSelected is read after notifyDataSetChanged, which only schedules rebinding, so
        // the callback gets the flag from the previous bind. It is false on the first tap of a row
        // and true if the same row is tapped again.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                row_index = position;
                notifyDataSetChanged();


                mCallBack.update(holder.mItem, holder.isSelected);

            }
        });


        // Both branches rewrite the text color, the background tint and the flag, so the old
        // selection is cleared when the rebind reaches its row.
        if (row_index != position) {

            holder.isSelected = false;
            holder.mName.setTextColor(mContext.getResources().getColor(R.color.colorLightGreen));
            holder.itemView.getBackground().setColorFilter(ContextCompat.getColor(mContext, R.color.colorWhite), PorterDuff.Mode.MULTIPLY);

        } else {

            holder.isSelected = true;
            holder.mName.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
            holder.itemView.getBackground().setColorFilter(ContextCompat.getColor(mContext, R.color.colorLightGreen), PorterDuff.Mode.MULTIPLY);
        }

    }

    /**
     * Receives the tapped entry together with the flag the holder had before this tap's rebind.
     */
    public interface CallBack {
        void update(KeyValue item, boolean isSelected);
    }



    @Override
    public int getItemCount() {
        return mValues.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mName;
        public KeyValue mItem;
        public boolean isSelected;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mName = view.findViewById(R.id.tv_name);
            isSelected = false;
        }

        @Override
        public String toString() {
            return super.toString();
        }
    }
}
