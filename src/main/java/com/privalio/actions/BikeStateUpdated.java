/*
 * Immutable action carrying only the int id of the bike whose state is to be fetched again.
 */
package com.privalio.actions;

import org.rekotlin.Action;

/**
 * Asks for the state of a bike again, after it may have changed.
 */
public final class BikeStateUpdated implements Action {

    private final int id;

    public BikeStateUpdated(int id) {
        this.id = id;
    }

    public final int getId() {
        return this.id;
    }
}
