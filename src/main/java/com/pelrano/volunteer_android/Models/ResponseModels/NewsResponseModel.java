/*
 * News list response: result holds a total count and items, each wrapping one news topic with a
 * title, author, body and date, all strings. There is no success flag, and every nested class
 * exposes getters only.
 */
package com.pelrano.volunteer_android.Models.ResponseModels;

import java.util.List;

public class NewsResponseModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * Delivered count, not derived from items.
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

            private NewsTopicBean newsTopic;

            public NewsTopicBean getNewsTopic() {
                return newsTopic;
            }

            public static class NewsTopicBean {

                private String title;
                private String author;
                private String body;
                /**
                 * The date stays the raw string from the payload; parsing and formatting are left
                 * to whoever displays it.
                 */
                private String date;

                public String getTitle() {
                    return title;
                }

                public String getAuthor() {
                    return author;
                }

                public String getBody() {
                    return body;
                }

                public String getDate() {
                    return date;
                }
            }
        }
    }
}
