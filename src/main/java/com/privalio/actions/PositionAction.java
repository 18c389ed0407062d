package com.privalio.actions;

import org.rekotlin.Action;

/**
 * Carries one int position. No bounds check is made, so negative values pass.
 */
public final class PositionAction implements Action {
    // Property to hold the position
    private final int payload;

    // Getter for the payload
    public final int getPayload() {
        return payload;
    }

    // Constructor to initialize the payload
    public PositionAction(int position) {
        this.payload = position;
    }
}
