/*
 * Opportunity list response whose result holds items, one per opportunity, with id, name,
 * organisation, remaining capacity, city, date range, day count and image path. Unlike the other
 * list responses it has no total count and no success flag.
 */
package com.pelrano.volunteer_android.Models.ResponseModels;

import java.io.Serializable;
import java.util.ArrayList;

public class GetOpportunityResponseModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * Declared as ArrayList, which is Serializable, so together with the Serializable items
         * the whole list can be serialized as it is.
         */
        private ArrayList<ItemsBean> items;

        public ArrayList<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean implements Serializable {

            private String id;
            private String name;
            private String organizationName;
            /**
             * Primitive int, so a missing value reads 0 and looks the same as an opportunity with
             * no places left.
             */
            private int remainingCapacity;
            private String city;
            private String startDate;
            private String endDate;
            private int totalDays;
            private String mainImagePath;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getOrganizationName() {
                return organizationName;
            }

            public int getRemainingCapacity() {
                return remainingCapacity;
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
        }
    }
}
