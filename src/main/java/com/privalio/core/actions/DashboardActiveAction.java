/*
 * Immutable rekotlin action: the dashboard name is fixed by the constructor and read back
 * unchanged through getPayload.
 */
package com.privalio.core.actions;

import org.jetbrains.annotations.Nullable;
import org.rekotlin.Action;

/**
 * Carries the name of the dashboard that became active.
 */
public final class DashboardActiveAction implements Action {

    @Nullable
    private final String payload;

    /**
     * Null is accepted and kept as given.
     */
    public DashboardActiveAction(@Nullable String payload) {
        this.payload = payload;
    }

    @Nullable
    public final String getPayload() {
        return this.payload;
    }
}
