/*
 * Reads and patches a bike's notification settings through the REST calls. The update is keyed by
 * the bike id inside the settings object, so that id must be set before calling.
 */
package com.privalio.repository;

import com.privalio.ctkit.sdk.data.NotificationSettings;
import com.privalio.services.RestService;

import io.reactivex.Observable;

public final class NotificationSettingsRepository {

    public final Observable<NotificationSettings> fetchNotificationSettings(int id) {
        return RestService.configurator.getCalls().fetchNotificationSettingsWithBikeId(id);
    }

    public final Observable<NotificationSettings> updateNotificationSettings(NotificationSettings settings) {
        return RestService.configurator.getCalls().patchNotifications(settings.getBikeId(),settings);
    }
}
