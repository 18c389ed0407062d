/*
 * Holds the notification settings of a bike, the two load flags and the last error as one
 * immutable value that implements State. NotificationSettingsStateDefaults.create gives the
 * starting value with null settings and no error. Each change makes a new value through copy,
 * which needs all four fields. Equality and the hash cover every field, so a store comparing
 * states sees a change in any of them.
 */
package com.privalio.state;

import com.privalio.ctkit.sdk.data.NotificationSettings;

import kotlin.jvm.internal.Intrinsics;
import store.core.State;

/**
 * Immutable snapshot of the notification settings of a bike: flags, the settings and the last error.
 */
public final class NotificationSettingsState implements State {

    private final boolean loading;
    private final boolean loaded;
    /**
     * May be null, because the starting value sets it to null and getNotificationSettings returns
     * it unchecked.
     */
    private final NotificationSettings notificationSettings;
    private final Throwable error;

    public NotificationSettingsState(boolean loading, boolean loaded, NotificationSettings notificationSettings, Throwable error) {
        this.loading = loading;
        this.loaded = loaded;
        this.notificationSettings = notificationSettings;
        this.error = error;
    }

    public final NotificationSettingsState copy(boolean loading, boolean loaded, NotificationSettings notificationSettings, Throwable error) {
        return new NotificationSettingsState(loading, loaded, notificationSettings, error);
    }

    public final boolean isLoading() {
        return loading;
    }

    public final boolean isLoaded() {
        return loaded;
    }

    public final NotificationSettings getNotificationSettings() {
        return notificationSettings;
    }

    public final Throwable getError() {
        return error;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof NotificationSettingsState))
            return false;
        NotificationSettingsState state = (NotificationSettingsState) other;
        if (loading != state.loading)
            return false;
        if (loaded != state.loaded)
            return false;
        // Two null settings match; otherwise NotificationSettings.equals decides.
        if (!Intrinsics.areEqual(notificationSettings, state.notificationSettings))
            return false;
        if (!Intrinsics.areEqual(error, state.error))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // For loading=false, loaded=true and both references null, the steps give 0, then 0*31+1 =
        // 1, then 31, then 961.
        int result = (loading ? 1 : 0);
        result = result * 31 + (loaded ? 1 : 0);
        result = result * 31 + (notificationSettings != null ? notificationSettings.hashCode() : 0);
        result = result * 31 + (error != null ? error.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "NotificationSettingsState(loading=" + loading + ", loaded=" + loaded + ", notificationSettings=" + notificationSettings + ", error=" + error + ")";
    }
}
