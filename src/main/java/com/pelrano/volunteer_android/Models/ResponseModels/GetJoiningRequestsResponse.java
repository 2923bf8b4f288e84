/*
 * Joining-requests response: a success flag and a list of tenant entries, each with an id, a name
 * and an int status.
 */
package com.pelrano.volunteer_android.Models.ResponseModels;

import java.util.List;

public class GetJoiningRequestsResponse {

    private List<Result> result;
    private boolean success;

    public List<Result> getResult() {
        return result;
    }

    public boolean getSuccess() {
        return success;
    }

    public static class Result {

        /**
         * Boxed, so it can be null; unboxing it into an int, as FollowRequest's constructor takes,
         * throws NullPointerException in that case.
         */
        private Integer tenantId;
        private String tenantName;
        private int tenantVolunteerStatusId;

        public Integer getTenantId() {
            return tenantId;
        }

        public String getTenantName() {
            return tenantName;
        }

        public int getTenantVolunteerStatusId() {
            return tenantVolunteerStatusId;
        }
    }
}
