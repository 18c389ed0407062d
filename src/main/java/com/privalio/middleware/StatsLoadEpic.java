/*
 * Requests statistics for one bike, granularity and date range from StatisticsService, then
 * dispatches StatisticsAction with the result or NetworkErrorAction with the error.
 * LoadStatsHandler calls it for each IndexAction. The request runs on the io scheduler and the
 * dispatch on the Android main thread. The subscription is added to the shared object from
 * AppReducer.getMiddleware().
 */
package com.privalio.middleware;

import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.actions.NetworkErrorAction;
import com.privalio.actions.StatisticsAction;
import com.privalio.model.enums.StatsPeriod;
import com.privalio.repository.StatisticsService;

import io.reactivex.disposables.Disposable;

import java.util.Date;

import org.rekotlin.Action;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class StatsLoadEpic {
    /**
     * Singleton factory for the chain that calls loadStats; getMiddlewareFactory returns it.
     */
    private static final Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>> middlewareFactory = LoadStatsFactory.INSTANCE;

    public static final void loadStats(int bikeId, StatsPeriod type, Date from, Date till, Function1<? super Action, Unit> dispatch) {
        Disposable disposable = new StatisticsService().fetchStatistics(bikeId, type, from, till).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((success) -> {
            dispatch.invoke(new StatisticsAction(success));
        }, (t) -> {
            dispatch.invoke(new NetworkErrorAction(t));
        });
        AppReducer.getMiddleware().add(disposable);
    }

    public static final Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>> getMiddlewareFactory() {
        return middlewareFactory;
    }
}
