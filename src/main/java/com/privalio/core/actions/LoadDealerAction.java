/*
 * Immutable rekotlin action carrying one int dealer id fixed at construction; no range check is
 * made, so zero or negative ids pass through.
 */
package com.privalio.core.actions;

import org.rekotlin.Action;

/**
 * Asks for a dealer to be loaded.
 */
public final class LoadDealerAction implements Action {

    private final int dealerId;

    public LoadDealerAction(int dealerId) {
        this.dealerId = dealerId;
    }

    public final int getDealerId() {
        return this.dealerId;
    }
}
