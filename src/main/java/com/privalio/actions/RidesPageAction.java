/*
 * ReKotlin action carrying one page of rides, wrapped in a pagination Envelope, together with the
 * page number it was fetched for; both values are fixed at construction.
 */
package com.privalio.actions;

import com.privalio.ctkit.sdk.data.Ride;
import com.privalio.ctkit.sdk.data.pagination.Envelope;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.rekotlin.Action;

public final class RidesPageAction implements Action {
    @NotNull
    private final Envelope<List<Ride>> payload;
    /**
     * Kept exactly as passed, with no range check on its value.
     */
    private final int page;

    @NotNull
    public final Envelope<List<Ride>> getPayload() {
        return this.payload;
    }

    public RidesPageAction(@NotNull Envelope<List<Ride>> payload, int page) {
        this.payload = payload;
        this.page = page;
    }

    public final int getPage() {
        return this.page;
    }
}
