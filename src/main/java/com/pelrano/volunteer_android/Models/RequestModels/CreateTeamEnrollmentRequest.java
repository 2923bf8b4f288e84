/*
 * Builds a team enrollment request through setters only. Unlike CreateEnrollmentRequestModel,
 * teamId is an Integer and may stay null, and the chosen members are listed by Long ids beside the
 * shift ids.
 */
package com.pelrano.volunteer_android.Models.RequestModels;

import java.util.List;

public class CreateTeamEnrollmentRequest {

    private Integer teamId;
    private String opportunityId;
    private List<Integer> opportunityShiftIds;
    private List<Long> teamMembers;

    public void setTeamId(Integer teamId) {
        this.teamId = teamId;
    }

    public void setOpportunityId(String opportunityId) {
        this.opportunityId = opportunityId;
    }

    public void setOpportunityShiftIds(List<Integer> opportunityShiftIds) {
        this.opportunityShiftIds = opportunityShiftIds;
    }

    public void setTeamMembers(List<Long> teamMembers) {
        this.teamMembers = teamMembers;
    }
}
