/*
 * User statistics reply: result holds total hours, certificate and enrollment counts, and the
 * user's name.
 */
package com.pelrano.volunteer_android.Models.ResponseModels;

public class UserStatisticsResponseModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * Hours are a double, so a total such as 12.5 keeps its half hour.
         */
        private double totalHours;
        private int totalCertificates;
        private int totalEnrollments;
        private String userName;

        public double getTotalHours() {
            return totalHours;
        }

        public int getTotalCertificates() {
            return totalCertificates;
        }

        public int getTotalEnrollments() {
            return totalEnrollments;
        }

        public String getUserName() {
            return userName;
        }
    }
}
