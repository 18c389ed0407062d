/*
 * Builds the starting NotificationSettingsState: both flags false, with null settings and a null
 * error.
 */
package com.privalio.state;

/**
 * Initial state: no settings loaded.
 */
public final class NotificationSettingsStateDefaults {

    public static NotificationSettingsState create() {
        return new NotificationSettingsState(false, false, null, null);
    }
}
