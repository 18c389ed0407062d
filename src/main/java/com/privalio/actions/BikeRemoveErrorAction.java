/*
 * Immutable action wrapping the Throwable of a failed removal; its getter is named getError rather
 * than getPayload.
 */
package com.privalio.actions;

import org.jetbrains.annotations.NotNull;
import org.rekotlin.Action;

/**
 * Carries the error of a failed bike removal.
 */
public final class BikeRemoveErrorAction implements Action {

    @NotNull
    private final Throwable error;

    public BikeRemoveErrorAction(@NotNull Throwable error) {
        this.error = error;
    }

    @NotNull
    public final Throwable getError() {
        return this.error;
    }
}
