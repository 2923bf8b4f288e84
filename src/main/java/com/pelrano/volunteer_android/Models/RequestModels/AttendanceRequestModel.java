/*
 * Wraps one enrollment id, set once in the constructor, with no accessor.
 */
package com.pelrano.volunteer_android.Models.RequestModels;

public class AttendanceRequestModel {

    private String enrollmentId;

    public AttendanceRequestModel(String enrollmentId) {
        this.enrollmentId = enrollmentId;
    }
}
