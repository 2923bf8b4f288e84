/*
 * Declares the team endpoints: listing the volunteer's teams, reading a team's details, listing
 * teams by leader for an opportunity, creating a team enrollment and creating social needs. Each
 * is an RxJava Observable whose request is sent on subscription.
 */
package com.pelrano.volunteer_android.Network.Services;

import com.pelrano.volunteer_android.Models.RequestModels.CreateSocialNeedsRequestModel;
import com.pelrano.volunteer_android.Models.RequestModels.CreateTeamEnrollmentRequest;
import com.pelrano.volunteer_android.Models.ResponseModels.GeneralResponse;
import com.pelrano.volunteer_android.Models.ResponseModels.GetTeamsByLeaderIdResponse;
import com.pelrano.volunteer_android.Models.ResponseModels.TeamDetailResponseModel;
import com.pelrano.volunteer_android.Models.ResponseModels.TeamsResponseModel;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface TeamServices {
    @GET("Teams/GetTeamsForVolunteer")
    Observable<TeamsResponseModel> getTeams();

    @POST("VolunteerEnrollments/CreateTeamEnrollment")
    Observable<GeneralResponse> createTeamEnrollment(@Body CreateTeamEnrollmentRequest createTeamEnrollmentRequest);


    /**
     * teamId is a boxed Integer, so a null value makes Retrofit drop the id parameter instead of
     * sending it.
     */
    @GET("Teams/GetDetails")
    Observable<TeamDetailResponseModel> getTeamDetail(@Query("id") Integer teamId);

    /**
     * Although the path names a leader, only an OpportunityId query value is sent.
     */
    @GET("Teams/GetTeamsByLeaderId")
    Observable<GetTeamsByLeaderIdResponse> getLeaderTeams(@Query("OpportunityId") String opportunityId);

    @POST("SocialNeeds/CreateOrEdit")
    Observable<GeneralResponse> createSocialNeeds(@Body CreateSocialNeedsRequestModel createSocialNeedsRequestModel);

}
