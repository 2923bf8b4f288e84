/*
 * Login request body holding the user identifier and the password; both start null and are filled
 * through setters.
 */
package com.pelrano.volunteer_android.Models.RequestModels;

public class LoginRequestModel {

    private String usernameOrEmailAddress;
    private String password;

    public String getUsernameOrEmailAddress() {
        return usernameOrEmailAddress;
    }

    public void setUsernameOrEmailAddress(String usernameOrEmailAddress) {
        this.usernameOrEmailAddress = usernameOrEmailAddress;
    }

    /**
     * The password has no getter, so nothing outside this class reads it back through a method.
     */
    public void setPassword(String password) {
        this.password = password;
    }
}
