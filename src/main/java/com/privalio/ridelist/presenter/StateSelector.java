/*
 * Selector that takes the ride-list slice out of AppState, so the presenter receives a
 * RideListResult rather than the whole state.
 */
package com.privalio.ridelist.presenter;

import com.privalio.core.AppState;
import com.privalio.state.RideListResult;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class StateSelector extends Lambda<RideListResult> implements Function1<AppState, RideListResult> {
    public static final StateSelector INSTANCE = new StateSelector();

    StateSelector() {
        super(1);
    }

    @Override
    public final RideListResult invoke(AppState appState) {
        return appState.getRidesListState();
    }
}
