/*
 * Request body naming one enrollment by its String id, set once in the constructor.
 */
package com.pelrano.volunteer_android.Models.RequestModels;

public class WithdrawEnrollmentRequestModel {

    private String enrollmentId;

    public WithdrawEnrollmentRequestModel(String enrollmentId) {
        this.enrollmentId = enrollmentId;
    }
}
