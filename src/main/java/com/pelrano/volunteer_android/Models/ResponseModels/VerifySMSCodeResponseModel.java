/*
 * Verification reply holding one boolean result, which reads false if never filled.
 */
package com.pelrano.volunteer_android.Models.ResponseModels;

public class VerifySMSCodeResponseModel {

    private boolean result;

    public boolean isResult() {
        return result;
    }
}
