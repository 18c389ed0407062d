/*
 * Callbacks the settings presenter uses to report errors and show loaded settings.
 */
package com.privalio.component.notificationsettings.view;

import com.privalio.ctkit.sdk.data.NotificationSettings;

public interface NotificationSettingsListView {
    void onError(Throwable e);

    void showSettings(NotificationSettings notificationSettings);
}
