/*
 * Declares the account-related HTTP endpoints as a Retrofit interface. Each method returns an
 * RxJava Observable, so its request is sent only when a caller subscribes. Methods with a fixed
 * path resolve against the base URL that Retrofit is built with. Methods taking an @Url string let
 * the caller supply the whole endpoint address, including any query string, at call time. No state
 * is kept here, so authentication handling lives wherever Retrofit and its client are configured.
 */
package com.pelrano.volunteer_android.Network.Services;

import com.pelrano.volunteer_android.Models.ProfileModel;
import com.pelrano.volunteer_android.Models.RequestModels.CreateIdeaRequestModel;
import com.pelrano.volunteer_android.Models.RequestModels.LoginRequestModel;
import com.pelrano.volunteer_android.Models.RequestModels.RegisterRequestModel;
import com.pelrano.volunteer_android.Models.RequestModels.ResetPasswordRequestModel;
import com.pelrano.volunteer_android.Models.RequestModels.SendCodeRequest;
import com.pelrano.volunteer_android.Models.RequestModels.ValidateNationalIdRequestModel;
import com.pelrano.volunteer_android.Models.RequestModels.VerifyCodeRequestModel;
import com.pelrano.volunteer_android.Models.ResponseModels.GeneralResponse;
import com.pelrano.volunteer_android.Models.ResponseModels.LoginResponseModel;
import com.pelrano.volunteer_android.Models.ResponseModels.UserStatisticsResponseModel;
import com.pelrano.volunteer_android.Models.ResponseModels.ValidateNationalIdResponseModel;
import com.pelrano.volunteer_android.Models.ResponseModels.VerifySMSCodeResponseModel;
import com.pelrano.volunteer_android.Models.UpdateProfileModel;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface AccountServices {
    @POST("AccountAPI/Register")
    Observable<GeneralResponse> register(@Body RegisterRequestModel registerRequestModel);

    @POST("AccountAPI/ValidateNationalId")
    Observable<ValidateNationalIdResponseModel> validateNationalID(@Body ValidateNationalIdRequestModel validateNationalIdRequestModel);

    @POST("TokenAuth/Authenticate")
    Observable<LoginResponseModel> login(@Body LoginRequestModel loginRequestModel);

    @GET("VolunteerEnrollments/GetStatistics")
    Observable<UserStatisticsResponseModel> getUserStatistics();

    /**
     * Returns the raw OkHttp ResponseBody rather than a model, so no converter parses it; a
     * subscriber that reads it is responsible for closing it.
     */
    @GET("TokenAuth/LogOut")
    Observable<ResponseBody> logOut();

    @POST("Ideas/CreateOrEdit")
    Observable<ResponseBody> createIdea(@Body CreateIdeaRequestModel createIdeaRequestModel);

    @POST
    Observable<VerifySMSCodeResponseModel> verifySmsCode(@Url String url, @Body VerifyCodeRequestModel verifyCodeRequestModel);

    @POST
    Observable<GeneralResponse> sendCodeForExistingUser(@Url String url, @Body SendCodeRequest sendCodeRequest);

    @POST
    Observable<GeneralResponse> resetPassword(@Url String url, @Body ResetPasswordRequestModel resetPasswordRequestModel);

    @GET
    Observable<ProfileModel> getProfile(@Url String url);

    @POST
    Observable<GeneralResponse> updateProfile(@Url String url, @Body UpdateProfileModel updateProfileModel);

}
