/*
 * Immutable request action carrying only the int id of the bike whose settings are wanted.
 */
package com.privalio.actions;

import org.rekotlin.Action;

/**
 * Asks for the notification settings of a bike.
 */
public final class LoadSettingsRequest implements Action {

    private final int id;

    public LoadSettingsRequest(int id) {
        this.id = id;
    }

    public final int getId() {
        return this.id;
    }
}
