/*
 * Code-verification request holding a String id and a String code, both readable and writable and
 * null until set.
 */
package com.pelrano.volunteer_android.Models.RequestModels;

public class VerifyCodeRequestModel {

    private String id;
    private String code;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
