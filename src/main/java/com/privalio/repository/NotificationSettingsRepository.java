package com.privalio.repository;

import com.privalio.ctkit.sdk.data.NotificationSettings;
import com.privalio.kit.core.CTKit;

import f.c.m_2;

public final class NotificationSettingsRepository {

    public final m_2<NotificationSettings> fetchNotificationSettings(int id) {
        return CTKit.INSTANCE.getRestCalls().fetchNotificationSettingsWithBikeId(id);
    }

    /**
     * The bike id to patch is taken from the settings object, so it must be set there.
     */
    public final m_2<NotificationSettings> updateNotificationSettings(NotificationSettings settings) {
        return CTKit.INSTANCE.getRestCalls().patchNotifications(settings.getBikeId(),settings);
    }
}
