/*
 * Decides which store updates count as repeats. StateTransform uses it in skipRepeats, where a
 * true result skips the new state.
 */
package com.privalio.bike.activation2;

import com.privalio.core.AppState;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class StateChangeFilter extends Lambda<Boolean> implements Function2<AppState, AppState, Boolean> {
    public static final StateChangeFilter INSTANCE = new StateChangeFilter();

    StateChangeFilter() {
        super(2);
    }

    @Override
    public final Boolean invoke(AppState oldState, AppState newState) {
        // Returns true, which skips the update, while the new bike state is loading or when it
        // equals the previous one. For example, a change from loading to loaded with a different
        // bike state passes through.
        return newState.getBikeState().isLoading() ||
                (newState.getBikeState().isLoading()) ||
                Intrinsics.areEqual(oldState.getBikeState(), newState.getBikeState()) &&
                Intrinsics.areEqual(oldState.getBikeState(), newState.getBikeState());
    }
}
