/*
 * Declares the endpoints for a volunteer's joining requests from tenants: one lists the requests
 * for a volunteer id, the other posts the volunteer's acceptance.
 */
package com.pelrano.volunteer_android.Network.Services;

import com.pelrano.volunteer_android.Models.RequestModels.GetJoinTenantRequest;
import com.pelrano.volunteer_android.Models.ResponseModels.GetJoinTenantResponse;
import com.pelrano.volunteer_android.Models.ResponseModels.GetJoiningRequestsResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface JoiningRequestsServices {
    @POST("TenantVolunteers/VolunteerAcceptTenantRequestMobile")
    Observable<GetJoinTenantResponse> joinTenant(@Body GetJoinTenantRequest getTenantRequest);

    /**
     * Because volunteerId is a boxed Integer, passing null makes Retrofit leave the VolunteerId
     * parameter out of the URL.
     */
    @GET("TenantVolunteers/GetTenantsRequestsMobile")
    Observable<GetJoiningRequestsResponse> getRequests(@Query("VolunteerId") Integer volunteerId);
}
