/*
 * Immutable action holding the Throwable of a failed save; the settings that were being saved are
 * not carried along with it.
 */
package com.privalio.actions;

import org.jetbrains.annotations.NotNull;
import org.rekotlin.Action;

/**
 * Carries the error of a failed notification settings save.
 */
public final class SaveSettingsFailed implements Action {

    @NotNull
    private final Throwable payload;

    public SaveSettingsFailed(@NotNull Throwable payload) {
        this.payload = payload;
    }

    @NotNull
    public final Throwable getPayload() {
        return this.payload;
    }
}
