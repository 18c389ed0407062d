/*
 * Immutable action holding one value of any type, and null is allowed. Readers must cast
 * getPayload to the type they expect.
 */
package com.privalio.redux.actions;

import org.jetbrains.annotations.Nullable;
import org.rekotlin.Action;

/**
 * Carries the value the dashboard slice holds.
 */
public final class DashboardValueAction implements Action {

    @Nullable
    private final Object payload;

    public DashboardValueAction(@Nullable Object payload) {
        this.payload = payload;
    }

    @Nullable
    public final Object getPayload() {
        return this.payload;
    }
}
