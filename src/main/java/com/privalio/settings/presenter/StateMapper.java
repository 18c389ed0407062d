/*
 * Picks the AlertSection the settings presenter listens to, taking it from AppState through
 * getFriendListState and passing it on unchanged.
 */
package com.privalio.settings.presenter;

import com.privalio.core.AppState;
import com.privalio.state.AlertSection;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class StateMapper
        extends Lambda<AlertSection>
        implements Function1<AppState, AlertSection> {
    public static final StateMapper instance = new StateMapper();

    StateMapper() {
        super(1);
    }

    @Override
    public final AlertSection invoke(AppState appState) {
        Intrinsics.checkNotNullParameter(appState, "it");
        return appState.getFriendListState();
    }
}
