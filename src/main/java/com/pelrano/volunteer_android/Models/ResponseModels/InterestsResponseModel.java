/*
 * Interests list response: a success flag plus a result with a total count and items, each
 * wrapping one interest with an int id, an Arabic name and an English name.
 */
package com.pelrano.volunteer_android.Models.ResponseModels;

import java.util.List;

public class InterestsResponseModel {

    private ResultBean result;
    private boolean success;

    public ResultBean getResult() {
        return result;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class ResultBean {

        /**
         * Total count as delivered; compare it with items.size() rather than assume the two match.
         */
        private int totalCount;
        private List<ItemsBean> items;

        public int getTotalCount() {
            return totalCount;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {

            private InterestBean interest;

            public InterestBean getInterest() {
                return interest;
            }

            public static class InterestBean {

                private int id;
                /**
                 * Both names are kept, so the caller picks which one to show; either is null if
                 * the payload omits it.
                 */
                private String arName;
                private String enName;

                public int getId() {
                    return id;
                }

                public String getArName() {
                    return arName;
                }

                public String getEnName() {
                    return enName;
                }
            }
        }
    }
}
