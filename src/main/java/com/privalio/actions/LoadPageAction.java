/*
 * Immutable request action carrying one int page number; nothing here limits its range.
 */
package com.privalio.actions;

import org.rekotlin.Action;

/**
 * Asks for a page of the dealer list.
 */
public final class LoadPageAction implements Action {

    private final int page;

    public LoadPageAction(int page) {
        this.page = page;
    }

    public final int getPage() {
        return this.page;
    }
}
