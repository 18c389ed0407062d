package com.privalio.component.notificationsettings.presenter;

import com.privalio.core.AppState;
import com.privalio.state.NotificationSettingsState;

import kotlin.c0.b.l_2;
import kotlin.c0.c.m_2;
import kotlin.c0.c.n;

/**
 * Picks the notification settings part of AppState; SettingsStateSelector applies it.
 */
final class AppStateSelector
        extends n<NotificationSettingsState>
        implements l_2<AppState, NotificationSettingsState> {

    public static final AppStateSelector INSTANCE = new AppStateSelector();

    AppStateSelector() {
        super(1);
    }

    @Override
    public final NotificationSettingsState invoke(AppState appState) {
        m_2.h(appState, "appState");

        return appState.getNotificationSettingsState();
    }
}
