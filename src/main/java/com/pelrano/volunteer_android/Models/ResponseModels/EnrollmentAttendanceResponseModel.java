/*
 * Attendance response listing enrollments with their check-in and check-out state, which actions
 * are allowed, and a location with a radius. The outer object carries the list and an unauthorized
 * flag; each Result is Serializable and keeps every value as received, apart from the start and
 * end times, which have setters.
 */
package com.pelrano.volunteer_android.Models.ResponseModels;

import java.io.Serializable;
import java.util.List;

public class EnrollmentAttendanceResponseModel {

    private List<Result> result;
    /**
     * Reads false when the payload leaves it unset, the same as an explicit authorized answer.
     */
    private boolean unAuthorizedRequest;

    public List<Result> getResult() {
        return result;
    }

    public boolean getUnAuthorizedRequest() {
        return unAuthorizedRequest;
    }

    /**
     * Every field is a String, boolean, int or double, so a Result serializes whole; the outer
     * model is not Serializable.
     */
    public static class Result implements Serializable {

        private String enrollmentId;
        private String opportunityId;
        private String opportunityName;
        private String enrollmentDate;
        private String enrollmentStartTime;
        private String enrollmentEndTime;
        /**
         * Check-in and check-out are raw strings and are null when the payload gives no value.
         */
        private String checkIn;
        private String checkOut;
        private boolean canCheckIn;
        private boolean canCheckOut;
        private int attendanceMethod;
        /**
         * The radius is a number but latitude and longitude are strings, so the coordinates must
         * be parsed before any distance check against it; a null or non-numeric string fails to
         * parse.
         */
        private double geographicalRadius;
        private String latitude;
        private String longitude;

        public String getEnrollmentId() {
            return enrollmentId;
        }

        public String getOpportunityId() {
            return opportunityId;
        }

        public String getOpportunityName() {
            return opportunityName;
        }

        public String getEnrollmentDate() {
            return enrollmentDate;
        }

        public String getEnrollmentStartTime() {
            return enrollmentStartTime;
        }

        /**
         * These two setters are the only ones in the file, so the start and end times are the only
         * values code can replace after the response is built.
         */
        public void setEnrollmentStartTime(String enrollmentStartTime) {
            this.enrollmentStartTime = enrollmentStartTime;
        }

        public String getEnrollmentEndTime() {
            return enrollmentEndTime;
        }

        public void setEnrollmentEndTime(String enrollmentEndTime) {
            this.enrollmentEndTime = enrollmentEndTime;
        }

        public String getCheckIn() {
            return checkIn;
        }

        public String getCheckOut() {
            return checkOut;
        }

        public boolean getCanCheckIn() {
            return canCheckIn;
        }

        public boolean getCanCheckOut() {
            return canCheckOut;
        }

        public int getAttendanceMethod() {
            return attendanceMethod;
        }

        public double getGeographicalRadius() {
            return geographicalRadius;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }
    }
}
