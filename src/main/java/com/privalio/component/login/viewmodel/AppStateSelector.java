package com.privalio.component.login.viewmodel;

import com.privalio.core.AppState;
import com.privalio.state.JourneySection;

import k.b.f_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Applied when GoogleLoginViewModel subscribes; it passes UserStateSelector to the app state.
 */
final class AppStateSelector extends Lambda<f_2<JourneySection>> implements Function1<f_2<AppState>, f_2<JourneySection>> {
    public static final AppStateSelector INSTANCE = new AppStateSelector();

    AppStateSelector() {
        super(1);
    }

    @Override
    public final f_2<JourneySection> invoke(f_2<AppState> appState) {
        return appState.d(UserStateSelector.INSTANCE);
    }
}
