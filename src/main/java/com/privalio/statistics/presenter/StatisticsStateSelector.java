/*
 * Subscription transform used by the presenter. It narrows the app-state subscription to its bike
 * statistics slice through LoadStateSelector, then skips any slice equal to the previous one by
 * StateEqualityComparator, so newState runs only when that slice actually changes.
 */
package com.privalio.statistics.presenter;

import com.privalio.core.AppState;
import com.privalio.state.BikeStatisticsState;

import org.rekotlin.Subscription;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class StatisticsStateSelector extends Lambda<Subscription<BikeStatisticsState>> implements Function1<Subscription<AppState>, Subscription<BikeStatisticsState>> {
    public static final StatisticsStateSelector INSTANCE = new StatisticsStateSelector();

    StatisticsStateSelector() {
        super(1);
    }

    @Override
    public Subscription<BikeStatisticsState> invoke(Subscription<AppState> appState) {
        return appState.select(LoadStateSelector.INSTANCE).skipRepeats(StateEqualityComparator.INSTANCE);
    }
}
