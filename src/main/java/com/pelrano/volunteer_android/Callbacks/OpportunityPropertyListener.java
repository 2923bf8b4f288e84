/*
 * Reports a tap on an opportunity property, passing both the property and the TextView that shows
 * it.
 */
package com.pelrano.volunteer_android.Callbacks;

import android.widget.TextView;

import com.pelrano.volunteer_android.Models.ResponseModels.OpportunityDetailResponseModel;

public interface OpportunityPropertyListener {
    void onPropertyItemClicked(OpportunityDetailResponseModel.ResultBean.PropertiesBean property, TextView textView);

}
