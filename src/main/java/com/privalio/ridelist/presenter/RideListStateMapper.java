/*
 * Builds the presenter's store subscription. It uses StateSelector to select the ride-list state
 * from AppState, then applies skipRepeats with StateComparator, so newState is called only when
 * that state differs from the one before.
 */
package com.privalio.ridelist.presenter;

import com.privalio.core.AppState;
import com.privalio.state.RideListResult;

import org.rekotlin.Subscription;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class RideListStateMapper extends Lambda<Subscription<RideListResult>> implements Function1<Subscription<AppState>, Subscription<RideListResult>> {
    public static final RideListStateMapper INSTANCE = new RideListStateMapper();

    RideListStateMapper() {
        super(1);
    }

    @Override
    public final Subscription<RideListResult> invoke(Subscription<AppState> appState) {
        Subscription selected = appState.select(StateSelector.INSTANCE);
        return selected.skipRepeats(StateComparator.INSTANCE);
    }
}
