package com.privalio.actions;

import org.rekotlin.Action;

/**
 * Carries a selected index. It has the same shape as PositionAction and is told apart by class.
 */
public final class SelectionAction implements Action {
    // Property to hold the selected position
    private final int payload;

    // Getter for the payload
    public final int getPayload() {
        return payload;
    }

    // Constructor to initialize the payload
    public SelectionAction(int selected) {
        this.payload = selected;
    }

}
