/*
 * Picks the BikeState out of an AppState. BikeStateSource passes the shared instance to select, so
 * subscribers only see that slice.
 */
package com.privalio.bike.remove;

import com.privalio.core.AppState;
import com.privalio.state.BikeState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class StateFromAppSelector extends Lambda<BikeState> implements Function1<AppState, BikeState> {
    public static final StateFromAppSelector instance = new StateFromAppSelector();

    StateFromAppSelector() {
        super(1);
    }

    @Override
    public final BikeState invoke(AppState it) {
        return it.getBikeState();
    }
}
