/*
 * Immutable rekotlin action carrying one IMEI string, set by the constructor and returned
 * unchanged by getImei.
 */
package com.privalio.core.actions;

import org.jetbrains.annotations.NotNull;
import org.rekotlin.Action;

/**
 * Asks for the subscriptions of the bike with this IMEI.
 */
public final class LoadSubscriptionsAction implements Action {

    @NotNull
    private final String imei;

    /**
     * The string is not validated or trimmed here.
     */
    public LoadSubscriptionsAction(@NotNull String imei) {
        this.imei = imei;
    }

    @NotNull
    public final String getImei() {
        return this.imei;
    }
}
