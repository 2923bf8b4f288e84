/*
 * Carries ratings for one opportunity: an opportunity id kept as a String and two integer lists,
 * criteria ids and scores. Gson writes and reads these under the keys OpportunityId,
 * RatingCriteriaIds and Scores.
 */
package com.pelrano.volunteer_android.Models.RequestModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RateEnrollmentRequestModel {

    @SerializedName("OpportunityId")
    @Expose
    private String opportunityId;

    /**
     * Both lists start null, and the setters store the passed lists without copying. Nothing here
     * checks that the two lists have equal lengths or links an entry in one to an entry in the
     * other.
     */
    @SerializedName("RatingCriteriaIds")
    @Expose
    private List<Integer> ratingCriteriaIds = null;
    @SerializedName("Scores")
    @Expose
    private List<Integer> scores = null;

    public List<Integer> getRatingCriteriaIds() {
        return ratingCriteriaIds;
    }

    public void setRatingCriteriaIds(List<Integer> ratingCriteriaIds) {
        this.ratingCriteriaIds = ratingCriteriaIds;
    }

    public List<Integer> getScores() {
        return scores;
    }

    public void setScores(List<Integer> scores) {
        this.scores = scores;
    }

    public String getOpportunityId() {
        return opportunityId;
    }

    public void setOpportunityId(String opportunityId) {
        this.opportunityId = opportunityId;
    }

}
