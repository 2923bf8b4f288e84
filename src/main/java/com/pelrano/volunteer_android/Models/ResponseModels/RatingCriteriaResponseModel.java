/*
 * Rating-criteria response: a success flag plus a result with a total count and items, each
 * wrapping one criterion with an int id and an English description.
 */
package com.pelrano.volunteer_android.Models.ResponseModels;

import java.util.List;

public class RatingCriteriaResponseModel {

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

            private RatingCriteriaBean ratingCriteria;

            public RatingCriteriaBean getRatingCriteria() {
                return ratingCriteria;
            }

            public static class RatingCriteriaBean {

                private int id;
                /**
                 * Only the English description is mapped, unlike the lists that carry an Arabic
                 * name.
                 */
                private String enDescription;

                public int getId() {
                    return id;
                }

                public String getEnDescription() {
                    return enDescription;
                }
            }
        }
    }
}
