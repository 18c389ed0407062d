/*
 * ReKotlin action carrying a single immutable int, stored as given with no range check.
 */
package com.privalio.actions;

import org.rekotlin.Action;

public final class CountAction implements Action {
    private final int payload;

    public final int getPayload() {
        return this.payload;
    }

    public CountAction(int payload) {
        this.payload = payload;
    }
}
