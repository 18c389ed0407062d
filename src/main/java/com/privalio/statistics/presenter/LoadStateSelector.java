/*
 * Singleton one-argument function that picks the bike statistics slice out of the whole app state.
 * StatisticsStateSelector hands it to select, so subscribers see only that slice.
 */
package com.privalio.statistics.presenter;

import com.privalio.core.AppState;
import com.privalio.state.BikeStatisticsState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class LoadStateSelector extends Lambda<BikeStatisticsState> implements Function1<AppState, BikeStatisticsState> {
    public static final LoadStateSelector INSTANCE = new LoadStateSelector();

    LoadStateSelector() {
        super(1);
    }

    @Override
    public BikeStatisticsState invoke(AppState state) {
        return state.getBikeStatisticsState();
    }
}
