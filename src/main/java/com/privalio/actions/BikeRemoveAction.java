/*
 * Immutable action carrying only the int id of the bike to drop, read through getId.
 */
package com.privalio.actions;

import org.rekotlin.Action;

/**
 * Carries the id of a removed bike; it leaves the list.
 */
public final class BikeRemoveAction implements Action {

    private final int id;

    public BikeRemoveAction(int id) {
        this.id = id;
    }

    public final int getId() {
        return this.id;
    }
}
