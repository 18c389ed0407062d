/*
 * Immutable action holding one BikeFeatures object fixed at construction; like the failure action
 * it carries no bike id, only the loaded features.
 */
package com.privalio.actions;

import com.privalio.ctkit.sdk.data.BikeFeatures;

import org.jetbrains.annotations.NotNull;
import org.rekotlin.Action;

/**
 * Carries the loaded features of the bike type.
 */
public final class BikeFeaturesLoaded implements Action {

    @NotNull
    private final BikeFeatures payload;

    public BikeFeaturesLoaded(@NotNull BikeFeatures payload) {
        this.payload = payload;
    }

    @NotNull
    public final BikeFeatures getPayload() {
        return this.payload;
    }
}
