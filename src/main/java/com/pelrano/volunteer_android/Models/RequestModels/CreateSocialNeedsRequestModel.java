/*
 * Gathers a social need submission through setters only: description and solution text, a field
 * id, a city id and a position. Latitude and longitude are held as strings, so the caller formats
 * the numbers; unset ids read 0.
 */
package com.pelrano.volunteer_android.Models.RequestModels;

public class CreateSocialNeedsRequestModel {

    private String description;
    private String solution;
    private int fieldId;
    private int cityId;
    private String latitude;
    private String longitude;

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSolution(String solution) {
        this.solution = solution;
    }

    public void setFieldId(int fieldId) {
        this.fieldId = fieldId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
