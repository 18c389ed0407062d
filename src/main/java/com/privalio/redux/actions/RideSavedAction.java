/*
 * Immutable action holding one Ride marked non-null. SettingsStateReducer puts it in place of each
 * listed ride with the same id.
 */
package com.privalio.redux.actions;

import com.privalio.ctkit.sdk.data.Ride;

import org.jetbrains.annotations.NotNull;
import org.rekotlin.Action;

/**
 * Carries a saved ride.
 */
public final class RideSavedAction implements Action {

    @NotNull
    private final Ride payload;

    public RideSavedAction(@NotNull Ride payload) {
        this.payload = payload;
    }

    @NotNull
    public final Ride getPayload() {
        return this.payload;
    }
}
