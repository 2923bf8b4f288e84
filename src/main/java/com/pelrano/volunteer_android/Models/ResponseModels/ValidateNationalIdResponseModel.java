/*
 * National-id validation reply whose result carries the id, nationality, marital status, gender,
 * full name and a Hijri birth date, all as strings.
 */
package com.pelrano.volunteer_android.Models.ResponseModels;

import com.google.gson.annotations.SerializedName;

public class ValidateNationalIdResponseModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String nationalId;
        private String nationality;
        /**
         * Gson reads the JSON key maritalStatus into the field maritialStatus, so the field can be
         * renamed without affecting the mapping, while changing the annotation value stops it
         * reading that key.
         */
        @SerializedName("maritalStatus")
        private String maritialStatus;
        private String gender;
        private String fullName;
        private String birthDateHijri;

        public String getNationalId() {
            return nationalId;
        }

        public String getNationality() {
            return nationality;
        }

        public String getMaritialStatus() {
            return maritialStatus;
        }

        public String getGender() {
            return gender;
        }

        public String getFullName() {
            return fullName;
        }

        public String getBirthDateHijri() {
            return birthDateHijri;
        }
    }
}
