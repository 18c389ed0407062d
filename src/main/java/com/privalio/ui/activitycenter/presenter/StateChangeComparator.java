package com.privalio.ui.activitycenter.presenter;

import com.privalio.state.ActivityCenterState;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Equality test for two activity center states using null-safe equals. A true result tells
 * skipRepeats the new state is a repeat, so it is not delivered, and what counts as a change is
 * set by ActivityCenterState.equals.
 */
final class StateChangeComparator extends Lambda<Boolean> implements Function2<ActivityCenterState, ActivityCenterState, Boolean> {
    public static final StateChangeComparator INSTANCE = new StateChangeComparator();

    StateChangeComparator() {
        super(2);
    }

    @Override
    public final Boolean invoke(ActivityCenterState oldState, ActivityCenterState newState) {
        return Intrinsics.areEqual(oldState, newState);
    }
}
