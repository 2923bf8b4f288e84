/*
 * Join reply exposing one success flag, which reads false if never filled.
 */
package com.pelrano.volunteer_android.Models.ResponseModels;

public class GetJoinTenantResponse {

    private boolean success;

    public boolean getSuccess() {
        return success;
    }
}
