/*
 * Defines deletion reasons, each carrying the string code that getReason returns for the "reason"
 * analytics entry.
 */
package com.privalio.account.model;

public enum DeleteReason {
    SoldBike("sold_ebike"), StolenBike("stolen_ebike"), NoUse("no_use"), Other("other");
    private final String reason;

    DeleteReason(String reason) {
        this.reason = reason;
    }

    public final String getReason() {
        return reason;
    }
}
