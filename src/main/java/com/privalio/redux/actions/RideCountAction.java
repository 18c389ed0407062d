/*
 * Immutable action carrying a ride count as a plain int, so the value is never null.
 */
package com.privalio.redux.actions;

import org.rekotlin.Action;

/**
 * Carries the ride count returned for a bike.
 */
public final class RideCountAction implements Action {

    private final int payload;

    public RideCountAction(int payload) {
        this.payload = payload;
    }

    public final int getPayload() {
        return this.payload;
    }
}
