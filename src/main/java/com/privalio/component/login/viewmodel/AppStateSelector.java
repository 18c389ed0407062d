/*
 * Narrows a store subscription from the whole AppState to its login JourneySection by way of
 * UserStateSelector. GoogleLoginViewModel passes INSTANCE when it subscribes, so its newState
 * receives only that section.
 */
package com.privalio.component.login.viewmodel;

import com.privalio.core.AppState;
import com.privalio.state.JourneySection;

import org.rekotlin.Subscription;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class AppStateSelector extends Lambda<Subscription<JourneySection>> implements Function1<Subscription<AppState>, Subscription<JourneySection>> {
    /**
     * Holds no state, so one instance is reused for every subscription.
     */
    public static final AppStateSelector INSTANCE = new AppStateSelector();

    AppStateSelector() {
        super(1);
    }

    @Override
    public final Subscription<JourneySection> invoke(Subscription<AppState> appState) {
        return appState.select(UserStateSelector.INSTANCE);
    }
}
