/*
 * Tells DiffUtil how two attendance result lists differ. Two positions count as the same item only
 * when they hold the same object reference, and matched items count as unchanged when their
 * enrollment ids are equal.
 */
package com.pelrano.volunteer_android.Callbacks;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import com.pelrano.volunteer_android.Models.ResponseModels.EnrollmentAttendanceResponseModel;

import java.util.List;

public class AttendanceDiffUtilCallBack extends DiffUtil.Callback {


    List<EnrollmentAttendanceResponseModel.Result> oldItems;
    List<EnrollmentAttendanceResponseModel.Result> newItems;


    public AttendanceDiffUtilCallBack(List<EnrollmentAttendanceResponseModel.Result> oldItems,List<EnrollmentAttendanceResponseModel.Result> newItems) {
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
        // Compares references, so an equal but newly parsed object counts as a removal plus an
        // insertion rather than the same item.
        return oldItems.get(oldItemPosition) == newItems.get(newItemPosition);
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Called only for pairs that areItemsTheSame accepted; a null enrollment id on the old
        // item throws a NullPointerException.
        return oldItems.get(oldItemPosition).getEnrollmentId().equals(newItems.get(newItemPosition).getEnrollmentId());
    }

    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        // The default payload is null, so a changed row is rebound in full.
        return super.getChangePayload(oldItemPosition, newItemPosition);
    }
}
