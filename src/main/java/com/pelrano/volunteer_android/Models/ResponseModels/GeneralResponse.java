/*
 * Generic reply exposing a single success flag, which reads false if never filled.
 */
package com.pelrano.volunteer_android.Models.ResponseModels;

public class GeneralResponse {

    private boolean success;

    public boolean getSuccess() {
        return success;
    }
}
