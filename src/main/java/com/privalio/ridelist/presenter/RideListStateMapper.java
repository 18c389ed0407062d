package com.privalio.ridelist.presenter;

import com.privalio.core.AppState;
import com.privalio.state.RideListResult;

import k.b.f_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Combines StateSelector and StateComparator for the presenter's store subscription.
 */
final class RideListStateMapper extends Lambda<f_2<RideListResult>> implements Function1<f_2<AppState>, f_2<RideListResult>> {
    public static final RideListStateMapper INSTANCE = new RideListStateMapper();

    RideListStateMapper() {
        super(1);
    }

    @Override
    public final f_2<RideListResult> invoke(f_2<AppState> appState) {
        // The selector runs before the comparator, so comparisons see RideListResult values rather
        // than the whole AppState.
        f_2 selected = appState.d(StateSelector.INSTANCE);
        return selected.f(StateComparator.INSTANCE);
    }
}
