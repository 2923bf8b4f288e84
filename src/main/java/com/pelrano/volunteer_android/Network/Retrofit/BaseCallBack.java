/*
 * Acts as the shared Retrofit callback. It shows and hides a full-screen loader around a request,
 * and turns common failures and HTTP status codes into user feedback or a return to the login
 * screen. It then always hands the outcome to a Wrapper. onFailure passes the Throwable with a
 * null response, and onResponse passes the response with a null Throwable, so a Wrapper can tell
 * which path ran.
 */
package com.pelrano.volunteer_android.Network.Retrofit;

import android.app.Activity;

import com.pelrano.volunteer_android.Activities.LoginActivity;
import com.pelrano.volunteer_android.Application.BaseActivity;
import com.pelrano.volunteer_android.MyLib.MyLib;
import com.pelrano.volunteer_android.R;
import com.pelrano.volunteer_android.Utils.AppConstants;
import com.pelrano.volunteer_android.Utils.SharedPrefUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Extends BaseActivity so it can call that class's loader and feedbackMessage helpers, while
 * borrowing the layout of the activity passed in.
 */
public class BaseCallBack<T> extends BaseActivity implements Callback<T>  {


    private Wrapper<T> wrapper;
    private Activity activity;
    /**
     * Allows only one redirect to login per callback instance.
     */
    int count=0;

    public BaseCallBack(Wrapper<T> wrapper, boolean showLoader, Activity activity)
    {
        // The activity must be a BaseActivity, or this cast throws ClassCastException.
        fullLayout = ((BaseActivity) activity).fullLayout;
        // The loader appears when the callback is built and stays until either callback method
        // hides it.
        if (showLoader)
            showFullScreenLoader();
        this.wrapper = wrapper;
        this.activity = activity;
        count = 0;
    }



    @Override
    public void onFailure(Call<T> call, Throwable t) {

        hideFullScreenLoader();

        String msg = t.getMessage();

        // A non-JSON body here means the session is no longer valid: reset and go back to login once
        if(msg != null && msg.equals("java.lang.IllegalStateException: Expected BEGIN_OBJECT but was STRING at line 1 column 1 path $"))
        {
            // The base URL is written back right after the clear, so the next RestManager, which
            // reads it from SharedPrefUtil, still has one.
            SharedPrefUtil.getInstance().clearSharedPreferences();
            SharedPrefUtil.getInstance().setBaseApiUrl(AppConstants.BASE_URL);
            // Only the first match on this instance navigates and finishes the activity; later
            // matches only clear the preferences again.
            if(count==0)
            {
                count++;

                SharedPrefUtil.getInstance().clearSharedPreferences();
                SharedPrefUtil.getInstance().setBaseApiUrl(AppConstants.BASE_URL);

                MyLib.ActivityNavigation.navigateTo(activity, LoginActivity.class);
                activity.finish();
            }
        }
        else if(msg != null && (msg.contains("Failed to connect to") || msg.contains("Unable to resolve host"))) {
            // Connection and DNS errors, matched by message text, show the no-internet string;
            // other failures show no message here.
            feedbackMessage(activity, activity.getResources().getString(R.string.no_internet), AppConstants.NotificationType.ERROR);
        }

        // Runs for every failure, after any feedback or navigation.
        wrapper.onResult(t, null);

    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        hideFullScreenLoader();


        // A 500 is handled by this separate if; no branch of the chain below matches 500, so it
        // gets only this warning.
        if (response.code() == 500) {
            String errorMsg = MyLib.RETROFIT.showErrorResponseMessageByValue(response.errorBody());
            // A null message means nothing could be pulled from the error body, and no warning is
            // shown.
            if(errorMsg!=null) {
               feedbackMessage(activity, errorMsg, AppConstants.NotificationType.WARNING);
            }
        }
        if (response.code() == 400) {

                String errorMsg = MyLib.RETROFIT.showErrorResponseMessageByValue(response.errorBody());
                if(errorMsg!=null) {
                      feedbackMessage(activity, errorMsg, AppConstants.NotificationType.WARNING);
                }
        }
        else if(response.code() == 401){
            // A 401 clears the session and opens login, but unlike the failure path it does not
            // finish the current activity.
            SharedPrefUtil.getInstance().clearSharedPreferences();
            SharedPrefUtil.getInstance().setBaseApiUrl(AppConstants.BASE_URL);
            MyLib.ActivityNavigation.navigateTo(activity, LoginActivity.class);
        }
        else if(response.code() == 404){
            feedbackMessage(activity, "Not found Or Invalid request", AppConstants.NotificationType.ERROR);
        }
        else if(response.code() == 200 && response.body() == null){
            // A 200 with no body is reported, but the response still goes to the wrapper below.
            feedbackMessage(activity, "Null response", AppConstants.NotificationType.ERROR);
        }
        // Called for every status, including the error codes above, so wrappers must check the
        // response themselves.
        wrapper.onResult(null, response);
    }

    // WRAPPER
    public interface Wrapper<T> {
        void onResult(Throwable t, Response<T> response);
    }

}
