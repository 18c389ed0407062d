/*
 * Immutable request action carrying only an int bike id, read back through getId.
 */
package com.privalio.actions;

import org.rekotlin.Action;

/**
 * Asks for the current battery state of a bike.
 */
public final class BatteryStateRequest implements Action {

    private final int id;

    public BatteryStateRequest(int id) {
        this.id = id;
    }

    public final int getId() {
        return this.id;
    }
}
