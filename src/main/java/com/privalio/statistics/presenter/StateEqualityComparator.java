/*
 * Singleton two-argument function that reports whether two statistics states are equal by equals,
 * counting two nulls as equal. skipRepeats uses it to drop a new state equal to the previous one.
 */
package com.privalio.statistics.presenter;

import com.privalio.state.BikeStatisticsState;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class StateEqualityComparator extends Lambda<Boolean> implements Function2<BikeStatisticsState, BikeStatisticsState, Boolean> {
    public static final StateEqualityComparator INSTANCE = new StateEqualityComparator();

    StateEqualityComparator() {
        super(2);
    }

    @Override
    public Boolean invoke(BikeStatisticsState oldState, BikeStatisticsState newState) {
        return Intrinsics.areEqual(oldState, newState);
    }
}
