/*
 * Immutable action wrapping the Throwable of a failed feature load; it holds nothing else, so
 * handlers cannot tell which bike failed.
 */
package com.privalio.actions;

import org.jetbrains.annotations.NotNull;
import org.rekotlin.Action;

/**
 * Carries the error of a failed bike features load.
 */
public final class BikeFeaturesFailed implements Action {

    @NotNull
    private final Throwable payload;

    public BikeFeaturesFailed(@NotNull Throwable payload) {
        this.payload = payload;
    }

    @NotNull
    public final Throwable getPayload() {
        return this.payload;
    }
}
