/*
 * Request body carrying one int tenant id, fixed once the object is constructed.
 */
package com.pelrano.volunteer_android.Models.RequestModels;

public class FollowRequest {

    private int tenantId;

    public FollowRequest(int tenantId) {
        this.tenantId = tenantId;
    }
}
