/*
 * Function that reads the notification-settings slice out of the whole app state;
 * SettingsStateSelector applies its single INSTANCE when the settings presenter subscribes to the
 * store, and a null app state is rejected.
 */
package com.privalio.component.notificationsettings.presenter;

import com.privalio.core.AppState;
import com.privalio.state.NotificationSettingsState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class AppStateSelector
        extends Lambda<NotificationSettingsState>
        implements Function1<AppState, NotificationSettingsState> {

    public static final AppStateSelector INSTANCE = new AppStateSelector();

    AppStateSelector() {
        super(1);
    }

    @Override
    public final NotificationSettingsState invoke(AppState appState) {
        Intrinsics.checkNotNullParameter(appState, "appState");

        return appState.getNotificationSettingsState();
    }
}
