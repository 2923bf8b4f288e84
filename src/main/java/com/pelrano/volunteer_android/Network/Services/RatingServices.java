/*
 * Declares two endpoints: one reads the rating-criteria lookup, and the other posts a rating for
 * an enrollment and returns a GeneralResponse. Both are RxJava Observables sent on subscription.
 */
package com.pelrano.volunteer_android.Network.Services;

import com.pelrano.volunteer_android.Models.RequestModels.RateEnrollmentRequestModel;
import com.pelrano.volunteer_android.Models.ResponseModels.GeneralResponse;
import com.pelrano.volunteer_android.Models.ResponseModels.RatingCriteriaResponseModel;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface RatingServices {
    @GET("Lookups/GetRatingCriteria")
    Observable<RatingCriteriaResponseModel> getRatingCriteria();

    @POST("Ratings/Rate")
    Observable<GeneralResponse> rateEnrollment(@Body RateEnrollmentRequestModel rateEnrollmentRequest);
}
