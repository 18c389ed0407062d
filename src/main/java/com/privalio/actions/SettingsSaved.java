/*
 * Immutable action holding the settings as stored after a save, kept by reference and read through
 * getSettings; it mirrors SaveSettingsRequest, which holds them before the save.
 */
package com.privalio.actions;

import com.privalio.ctkit.sdk.data.NotificationSettings;

import org.jetbrains.annotations.NotNull;
import org.rekotlin.Action;

/**
 * Carries the notification settings as saved.
 */
public final class SettingsSaved implements Action {

    @NotNull
    private final NotificationSettings settings;

    public SettingsSaved(@NotNull NotificationSettings settings) {
        this.settings = settings;
    }

    @NotNull
    public final NotificationSettings getSettings() {
        return this.settings;
    }
}
