/*
 * National-id validation request holding an int id type, the id and a birth date as a String; of
 * the three, only the birth date can be read back.
 */
package com.pelrano.volunteer_android.Models.RequestModels;

public class ValidateNationalIdRequestModel {

    private int type;
    private String id;
    private String birthDate;

    public void setType(int type) {
        this.type = type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }
}
