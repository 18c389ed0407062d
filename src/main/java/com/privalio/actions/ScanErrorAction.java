/*
 * ReKotlin action wrapping a Throwable declared non-null. The constructor stores it without
 * checking it, and getPayload() returns that same reference to handlers.
 */
package com.privalio.actions;

import org.jetbrains.annotations.NotNull;
import org.rekotlin.Action;

public final class ScanErrorAction implements Action {
    // Property definition
    @NotNull
    private final Throwable payload;

    // Getter method
    @NotNull
    public final Throwable getPayload() {
        return this.payload;
    }

    // Constructor
    public ScanErrorAction(@NotNull Throwable payload) {
        this.payload = payload;
    }
}
