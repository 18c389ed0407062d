package com.privalio.component.notificationsettings.presenter;

import com.privalio.core.AppState;
import com.privalio.state.NotificationSettingsState;

import k.b.f_2;

import kotlin.c0.b.l_2;
import kotlin.c0.c.m_2;
import kotlin.c0.c.n;

/**
 * A Redux selector, which selects the [NotificationSettingsState] from
 * the state object of the redux store.
 */
final class SettingsStateSelector
        extends n<f_2<NotificationSettingsState>>
        implements l_2<f_2<AppState>, f_2<NotificationSettingsState>> {

    /**
     * One shared instance, passed to the store by the presenter when subscribing. Unsubscribing
     * passes only the presenter.
     */
    public static final SettingsStateSelector INSTANCE = new SettingsStateSelector();

    SettingsStateSelector() {
        super(1);
    }

    @Override
    public final f_2<NotificationSettingsState> invoke(f_2<AppState> it) {
        m_2.h(it, "it");
        // Select the notification settings state of the AppState
        return it.d(AppStateSelector.INSTANCE).e();
    }
}
