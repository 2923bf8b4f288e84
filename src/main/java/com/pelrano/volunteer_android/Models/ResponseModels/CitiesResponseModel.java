/*
 * Cities list response: result holds a total count and a list of wrappers, each wrapping one city
 * with an int id and an Arabic name. The three nested classes expose only getters, so callers can
 * read a received response but not change it.
 */
package com.pelrano.volunteer_android.Models.ResponseModels;

import java.util.List;

public class CitiesResponseModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * Taken as delivered rather than computed from items, so it can differ from items.size().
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

            private CityBean city;

            public CityBean getCity() {
                return city;
            }

            public static class CityBean {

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
