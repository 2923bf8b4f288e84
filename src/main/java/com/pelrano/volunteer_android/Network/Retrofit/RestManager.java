/*
 * Builds the Retrofit client and hands out the app's service interfaces. Each request for an
 * instance constructs a new RestManager with one of two OkHttp setups. Both setups pin the server
 * certificate and use long timeouts, and the authenticated one also adds an interceptor that
 * stamps every request with a bearer token and fixed headers. The base URL is read from
 * SharedPrefUtil at construction, so a URL change reaches only managers built afterwards. Service
 * proxies are created on first use and cached per instance.
 */
package com.pelrano.volunteer_android.Network.Retrofit;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pelrano.volunteer_android.Network.Services.AccountServices;
import com.pelrano.volunteer_android.Network.Services.JoiningRequestsServices;
import com.pelrano.volunteer_android.Network.Services.LookupServices;
import com.pelrano.volunteer_android.Network.Services.NotificationServices;
import com.pelrano.volunteer_android.Network.Services.OpportunityServices;
import com.pelrano.volunteer_android.Network.Services.RatingServices;
import com.pelrano.volunteer_android.Network.Services.TeamServices;
import com.pelrano.volunteer_android.Utils.AppConstants;
import com.pelrano.volunteer_android.Utils.SharedPrefUtil;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestManager {

    /**
     * Replaced on every getRestManagerInstance call, so it holds the most recently built manager.
     */
    private static RestManager mRestManagerInstance;

    private Retrofit retrofit;
    private OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

    private AccountServices mAccountServices;

    private OpportunityServices mOpportunityServices;
    private NotificationServices mNotificationServices;
    private TeamServices mTeamServices;
    private RatingServices mRatingServices;
    private LookupServices mLookupServices;
    private JoiningRequestsServices mJoiningRequestsServices;

    /**
     * Always constructs a new manager instead of reusing the stored one, so every call rebuilds
     * the client and starts with no cached services; synchronized only orders the assignment
     * across threads.
     */
    public static   synchronized   RestManager getRestManagerInstance(boolean isAuthenticated) {
        mRestManagerInstance = new RestManager(isAuthenticated);
        return mRestManagerInstance;
    }


    private   RestManager(boolean isAuthenticated)
    {
        // The flag fixes the client for the instance's whole life; switching between authenticated
        // and anonymous calls needs a new instance.
        if(isAuthenticated)
            initServiceAuth();
        else
            initService();
    }


    private void initService() {


        // Connections to the pinned host fail unless its certificate chain matches
        // AppConstants.CERT_PIN; other hosts are not pinned.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .certificatePinner(new CertificatePinner.Builder()
                        .add("volunteering.example", AppConstants.CERT_PIN)
                        .build())
                .connectTimeout(1000, TimeUnit.SECONDS)
                .readTimeout(1000, TimeUnit.SECONDS)
                .build();


        retrofit = new Retrofit.Builder()
                .baseUrl(SharedPrefUtil.getInstance().getBaseApiUrl())
                .addConverterFactory(getGsonFactoryConverter())
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();

    }


    /**
     * Lenient Gson accepts some relaxed JSON syntax; both client setups share this converter.
     */
    private GsonConverterFactory getGsonFactoryConverter() {
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        return GsonConverterFactory.create(gson);
    }


    private void initServiceAuth() {

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .certificatePinner(new CertificatePinner.Builder()
                        .add("volunteering.example", AppConstants.CERT_PIN)
                        .build())
                .connectTimeout(1000, TimeUnit.SECONDS)
                .readTimeout(1000, TimeUnit.SECONDS)
           .addInterceptor(new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                Request original = chain.request();
                // Request customization: add request headers
                Request.Builder requestBuilder = original.newBuilder()
                        .header("Authorization", "Bearer " + SharedPrefUtil.getInstance().getToken())
                        .header("Accept-Language", "ar")
                        .header("Content-Type", "application/json")
                        .method(original.method(), original.body());

                Request request = requestBuilder.build();
                return chain.proceed(request);
            }
        }).build();

        // Built the same way as the anonymous client apart from the interceptor.
        retrofit = new Retrofit.Builder()
                .baseUrl(SharedPrefUtil.getInstance().getBaseApiUrl())
                .addConverterFactory(getGsonFactoryConverter())
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();

    }


    /**
     * Lazy and unsynchronized: two threads calling at once on one instance may each create a
     * proxy, and the last one written is kept. Every getter below uses the same pattern.
     */
    public AccountServices getAccountServices() {
        if (mAccountServices == null)
            mAccountServices = retrofit.create(AccountServices.class);
        return mAccountServices;
    }



    public OpportunityServices getOpportunityServices() {
        if (mOpportunityServices == null)
            mOpportunityServices = retrofit.create(OpportunityServices.class);
        return mOpportunityServices;
    }

    public NotificationServices getNotificationServices() {
        if (mNotificationServices == null)
            mNotificationServices = retrofit.create(NotificationServices.class);
        return mNotificationServices;
    }

    public TeamServices getTeamServices() {
        if (mTeamServices == null)
            mTeamServices = retrofit.create(TeamServices.class);
        return mTeamServices;
    }

    public RatingServices getRatingServices() {
        if (mRatingServices == null)
            mRatingServices = retrofit.create(RatingServices.class);
        return mRatingServices;
    }

    public LookupServices getLookupServices() {
        if (mLookupServices == null)
            mLookupServices = retrofit.create(LookupServices.class);
        return mLookupServices;
    }

    /**
     * Last of the cached getters; a new RestManager starts with all of them null again.
     */
    public JoiningRequestsServices getJoiningRequestsServices() {
        if (mJoiningRequestsServices == null)
            mJoiningRequestsServices = retrofit.create(JoiningRequestsServices.class);
        return mJoiningRequestsServices;
    }

}
