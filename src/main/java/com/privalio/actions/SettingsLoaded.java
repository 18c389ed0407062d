/*
 * Immutable action holding NotificationSettings as loaded; it has the same shape as SettingsSaved,
 * so the two are told apart only by class when dispatched.
 */
package com.privalio.actions;

import com.privalio.ctkit.sdk.data.NotificationSettings;

import org.jetbrains.annotations.NotNull;
import org.rekotlin.Action;

/**
 * Carries the notification settings of a bike.
 */
public final class SettingsLoaded implements Action {

    @NotNull
    private final NotificationSettings settings;

    public SettingsLoaded(@NotNull NotificationSettings settings) {
        this.settings = settings;
    }

    @NotNull
    public final NotificationSettings getSettings() {
        return this.settings;
    }
}
