/*
 * Immutable action with the TheftCase, marked non-null, returned after a police id update.
 * WalletStateReducer stores it as the current case, as it does for a plain load.
 */
package com.privalio.redux.actions;

import com.privalio.ctkit.sdk.data.TheftCase;

import org.jetbrains.annotations.NotNull;
import org.rekotlin.Action;

/**
 * Carries the theft case as returned after its police id was set.
 */
public final class PoliceTheftCaseAction implements Action {

    @NotNull
    private final TheftCase payload;

    public PoliceTheftCaseAction(@NotNull TheftCase payload) {
        this.payload = payload;
    }

    @NotNull
    public final TheftCase getPayload() {
        return this.payload;
    }
}
