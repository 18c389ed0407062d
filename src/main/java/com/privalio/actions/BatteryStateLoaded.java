/*
 * Immutable action holding one current battery state model, set in the constructor and returned as
 * is by getPayload.
 */
package com.privalio.actions;

import com.privalio.ctkit.sdk.data.CTCurrentBatteryStateModel;

import org.jetbrains.annotations.NotNull;
import org.rekotlin.Action;

/**
 * Carries the current battery state of a bike.
 */
public final class BatteryStateLoaded implements Action {

    /**
     * The annotation documents the contract only; plain Java does not enforce it.
     */
    @NotNull
    private final CTCurrentBatteryStateModel payload;

    public BatteryStateLoaded(@NotNull CTCurrentBatteryStateModel payload) {
        this.payload = payload;
    }

    @NotNull
    public final CTCurrentBatteryStateModel getPayload() {
        return this.payload;
    }
}
