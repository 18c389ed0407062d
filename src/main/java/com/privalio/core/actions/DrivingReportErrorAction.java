/*
 * Immutable rekotlin action: the constructor stores the Throwable once and getPayload returns that
 * same instance.
 */
package com.privalio.core.actions;

import org.jetbrains.annotations.NotNull;
import org.rekotlin.Action;

/**
 * Carries the error of a failed driving report load.
 */
public final class DrivingReportErrorAction implements Action {

    @NotNull
    private final Throwable payload;

    /**
     * The NotNull hint is not checked here; the reference is stored as given.
     */
    public DrivingReportErrorAction(@NotNull Throwable payload) {
        this.payload = payload;
    }

    @NotNull
    public final Throwable getPayload() {
        return this.payload;
    }
}
