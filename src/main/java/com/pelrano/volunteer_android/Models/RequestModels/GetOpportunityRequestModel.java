/*
 * Holds the filter values for an opportunity search: a gender filter, name texts for the
 * opportunity and the organization, city ids as a list, field ids as one string, and three int
 * flags. The fields carry no serialization annotations, so whatever reads or writes them sees the
 * field names exactly as declared.
 */
package com.pelrano.volunteer_android.Models.RequestModels;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class GetOpportunityRequestModel {

    private int GenderFilter;
    private String OpportunityName;
    private String OrganizationName;
    private List<Integer> CityIDs;
    /**
     * Unlike CityIDs, the field ids are kept as a single string, so any joining or splitting of
     * several ids happens outside this class.
     */
    private String FieldIDs;

    private int IsUrgentFilter;
    private int IsRemoteFilter;
    private int DisabilityAllowedFilter;

    /**
     * The int filters start at 0, and the strings and city list start at null until they are set.
     */
    public GetOpportunityRequestModel(){

    }

    public int getGenderFilter() {
        return GenderFilter;
    }

    public void setGenderFilter(int genderFilter) {
        this.GenderFilter = genderFilter;
    }

    public String getOpportunityName() {
        return OpportunityName;
    }

    public void setOpportunityName(String opportunityName) {
        this.OpportunityName = opportunityName;
    }

    public String getOrganizationName() {
        return OrganizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.OrganizationName = organizationName;
    }

    public List<Integer> getCityIDs() {
        return CityIDs;
    }

    /**
     * Stores the given list itself, not a copy, so later changes made by the caller show up in
     * this model.
     */
    public void setCityIDs(List<Integer> cityIDs) {
        this.CityIDs = cityIDs;
    }
    /**
     * Copies the set's elements into a fresh ArrayList, so later changes to the set do not reach
     * this model. The list order is whatever order the set iterates in. A null set makes addAll
     * throw a NullPointerException after CityIDs has already been replaced by an empty list.
     */
    public void setCityIDs(Set<Integer> cityIDs) {
        this.CityIDs = new ArrayList<>();
        this.CityIDs.addAll(cityIDs);
    }
    public String getFieldIDs() {
        return FieldIDs;
    }

    public void setFieldIDs(String fieldIDs) {
        this.FieldIDs = fieldIDs;
    }

    public int getDisabilityAllowedFilter() {
        return DisabilityAllowedFilter;
    }

    public void setDisabilityAllowedFilter(int disabilityAllowedFilter) {
        this.DisabilityAllowedFilter = disabilityAllowedFilter;
    }

    public int getIsUrgentFilter() {
        return IsUrgentFilter;
    }

    public void setIsUrgentFilter(int isUrgentFilter) {
        this.IsUrgentFilter = isUrgentFilter;
    }

    public int getIsRemoteFilter() {
        return IsRemoteFilter;
    }

    public void setIsRemoteFilter(int isRemoteFilter) {
        this.IsRemoteFilter = isRemoteFilter;
    }

}
