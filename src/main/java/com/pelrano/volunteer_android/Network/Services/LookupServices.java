/*
 * Declares lookup endpoints for regions, fields, cities, skills and interests, along with
 * organization details, follow and unfollow, and the notification list. All of them are RxJava
 * Observables whose requests fire on subscription. Cities, skills and interests take a
 * caller-built URL, so any parameters they need travel inside that string rather than as typed
 * arguments.
 */
package com.pelrano.volunteer_android.Network.Services;

import com.pelrano.volunteer_android.Models.RequestModels.FollowRequest;
import com.pelrano.volunteer_android.Models.ResponseModels.CitiesResponseModel;
import com.pelrano.volunteer_android.Models.ResponseModels.GeneralResponse;
import com.pelrano.volunteer_android.Models.ResponseModels.GetFieldsResponseModel;
import com.pelrano.volunteer_android.Models.ResponseModels.InterestsResponseModel;
import com.pelrano.volunteer_android.Models.ResponseModels.NotificationResponseModel;
import com.pelrano.volunteer_android.Models.ResponseModels.OrganizationDetailResponseModel;
import com.pelrano.volunteer_android.Models.ResponseModels.RegionsResponseModel;
import com.pelrano.volunteer_android.Models.ResponseModels.SkillsResponseModel;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface LookupServices {
    @GET("Lookups/GetRegions")
    Observable<RegionsResponseModel> getRegions();

    @GET("Lookups/GetFields")
    Observable<GetFieldsResponseModel> getFields();

    /**
     * The url argument carries path and query together, and nothing in this interface adds
     * parameters to it.
     */
    @GET
    Observable<CitiesResponseModel> getCities(@Url String url);

    @GET
    Observable<SkillsResponseModel> getSkills(@Url String url);

    @GET
    Observable<InterestsResponseModel> getInterests(@Url String url);

    /**
     * id is a primitive int, so it is always sent, for example as ?id=12, and cannot be omitted.
     */
    @GET("SectorOrganizations/GetOrganizationDetails")
    Observable<OrganizationDetailResponseModel> organizationDetails(@Query("id") int id);

    @POST("OrganizationFollows/Follow")
    Observable<GeneralResponse> followOrganization(@Body FollowRequest followRequest);

    @POST("OrganizationFollows/UnFollow")
    Observable<GeneralResponse> unFollowOrganization(@Body FollowRequest followRequest);

    /**
     * State is also a primitive, so every call carries a State value; what each value selects is
     * up to the server.
     */
    @GET("Notification/GetSimplifiedUserNotifications")
    Observable<NotificationResponseModel> getNotifications(@Query("State") int State);
}
