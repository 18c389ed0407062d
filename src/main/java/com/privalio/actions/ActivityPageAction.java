/*
 * ReKotlin action carrying one page of activity models, wrapped in a pagination Envelope, together
 * with its page number; both values are fixed at construction.
 */
package com.privalio.actions;

import com.privalio.ctkit.sdk.data.CTActivityModel;
import com.privalio.ctkit.sdk.data.pagination.Envelope;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.rekotlin.Action;

public final class ActivityPageAction implements Action {
    @NotNull
    private final Envelope<List<CTActivityModel>> payload;
    /**
     * Stored exactly as passed, with no range check, so zero or negative numbers reach handlers
     * unchanged.
     */
    private final int page;

    // Constructor with parameters
    public ActivityPageAction(@NotNull Envelope<List<CTActivityModel>> payload, int page) {
        this.payload = payload;
        this.page = page;
    }

    // Getter for the page field
    public final int getPage() {
        return page;
    }

    // Getter for the payload field
    @NotNull
    public final Envelope<List<CTActivityModel>> getPayload() {
        return payload;
    }
}
