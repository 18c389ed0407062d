/*
 * Immutable action holding a list of battery statistics passed in at construction.
 */
package com.privalio.actions;

import com.privalio.ctkit.sdk.data.CTBatteryStatisticsModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.rekotlin.Action;

/**
 * Carries the loaded battery history, one entry per quarter hour.
 */
public final class BatteryHistoryLoaded implements Action {

    /**
     * The list reference is stored as given, not copied, so later changes to the caller's list
     * show through getPayload.
     */
    @NotNull
    private final List<CTBatteryStatisticsModel> payload;

    public BatteryHistoryLoaded(@NotNull List<CTBatteryStatisticsModel> payload) {
        this.payload = payload;
    }

    @NotNull
    public final List<CTBatteryStatisticsModel> getPayload() {
        return this.payload;
    }
}
