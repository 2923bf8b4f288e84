/*
 * Declares the opportunity and enrollment endpoints: searching opportunities, reading one
 * opportunity, creating, listing and withdrawing enrollments, accepting invitations, and recording
 * check-in and check-out. Every method returns an RxJava Observable, so each request is sent only
 * when subscribed to. The search filters are boxed query parameters, which Retrofit drops from the
 * URL when they are null.
 */
package com.pelrano.volunteer_android.Network.Services;

import com.pelrano.volunteer_android.Models.RequestModels.AcceptOpportunityInvitationRequest;
import com.pelrano.volunteer_android.Models.RequestModels.AttendanceRequestModel;
import com.pelrano.volunteer_android.Models.RequestModels.CreateEnrollmentRequestModel;
import com.pelrano.volunteer_android.Models.RequestModels.WithdrawEnrollmentRequestModel;
import com.pelrano.volunteer_android.Models.ResponseModels.EnrollmentAttendanceResponseModel;
import com.pelrano.volunteer_android.Models.ResponseModels.GeneralResponse;
import com.pelrano.volunteer_android.Models.ResponseModels.GetEnrollmentsResponseModel;
import com.pelrano.volunteer_android.Models.ResponseModels.GetOpportunityResponseModel;
import com.pelrano.volunteer_android.Models.ResponseModels.OpportunityDetailResponseModel;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface OpportunityServices {
    /**
     * Any boxed filter passed as null is omitted from the query. CityIDs is a list, so Retrofit
     * repeats the key for each element: [3, 7] becomes CityIDs=3&CityIDs=7. FieldIDs, by contrast,
     * is one string sent as a single value, so any combining of several fields is left to the
     * caller's string.
     */
    @GET("Opportunities/GetOpportunitiesForVolunteer")
    Observable<GetOpportunityResponseModel> getOpportunities(@Query("SkipCount") Integer SkipCount
            , @Query("DisabilityAllowedFilter") Integer DisabilityAllowedFilter
            , @Query("IsUrgentFilter") Integer IsUrgentFilter
            , @Query("IsRemoteFilter") Integer IsRemoteFilter
            , @Query("CityIDs") List<Integer> CityIDs
            , @Query("FieldIDs") String FieldIDs
            , @Query("GenderFilter") Integer GenderFilter
            , @Query("OpportunityName") String OpportunityName
            , @Query("OrganizationName") String OrganizationName
    );

    @GET("Opportunities/GetOpportunityForVolunteer")
    Observable<OpportunityDetailResponseModel> getOpportunityDetail(@Query("id") String id);

    @POST("VolunteerEnrollments/CreateEnrollmentForVolunteer")
    Observable<GeneralResponse> createEnrollment(@Body CreateEnrollmentRequestModel createEnrollmentRequestModel);

    /**
     * Type is a primitive int, so it is always included in the query.
     */
    @GET("VolunteerEnrollments/GetEnrollments")
    Observable<GetEnrollmentsResponseModel> getEnrollments(@Query("Type") int Type);

    @GET("VolunteerEnrollments/GetEnrollmentsForAttendance")
    Observable<EnrollmentAttendanceResponseModel> getEnrollmentsAttendance();

    @POST("VolunteerEnrollments/CheckIn")
    Observable<GeneralResponse> checkIn(@Body AttendanceRequestModel attendanceRequestModel);

    /**
     * Unlike checkIn, which parses a GeneralResponse, this returns the raw ResponseBody with no
     * model conversion.
     */
    @POST("VolunteerEnrollments/CheckOut")
    Observable<ResponseBody> checkOut(@Body AttendanceRequestModel attendanceRequestModel);

    /**
     * Shares the response model of getEnrollments but is keyed by an opportunity id sent as a
     * string query value.
     */
    @GET("VolunteerEnrollments/GetOpportunityEnrollments")
    Observable<GetEnrollmentsResponseModel> getOpportunityEnrollments(@Query("id") String id);

    @POST("VolunteerEnrollments/AcceptJoinTeamEnrollment")
    Observable<GeneralResponse> acceptOpportunityInvitation(@Body AcceptOpportunityInvitationRequest acceptOpportunityInvitationRequest);

    @POST("VolunteerEnrollments/WithDrawFromEnrollment")
    Observable<GeneralResponse> withDrawFromEnrollment(@Body WithdrawEnrollmentRequestModel withdrawEnrollmentRequestModel);

}
