/*
 * Immutable action wrapping the Throwable of a failed removal, returned unchanged by getPayload;
 * it does not say which friend was involved.
 */
package com.privalio.actions;

import org.jetbrains.annotations.NotNull;
import org.rekotlin.Action;

/**
 * Carries the error of a failed emergency contact removal.
 */
public final class RemoveFriendFailed implements Action {

    @NotNull
    private final Throwable payload;

    public RemoveFriendFailed(@NotNull Throwable payload) {
        this.payload = payload;
    }

    @NotNull
    public final Throwable getPayload() {
        return this.payload;
    }
}
