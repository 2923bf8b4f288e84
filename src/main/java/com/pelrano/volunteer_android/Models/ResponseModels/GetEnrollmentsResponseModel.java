/*
 * Enrollment list response: a success flag and a list of ResultBean entries, each describing one
 * enrollment with its opportunity, organisation, city, date range, image path, int status code and
 * logged hours. Every value is exposed only through getters.
 */
package com.pelrano.volunteer_android.Models.ResponseModels;

import java.util.List;

public class GetEnrollmentsResponseModel {

    private List<ResultBean> result;
    /**
     * Defaults to false, so a response that never sets it reads as a failure even when result is
     * filled.
     */
    private boolean success;

    public List<ResultBean> getResult() {
        return result;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class ResultBean {

        private String opportunityId;
        private String enrollmentId;
        private String name;
        private String organizationName;
        private String city;
        private String startDate;
        private String endDate;
        /**
         * A day count delivered with the dates; it is not recomputed from startDate and endDate.
         */
        private int totalDays;
        private String mainImagePath;
        private int enrollmentStatus;
        /**
         * Logged hours are a double, so partial hours such as 2.5 are kept.
         */
        private double loggedHours;
        /**
         * date, startTime and endTime are separate strings from the startDate and endDate range
         * above.
         */
        private String date;
        private String startTime;
        private String endTime;

        public String getOpportunityId() {
            return opportunityId;
        }

        public String getEnrollmentId() {
            return enrollmentId;
        }

        public String getName() {
            return name;
        }

        public String getOrganizationName() {
            return organizationName;
        }

        public String getCity() {
            return city;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public int getTotalDays() {
            return totalDays;
        }

        public String getMainImagePath() {
            return mainImagePath;
        }

        public int getEnrollmentStatus() {
            return enrollmentStatus;
        }

        public double getLoggedHours() {
            return loggedHours;
        }

        public String getDate() {
            return date;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }
    }
}
