/*
 * ReKotlin action wrapping one TheftCase declared non-null; the reference is stored as passed and
 * returned by getPayload().
 */
package com.privalio.actions;

import com.privalio.ctkit.sdk.data.TheftCase;

import org.jetbrains.annotations.NotNull;
import org.rekotlin.Action;

public final class TheftCaseAction  implements Action {
    @NotNull
    private final TheftCase payload;

    @NotNull
    public final TheftCase getPayload() {
        return this.payload;
    }

    public TheftCaseAction(@NotNull TheftCase payload) {
        this.payload = payload;
    }
}
