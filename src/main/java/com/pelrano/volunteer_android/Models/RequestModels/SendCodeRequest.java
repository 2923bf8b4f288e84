/*
 * Request body holding one national id, fixed at construction.
 */
package com.pelrano.volunteer_android.Models.RequestModels;

public class SendCodeRequest {

    private String nationalId;

    public SendCodeRequest(String nationalId) {
        this.nationalId = nationalId;
    }
}
