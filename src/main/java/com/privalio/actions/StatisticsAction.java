/*
 * ReKotlin action carrying a list of Statistic declared non-null. The list is kept by reference,
 * not copied, and may be empty.
 */
package com.privalio.actions;

import com.privalio.ctkit.sdk.data.Statistic;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.rekotlin.Action;

public final class StatisticsAction implements Action {
    @NotNull
    private final List<Statistic> payload;

    @NotNull
    public final List<Statistic> getPayload() {
        return this.payload;
    }

    public StatisticsAction(@NotNull List<Statistic> payload) {
        this.payload = payload;
    }
}
