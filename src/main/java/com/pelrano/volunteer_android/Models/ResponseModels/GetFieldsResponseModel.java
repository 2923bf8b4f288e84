/*
 * Fields list response: a success flag plus a result with a total count and items, each item
 * wrapping one field with an int id and an Arabic name. Only getters are exposed at every level.
 */
package com.pelrano.volunteer_android.Models.ResponseModels;

import java.util.List;

public class GetFieldsResponseModel {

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
         * Delivered count, independent of items.size().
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

            private FieldBean field;

            public FieldBean getField() {
                return field;
            }

            public static class FieldBean {

                private int id;
                private String arName;

                public int getId() {
                    return id;
                }

                public String getArName() {
                    return arName;
                }
            }
        }
    }
}
