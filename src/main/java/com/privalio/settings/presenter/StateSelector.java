/*
 * Builds the store subscription SettingsPresenter registers with: the full AppState is narrowed by
 * StateMapper to one AlertSection, then skipRepeats with StateComparator drops repeats, so
 * newState runs only when that section changes.
 */
package com.privalio.settings.presenter;

import com.privalio.core.AppState;
import com.privalio.state.AlertSection;

import org.rekotlin.Subscription;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class StateSelector
        extends Lambda<Subscription<AlertSection>>
        implements Function1<Subscription<AppState>, Subscription<AlertSection>> {
    public static final StateSelector instance = new StateSelector();

    StateSelector() {
        super(1);
    }

    @Override
    public final Subscription<AlertSection> invoke(Subscription<AppState> appState) {
        Intrinsics.checkNotNullParameter(appState, "appState");
        return appState.select(StateMapper.instance).skipRepeats(StateComparator.instance);
    }
}
