/*
 * Equality test for skipRepeats: two ride-list results count as a repeat when Intrinsics.areEqual
 * holds, meaning both are null or equals returns true.
 */
package com.privalio.ridelist.presenter;

import com.privalio.state.RideListResult;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class StateComparator extends Lambda<Boolean> implements Function2<RideListResult, RideListResult, Boolean> {
    public static final StateComparator INSTANCE = new StateComparator();

    StateComparator() {
        super(2);
    }

    @Override
    public final Boolean invoke(RideListResult oldState, RideListResult newState) {
        return Boolean.valueOf(Intrinsics.areEqual((Object) oldState, (Object) newState));
    }
}
