/*
 * Carries the enrollment id of the invitation to accept; there is no getter.
 */
package com.pelrano.volunteer_android.Models.RequestModels;

public class AcceptOpportunityInvitationRequest {

    private String enrollmentId;

    public AcceptOpportunityInvitationRequest(String enrollmentId) {
        this.enrollmentId = enrollmentId;
    }
}
