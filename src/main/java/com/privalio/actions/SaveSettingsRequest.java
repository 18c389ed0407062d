/*
 * Immutable request action holding one NotificationSettings object; it carries no separate bike
 * id, only the settings object itself, stored by reference.
 */
package com.privalio.actions;

import com.privalio.ctkit.sdk.data.NotificationSettings;

import org.jetbrains.annotations.NotNull;
import org.rekotlin.Action;

/**
 * Asks for notification settings to be saved.
 */
public final class SaveSettingsRequest implements Action {

    @NotNull
    private final NotificationSettings settings;

    public SaveSettingsRequest(@NotNull NotificationSettings settings) {
        this.settings = settings;
    }

    @NotNull
    public final NotificationSettings getSettings() {
        return this.settings;
    }
}
