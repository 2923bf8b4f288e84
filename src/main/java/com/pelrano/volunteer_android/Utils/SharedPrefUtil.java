package com.pelrano.volunteer_android.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelrano.volunteer_android.Application.App;

/**
 * Single wrapper over the private App_Prefs file. Every setter writes exactly one key, and every
 * getter falls back to a fixed default when its key is absent.
 */
public class SharedPrefUtil {

    private SharedPreferences mSharedPreferences;
    private static SharedPrefUtil mInstance;

    /**
     * This constructor will prepare the shared preferences file
     */
    private SharedPrefUtil() {
        // Always true here, since this constructor is the only place that assigns the field.
        if (mSharedPreferences == null) {
            mSharedPreferences = App.getApplicaionInstance().getSharedPreferences(AppConstants.PREF_NAME, Context.MODE_PRIVATE);
        }
    }

    /**
     * This method will return a single instance of the class
     *
     * @return instance of the class
     */
    public static synchronized SharedPrefUtil getInstance() {
        // getInstance is synchronized, so two threads calling it first cannot each create an
        // instance.
        if (mInstance == null) {
            mInstance = new SharedPrefUtil();
        }
        return mInstance;
    }

    public SharedPreferences getSharedPreferences() {
        return mSharedPreferences;
    }

    /**
     * clear shared preferences
     */
    public void clearSharedPreferences() {
        // Removes every key, including the login flag, token and user id. After this, getters
        // return their defaults, e.g. getFirstRun() returns true again.
        mSharedPreferences.edit().clear().apply();
    }

    /**
     * This method is used to set the First run
     */
    public void setFirstRun(boolean firstRun) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read right after this sees the new value.
        mSharedPreferences.edit().putBoolean(SharedPrefKeyConstants.KEY_FIRST_RUN, firstRun).apply();
    }

    /**
     * This method will return the First run flag, true if it was never set
     */
    public boolean getFirstRun() {
        return mSharedPreferences.getBoolean(SharedPrefKeyConstants.KEY_FIRST_RUN, true);
    }

    /**
     * This method is used to set Device ID with Shared Preference
     */
    public void setDeviceId(String deviceId) {
        mSharedPreferences.edit().putString(SharedPrefKeyConstants.KEY_DEVICE_ID, deviceId).apply();
    }

    /**
     * This method will provide the Device ID
     *
     * @return device id, or null if not set
     */
    public String getDeviceId() {
        // Returns null until a device id has been stored.
        return mSharedPreferences.getString(SharedPrefKeyConstants.KEY_DEVICE_ID, null);
    }

    /**
     * This method is used to set BASE URL with Shared Preference
     */
    public void setBaseApiUrl(String baseApiUrl) {
        mSharedPreferences.edit().putString(SharedPrefKeyConstants.KEY_BASE_API_URL, baseApiUrl).apply();
    }

    /**
     * This method is used to get Base Api URL from shared Preferences
     *
     * @return baseUrl
     */
    public String getBaseApiUrl() {
        return mSharedPreferences.getString(SharedPrefKeyConstants.KEY_BASE_API_URL, null);
    }


    /**
     * This method is used to set user name
     *
     * @param userName
     */

    public void setUserName(String userName) {
        mSharedPreferences.edit().putString(SharedPrefKeyConstants.KEY_USER_NAME, userName).apply();
    }


    /**
     * This method will provide user Name
     *
     * @return user name
     */
    public String getUserName() {
        return mSharedPreferences.getString(SharedPrefKeyConstants.KEY_USER_NAME, null);
    }


    /**
     * This method is used to set Auth token
     *
     * @param authToken
     */

    public void setToken(String authToken) {
        mSharedPreferences.edit().putString(SharedPrefKeyConstants.KEY_API_TOKEN, authToken).apply();
    }

    /**
     * This method is used to get token
     *
     * @return token, or null if not set
     */
    public String getToken() {
        return mSharedPreferences.getString(SharedPrefKeyConstants.KEY_API_TOKEN, null);
    }

    public int getUserId() {
        // Returns 0 when no user id has been stored.
        return mSharedPreferences.getInt(SharedPrefKeyConstants.KEY_USER_ID, 0);
    }

    /**
     * This method is used to set User ID
     *
     * @param userId
     */
    public void setUserId(int userId) {
        mSharedPreferences.edit().putInt(SharedPrefKeyConstants.KEY_USER_ID, userId).apply();
    }

    /**
     * This method is used to get National ID
     *
     * @return String
     */
    public String getNationalId() {
        // Returns an empty string rather than null when unset, unlike the other string getters
        // here.
        return mSharedPreferences.getString(SharedPrefKeyConstants.KEY_NATIONAL_ID, "");
    }

    /**
     * This method is used to set National ID
     *
     * @param nationalId
     */
    public void setNationalId(String nationalId) {
        mSharedPreferences.edit().putString(SharedPrefKeyConstants.KEY_NATIONAL_ID, nationalId).apply();
    }

    /**
     * This method is used to set shouldChangePassword
     *
     * @param shouldChangePassword
     */
    public void setShouldChangePassword(boolean shouldChangePassword) {
        mSharedPreferences.edit().putBoolean(SharedPrefKeyConstants.KEY_SHOULD_CHANGE_PASSWORD, shouldChangePassword).apply();
    }

    /**
     * This method is used to get shouldChangePassword
     */
    public boolean getShouldChangePassword() {
        return mSharedPreferences.getBoolean(SharedPrefKeyConstants.KEY_SHOULD_CHANGE_PASSWORD, false);
    }

    /**
     * Getting the token expiration time in seconds
     *
     * @return token expiration time in seconds
     */
    public long getTokenExpireInSeconds() {
        // Returns 0 when no expiry has been stored.
        return mSharedPreferences.getLong(SharedPrefKeyConstants.KEY_API_TOKEN_EXPIRE_IN_SECONDS, 0);
    }

    /**
     * This method is used to set tokenExpiry Seconds
     *
     * @param tokenExpiry in seconds
     */

    public void setTokenExpireInSeconds(long tokenExpiry) {
        mSharedPreferences.edit().putLong(SharedPrefKeyConstants.KEY_API_TOKEN_EXPIRE_IN_SECONDS, tokenExpiry).apply();
    }

    /**
     * Getting the token expiration date in milliseconds
     *
     * @return long The token expiration date in milliseconds
     */
    public long getTokenExpiryDate() {
        // Returns 0 when unset, a date that is always in the past.
        return mSharedPreferences.getLong(SharedPrefKeyConstants.KEY_API_TOKEN_EXPIRY_DATE_IN_MILLISECONDS, 0);
    }

    /**
     * This method is used to set tokenExpiry Date
     *
     * @param tokenExpiry in milliseconds
     */

    public void setTokenExpiryDate(long tokenExpiry) {
        mSharedPreferences.edit().putLong(SharedPrefKeyConstants.KEY_API_TOKEN_EXPIRY_DATE_IN_MILLISECONDS, tokenExpiry).apply();
    }

    /**
     * Uses commit() instead of apply(). It blocks until the write finishes and returns false if
     * the write failed, so callers can check the result.
     */
    public boolean setLogin(boolean isLogin) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean(SharedPrefKeyConstants.KEY_IS_LOGIN, isLogin);
        return editor.commit();
    }

    public boolean getLogin() {
        // Returns false until setLogin(true) has been stored, and again after
        // clearSharedPreferences().
        return mSharedPreferences.getBoolean(SharedPrefKeyConstants.KEY_IS_LOGIN, false);
    }


}
