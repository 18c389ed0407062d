/*
 * ReKotlin action carrying one immutable int set at construction, with no bounds check.
 */
package com.privalio.actions;

import org.rekotlin.Action;

public final class IndexAction implements Action {

    private final int payload;

    public IndexAction(int payload) {
        this.payload = payload;
    }

    public int getPayload() {
        return this.payload;
    }
}
