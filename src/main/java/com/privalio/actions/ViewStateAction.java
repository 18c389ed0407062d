/*
 * ReKotlin action wrapping a StatsBundle. The constructor stores it, and getState(), not a
 * getPayload() method, returns it.
 */
package com.privalio.actions;

import com.privalio.state.StatsBundle;

import org.jetbrains.annotations.NotNull;
import org.rekotlin.Action;

public final class ViewStateAction implements Action {

    @NotNull
    private StatsBundle payload;

    public ViewStateAction(@NotNull StatsBundle payload) {
        this.payload = payload;
    }

    public final StatsBundle getState() {
        return payload;
    }
}
