/*
 * Notification list response: a success flag plus a result with a total count and items, each
 * holding a date, a message and the id of a related opportunity.
 */
package com.pelrano.volunteer_android.Models.ResponseModels;

import java.util.List;

public class NotificationResponseModel {

    private ResultBean result;
    private boolean success;

    public ResultBean getResult() {
        return result;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class ResultBean {

        private int totalCount;
        private List<ItemsBean> items;

        public int getTotalCount() {
            return totalCount;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {

            private String date;
            private String message;
            /**
             * A String id, null when the payload gives none.
             */
            private String opportunityId;

            public String getDate() {
                return date;
            }

            public String getMessage() {
                return message;
            }

            public String getOpportunityId() {
                return opportunityId;
            }
        }
    }
}
