/*
 * Enumerates the reasons for cancelling a theft case; getReason returns each one's string, which
 * the cancel survey logs to analytics.
 */
package com.privalio.theft.model;

public enum CancelReason {
    AccidentallyReported("accidentally_reported"),
    Found("found"),
    PoliceReturned("police_returned"),
    LookMyself("look_for_it_myself"),
    Other("other");

    private final String reason;

    CancelReason(String s) {
        reason = s;
    }

    public final String getReason() {
        return reason;
    }
}
