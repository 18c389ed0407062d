package com.privalio.bike.remove;

import com.privalio.core.AppState;
import com.privalio.state.BikeState;

import k.b.f_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Selects the bike-state slice of app state and pairs it with StateEqualityCheck to compare
 * successive states.
 */
final class BikeStateSource extends Lambda<f_2<BikeState>> implements Function1<f_2<AppState>, f_2<BikeState>> {
    public static final BikeStateSource instance = new BikeStateSource();

    BikeStateSource() {
        super(1);
    }

    @Override
    public final f_2<BikeState> invoke(f_2<AppState> appState) {
        return appState.d(StateFromAppSelector.instance).f(StateEqualityCheck.instance);
    }
}
