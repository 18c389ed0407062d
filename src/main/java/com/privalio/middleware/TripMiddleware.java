/*
 * Loads trip locations for a bike, either from the start of today until now or for a given period,
 * and dispatches the result or the failure as an action. loadTodayTrips and loadTripsBetween are
 * the public entries used by TripActionHandler; each delegates to a private fetch that runs a
 * LocationRepository request on the io scheduler, observes on the main thread and hands its
 * Disposable to AppReducer.getMiddleware().
 */
package com.privalio.middleware;

import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.actions.TodayTripsFailed;
import com.privalio.actions.TodayTripsLoaded;
import com.privalio.actions.TripsLoadFailed;
import com.privalio.actions.TripsLoadedAction;
import com.privalio.repository.LocationRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.List;

import org.rekotlin.Action;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.joda.time.DateTime;
import kotlin.jvm.functions.Function0;

// Middleware that loads the trips of today or of a given period.
public final class TripMiddleware {
    /**
     * Curried middleware entry used by the store, built by TripMiddlewareFactory.
     */
    private final static Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>> middleware = TripMiddlewareFactory.INSTANCE;

    public static final void loadTodayTrips(int bikeId, Function1 dispatch) {
        fetchTodayTrips(bikeId, dispatch);
    }

    /**
     * from and till are passed unchanged to the repository; no rounding to whole days happens
     * here.
     */
    public static final void loadTripsBetween(int bikeId, Date from, Date till, Function1 dispatch) {
        fetchTripsBetween(bikeId, from, till, dispatch);
    }

    public static final Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>> getMiddleware() {
        return middleware;
    }

    private static void fetchTodayTrips(int bikeId, Function1<? super Action, Unit> dispatch) {
        // Start of today in the default time zone, built from now by setting hour, minute and
        // second to zero.
        DateTime from = DateTime.now().withHourOfDay(0).withMinuteOfHour(0).withSecondOfMinute(0);
        // Today's period ends at the current moment, not at the end of the day as in the filter
        // middleware's day range.
        DateTime till = DateTime.now();

        // A new LocationRepository is created for each request; its list is dispatched as
        // TodayTripsLoaded and any error as TodayTripsFailed.
        final Disposable subscription = new LocationRepository()
                .fetchLocations(bikeId, from.toDate(), till.toDate())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((list) -> {
                    dispatchTodayTripsLoaded(dispatch, list);
                }, (e) -> {
                    dispatchTodayTripsFailed(dispatch, e);
                });

        AppReducer.getMiddleware().add(subscription);
    }

    private static void dispatchTodayTripsLoaded(Function1 dispatch, List list) {
        Intrinsics.checkNotNullParameter(dispatch, "$dispatch");
        Intrinsics.checkNotNullExpressionValue(list, "it");
        dispatch.invoke(new TodayTripsLoaded(list));
    }

    private static void dispatchTodayTripsFailed(Function1 dispatch, Throwable e) {
        Intrinsics.checkNotNullParameter(dispatch, "$dispatch");
        dispatch.invoke(new TodayTripsFailed(e));
    }

    /**
     * Same pipeline as fetchTodayTrips but with caller-given bounds; results become
     * TripsLoadedAction and TripsLoadFailed, distinct action types so reducers can tell the two
     * loads apart.
     */
    private static void fetchTripsBetween(int bikeId, Date from, Date till, Function1<? super Action, Unit> dispatch) {
        final Disposable subscription = new LocationRepository()
                .fetchLocations(bikeId, from, till)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((list) -> {
                    dispatchTripsLoaded(dispatch, list);
                }, (e) -> {
                    dispatchTripsLoadFailed(dispatch, e);
                });

        AppReducer.getMiddleware().add(subscription);
    }

    private static void dispatchTripsLoaded(Function1 dispatch, List list) {
        Intrinsics.checkNotNullParameter(dispatch, "$dispatch");
        Intrinsics.checkNotNullExpressionValue(list, "it");
        dispatch.invoke(new TripsLoadedAction(list));
    }

    private static void dispatchTripsLoadFailed(Function1 dispatch, Throwable e) {
        Intrinsics.checkNotNullParameter(dispatch, "$dispatch");
        dispatch.invoke(new TripsLoadFailed(e));
    }
}
