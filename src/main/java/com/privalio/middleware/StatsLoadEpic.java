package com.privalio.middleware;

import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.actions.NetworkErrorAction;
import com.privalio.actions.StatisticsAction;
import com.privalio.model.enums.StatsPeriod;
import com.privalio.repository.StatisticsService;

import f.c.c0.c_2;

import java.util.Date;

import k.b.a;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Entry point for loading statistics for one bike, period and date range. Results come back later
 * as actions through the given dispatch, not as a return value.
 */
public final class StatsLoadEpic {
    private static final Function2<Function1<? super a, Unit>, Function0<AppState>, Function1<Function1<? super a, Unit>, Function1<a, Unit>>> middlewareFactory = LoadStatsFactory.INSTANCE;

    /**
     * Each call makes a new request and dispatches exactly one action: StatisticsAction on success
     * or NetworkErrorAction on failure.
     */
    public static final void loadStats(int bikeId, StatsPeriod type, Date from, Date till, Function1<? super a, Unit> dispatch) {
        c_2 disposable = new StatisticsService().fetchStatistics(bikeId, type, from, till).subscribeOn(f.c.i0.a.c()).observeOn(f.c.b0.b.a.a()).subscribe((success) -> {
            dispatch.invoke(new StatisticsAction(success));
        }, (t) -> {
            dispatch.invoke(new NetworkErrorAction(t));
        });
        // The subscription is registered with the shared middleware object.
        AppReducer.getMiddleware().b(disposable);
    }

    public static final Function2<Function1<? super a, Unit>, Function0<AppState>, Function1<Function1<? super a, Unit>, Function1<a, Unit>>> getMiddlewareFactory() {
        return middlewareFactory;
    }
}
