/*
 * Compares two consecutive BikeState values with null-safe equals. When skipRepeats gets true it
 * drops the new state, so BikeState's own equals decides what counts as a change.
 */
package com.privalio.bike.remove;

import com.privalio.state.BikeState;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class StateEqualityCheck extends Lambda<Boolean> implements Function2<BikeState, BikeState, Boolean> {
    public static final StateEqualityCheck instance = new StateEqualityCheck();

    StateEqualityCheck() {
        super(2);
    }

    @Override
    public final Boolean invoke(BikeState oldState, BikeState newState) {
        return Intrinsics.areEqual(oldState, newState);
    }
}
