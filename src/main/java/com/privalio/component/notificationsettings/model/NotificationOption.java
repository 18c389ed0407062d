/*
 * Pairs a display title with a NotificationSettings value that can be replaced later, and gives
 * the pair value equality, so two options with an equal title and equal settings compare and hash
 * alike.
 */
package com.privalio.component.notificationsettings.model;

import com.privalio.ctkit.sdk.data.NotificationSettings;

import kotlin.jvm.internal.Intrinsics;

/**
 * Class that combines a title with a NotificationSettings object.
 *
 * @param content          - the title that will be shown onscreen
 * @param notificationSettings - the notification settings
 */
public final class NotificationOption {

    private final String content;
    /**
     * Mutable and nullable; replacing it through the setter changes equals and hashCode, so an
     * option should not be changed while it sits in a hash-based collection.
     */
    private NotificationSettings notificationSettings;

    public NotificationOption(String content, NotificationSettings notificationSettings) {
        Intrinsics.checkNotNullParameter(content, "content");
        this.content = content;
        this.notificationSettings = notificationSettings;
    }

    public final String getContent() {
        return content;
    }

    public final NotificationSettings getNotificationSettings() {
        return notificationSettings;
    }

    public final void setNotificationSettings(NotificationSettings notificationSettings) {
        this.notificationSettings = notificationSettings;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof NotificationOption)) return false;

        NotificationOption other = (NotificationOption) o;

        if (!Intrinsics.areEqual(content, other.content)) {
            return false;
        }
        if (!Intrinsics.areEqual(notificationSettings, other.notificationSettings)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Title hash times 31, plus the settings hash or plus 0 when settings is null; for
        // example, title hash 2 with null settings gives 62.
        int result = content.hashCode() * 31;
        return result + (notificationSettings == null ? 0 : notificationSettings.hashCode());
    }

    @Override
    public String toString() {
        return "NotificationSettingsModel(content=" + content + ", notificationSettings=" + notificationSettings + ")";
    }
}
