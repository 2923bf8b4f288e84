/*
 * Fetches news topics through a plain Retrofit Call, which callers must execute or enqueue
 * themselves.
 */
package com.pelrano.volunteer_android.Network.Services;

import com.pelrano.volunteer_android.Models.ResponseModels.NewsResponseModel;

import retrofit2.Call;
import retrofit2.http.GET;

public interface NotificationServices {

    @GET("NewsTopics/GetAll?MaxResultCount=100&StatusFilter=-1")
    Call<NewsResponseModel> GetNews();
}
