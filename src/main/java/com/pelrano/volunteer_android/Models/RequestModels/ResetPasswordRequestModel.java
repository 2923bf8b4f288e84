/*
 * Reset-password request body pairing a national id with a received code and the new password; all
 * three start null and can only be set.
 */
package com.pelrano.volunteer_android.Models.RequestModels;

public class ResetPasswordRequestModel {

    private String nationalId;
    private String code;
    private String password;

    public void setNationalId(String nationalId) {
        this.nationalId = nationalId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
