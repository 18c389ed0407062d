package com.privalio.statistics.presenter;

import com.privalio.core.AppState;
import com.privalio.state.BikeStatisticsState;

import k.b.f_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Combines LoadStateSelector and StateEqualityComparator for the store subscription made by
 * StatisticDashboardPresenter.
 */
final class StatisticsStateSelector extends Lambda<f_2<BikeStatisticsState>> implements Function1<f_2<AppState>, f_2<BikeStatisticsState>> {
    public static final StatisticsStateSelector INSTANCE = new StatisticsStateSelector();

    StatisticsStateSelector() {
        super(1);
    }

    @Override
    public f_2<BikeStatisticsState> invoke(f_2<AppState> appState) {
        return appState.d(LoadStateSelector.INSTANCE).f(StateEqualityComparator.INSTANCE);
    }
}
