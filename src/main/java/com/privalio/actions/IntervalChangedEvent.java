/*
 * Immutable action holding one ChartPeriod.
 */
package com.privalio.actions;

import com.privalio.state.ChartPeriod;

import org.jetbrains.annotations.NotNull;
import org.rekotlin.Action;

/**
 * Carries the chart interval the user picked.
 */
public final class IntervalChangedEvent implements Action {

    @NotNull
    private final ChartPeriod payload;

    public IntervalChangedEvent(@NotNull ChartPeriod payload) {
        this.payload = payload;
    }

    @NotNull
    public final ChartPeriod getPayload() {
        return this.payload;
    }

    /**
     * Returns the same field as getPayload; the two getters are aliases, so callers may use
     * either.
     */
    @NotNull
    public final ChartPeriod getInterval() {
        return this.payload;
    }
}
