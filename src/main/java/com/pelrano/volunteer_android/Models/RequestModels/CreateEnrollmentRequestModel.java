/*
 * Collects an enrollment request through setters only: the team id, the opportunity id and the
 * chosen shift ids. teamId is an int, so it reads 0 unless set.
 */
package com.pelrano.volunteer_android.Models.RequestModels;

import java.util.List;

public class CreateEnrollmentRequestModel {

    private int teamId;
    private String opportunityId;
    private List<Integer> opportunityShiftIds;

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public void setOpportunityId(String opportunityId) {
        this.opportunityId = opportunityId;
    }

    public void setOpportunityShiftIds(List<Integer> opportunityShiftIds) {
        this.opportunityShiftIds = opportunityShiftIds;
    }
}
