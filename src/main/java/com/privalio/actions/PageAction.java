/*
 * ReKotlin action carrying an int page that defaults to 1 when the action is built without
 * arguments.
 */
package com.privalio.actions;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.rekotlin.Action;

public final class PageAction implements Action {
    private final int payload;

    public final int getPayload() {
        return this.payload;
    }

    public PageAction(int payload) {
        this.payload = payload;
    }

    /**
     * Passes mask 1, so the page becomes 1 and the 0 argument is ignored; PageAction() equals
     * PageAction(1) in payload.
     */
    public PageAction() {
        this(0, 1, (DefaultConstructorMarker) null);
    }

    // Default-argument constructor: bit 0 of the mask selects the default page 1.
    public PageAction(int payload, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 1 : payload);
    }
}
