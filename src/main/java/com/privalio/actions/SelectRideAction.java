/*
 * Immutable action carrying only the int id of the ride to show, read through getId.
 */
package com.privalio.actions;

import org.rekotlin.Action;

/**
 * Marks the ride with this id as the one shown.
 */
public final class SelectRideAction implements Action {

    private final int id;

    public SelectRideAction(int id) {
        this.id = id;
    }

    public final int getId() {
        return this.id;
    }
}
