/*
 * Lists the claim states, each carrying a lowercase status string, with spaces between words, that
 * getStatus returns.
 */
package com.privalio.model.enums;

public enum ClaimStatus {
    Reported("reported"),
    InRecovery ("in recovery"),
    FalseClaim("false claim"),
    Found("found"),
    Returned("returned"),
    NotFound("not found"),
    Replaced("replaced"),
    Cancelled("cancelled");

    private final String status;

    ClaimStatus(String status) {
        this.status = status;
    }

    public final String getStatus() {
        return status;
    }
}
