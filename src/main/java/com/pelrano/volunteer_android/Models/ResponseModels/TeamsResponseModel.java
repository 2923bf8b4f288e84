/*
 * Teams response whose result is a bare list of teams, each with an int id, a name and goals;
 * there is no count and no success flag.
 */
package com.pelrano.volunteer_android.Models.ResponseModels;

import java.util.List;

public class TeamsResponseModel {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        private int id;
        private String name;
        private String goals;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getGoals() {
            return goals;
        }
    }
}
