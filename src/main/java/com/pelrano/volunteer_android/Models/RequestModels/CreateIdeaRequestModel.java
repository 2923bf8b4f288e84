/*
 * Gathers an idea submission through setters with no getters: five text fields and two integer
 * ids. The ids are plain ints, so an unset field or region reads 0, while the text fields stay
 * null until set.
 */
package com.pelrano.volunteer_android.Models.RequestModels;

public class CreateIdeaRequestModel {

    private String name;
    private String description;
    private String goals;
    private String targeted;
    private String period;
    private int fieldId;
    private int regionId;

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGoals(String goals) {
        this.goals = goals;
    }

    public void setTargeted(String targeted) {
        this.targeted = targeted;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setFieldId(int fieldId) {
        this.fieldId = fieldId;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }
}
