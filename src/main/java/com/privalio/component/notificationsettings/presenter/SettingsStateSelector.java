package com.privalio.component.notificationsettings.presenter;

import com.privalio.core.AppState;
import com.privalio.state.NotificationSettingsState;

import org.rekotlin.Subscription;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * A Redux selector, which selects the [NotificationSettingsState] from
 * the state object of the redux store.
 */
final class SettingsStateSelector
        extends Lambda<Subscription<NotificationSettingsState>>
        implements Function1<Subscription<AppState>, Subscription<NotificationSettingsState>> {

    /**
     * One shared instance, passed to the store by the presenter when subscribing. Unsubscribing
     * passes only the presenter.
     */
    public static final SettingsStateSelector INSTANCE = new SettingsStateSelector();

    SettingsStateSelector() {
        super(1);
    }

    @Override
    public final Subscription<NotificationSettingsState> invoke(Subscription<AppState> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Select the notification settings state of the AppState
        return it.select(AppStateSelector.INSTANCE).skipRepeats();
    }
}
