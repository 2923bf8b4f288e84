/*
 * Tells DiffUtil how two opportunity item lists differ. Items match only by object reference, and
 * matched items count as unchanged when their names are equal.
 */
package com.pelrano.volunteer_android.Callbacks;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import com.pelrano.volunteer_android.Models.ResponseModels.GetOpportunityResponseModel;

import java.util.ArrayList;

public class OpportunitiesDiffUtilCallBack extends DiffUtil.Callback {


    ArrayList<GetOpportunityResponseModel.ResultBean.ItemsBean> oldItems;
    ArrayList<GetOpportunityResponseModel.ResultBean.ItemsBean> newItems;


    public OpportunitiesDiffUtilCallBack(ArrayList<GetOpportunityResponseModel.ResultBean.ItemsBean> oldItems, ArrayList<GetOpportunityResponseModel.ResultBean.ItemsBean> newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Requires the same object reference, so freshly fetched copies of the same opportunity
        // count as removed and inserted.
        return oldItems.get(oldItemPosition) == newItems.get(newItemPosition);
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Called only for pairs that areItemsTheSame accepted; a null name on the old item throws
        // a NullPointerException.
        return oldItems.get(oldItemPosition).getName().equals(newItems.get(newItemPosition).getName());
    }

    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        // The default payload is null, so a changed row is rebound without a partial-update
        // payload.
        return super.getChangePayload(oldItemPosition, newItemPosition);
    }
}
