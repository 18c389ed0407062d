/*
 * Immutable action holding the fetched bike state model.
 */
package com.privalio.actions;

import com.privalio.ctkit.sdk.data.CTBikeStateModel;

import org.jetbrains.annotations.NotNull;
import org.rekotlin.Action;

/**
 * Carries the fetched state of a bike.
 */
public final class BikeStateFetched implements Action {

    /**
     * Stored by reference; the model is not copied, so getPayload returns the very object the
     * caller passed in.
     */
    @NotNull
    private final CTBikeStateModel payload;

    public BikeStateFetched(@NotNull CTBikeStateModel payload) {
        this.payload = payload;
    }

    @NotNull
    public final CTBikeStateModel getPayload() {
        return this.payload;
    }
}
