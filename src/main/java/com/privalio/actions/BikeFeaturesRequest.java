/*
 * Immutable request action holding a nullable String id.
 */
package com.privalio.actions;

import org.jetbrains.annotations.Nullable;
import org.rekotlin.Action;

/**
 * Asks for the features of a bike type. The value is the article number of the bike, which may
 * be null.
 */
public final class BikeFeaturesRequest implements Action {

    /**
     * Unlike the int ids of the other requests this is a String and may be null, so handlers must
     * check it before use.
     */
    @Nullable
    private final String bikeId;

    public BikeFeaturesRequest(@Nullable String bikeId) {
        this.bikeId = bikeId;
    }

    @Nullable
    public final String getBikeId() {
        return this.bikeId;
    }
}
