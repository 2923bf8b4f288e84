/*
 * Login reply: result carries the access token, its lifetime in seconds, the user id and a flag
 * asking for a password reset.
 */
package com.pelrano.volunteer_android.Models.ResponseModels;

public class LoginResponseModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String accessToken;
        /**
         * Lifetime in seconds held as a long; 3600 means one hour, which is 3,600,000 ms when
         * added to a millisecond clock.
         */
        private long expireInSeconds;
        private int userId;
        private boolean shouldResetPassword;

        public String getAccessToken() {
            return accessToken;
        }

        public long getExpireInSeconds() {
            return expireInSeconds;
        }

        public int getUserId() {
            return userId;
        }

        public boolean isShouldResetPassword() {
            return shouldResetPassword;
        }
    }
}
