/*
 * Carries a volunteer id and a tenant id as nullable Integers, which Gson writes and reads under
 * the JSON keys VolunteerId and TenantId because each field has @SerializedName and @Expose.
 */
package com.pelrano.volunteer_android.Models.RequestModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetJoinTenantRequest {
    @SerializedName("VolunteerId")
    @Expose
    private Integer VolunteerId;
    @SerializedName("TenantId")
    @Expose
    private Integer TenantId;

    public Integer getVolunteerId() {
        return VolunteerId;
    }

    public void setVolunteerId(Integer volunteerId) {
        VolunteerId = volunteerId;
    }

    public Integer getTenantId() {
        return TenantId;
    }

    public void setTenantId(Integer tenantId) {
        TenantId = tenantId;
    }

    public GetJoinTenantRequest(Integer volunteerId, Integer tenantId) {
        this.VolunteerId = volunteerId;
        this.TenantId = tenantId;
    }

    /**
     * Leaves both ids null until the setters are called.
     */
    public GetJoinTenantRequest() {
    }
}
