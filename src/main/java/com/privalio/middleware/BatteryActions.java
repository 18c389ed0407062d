/*
 * Turns battery request actions into background repository calls and feeds their outcomes back
 * into the store as new actions. The middleware matches BatteryHistoryRequest and
 * BatteryStateRequest and hands them to the public load methods. Those forward to private request
 * methods, which build a fresh BatteryStatsRepository, subscribe on the io scheduler and observe
 * on the Android main thread. Each success or error callback wraps its payload in a loaded or
 * failed action and calls the captured dispatch, so results enter the middleware chain again from
 * the top. Every subscription's Disposable is added to the collection returned by
 * AppReducer.getMiddleware().
 */
package com.privalio.middleware;

import com.privalio.ctkit.sdk.data.CTCurrentBatteryStateModel;
import com.privalio.repository.BatteryStatsRepository;
import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.actions.BatteryHistoryFailed;
import com.privalio.actions.BatteryHistoryLoaded;
import com.privalio.actions.BatteryHistoryRequest;
import com.privalio.actions.BatteryStateFailed;
import com.privalio.actions.BatteryStateLoaded;
import com.privalio.actions.BatteryStateRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.joda.time.DateTime;
import org.rekotlin.Action;
import io.reactivex.schedulers.Schedulers;

public final class BatteryActions {

    // Starts the battery requests for matching actions, then passes every action on to the next middleware
    private static final Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>>
            batteryMiddleware =
                (Function1<? super Action, Unit> dispatch, Function0<AppState> appState) -> {
                    // The store's dispatch is checked here and captured by the inner lambdas; the
                    // state getter is only null-checked and never read.
                    Intrinsics.checkNotNullParameter(dispatch, "dispatch");
                    Intrinsics.checkNotNullParameter(appState, "<anonymous parameter 1>");
                    return next -> {
                        Intrinsics.checkNotNullParameter(next, "next");
                        return action -> {
                            Intrinsics.checkNotNullParameter(action, "action");
                            // Only these two action types start a request. The request starts
                            // before the action is passed on, and its result comes back later as a
                            // separate action through dispatch.
                            if (action instanceof BatteryHistoryRequest) {
                                loadBatteryHistory(
                                        ((BatteryHistoryRequest) action).getId(),
                                        ((BatteryHistoryRequest) action).getFrom(),
                                        ((BatteryHistoryRequest) action).getTill(),
                                        dispatch
                                );
                            } else if (action instanceof BatteryStateRequest) {
                                loadBatteryState(
                                        ((BatteryStateRequest) action).getId(),
                                        dispatch
                                );
                            }
                            // Every action, matched or not, goes on to the next middleware
                            // unchanged; without this call the action would never reach later
                            // middleware or the reducer.
                            next.invoke(action);
                            return Unit.INSTANCE;
                        };
                    };
                };

    /**
     * Public entry point that only forwards to requestBatteryHistory; from and till are not
     * null-checked on this path, so a null one fails at toDate.
     */
    public static final void loadBatteryHistory(
            int id,
            DateTime from,
            DateTime till,
            Function1<? super Action, Unit> dispatch
    ) {
        requestBatteryHistory(id, from, till, dispatch);
    }

    public static final void loadBatteryState(
            int id,
            Function1<? super Action, Unit> dispatch
    ) {
        requestBatteryState(id, dispatch);
    }

    private static final void requestBatteryHistory(
            int id,
            DateTime from,
            DateTime till,
            Function1<? super Action, Unit> dispatch
    ) {
        // A new repository is created for each request, so no repository instance is shared
        // between calls.
        BatteryStatsRepository repository = new BatteryStatsRepository();
        // Joda DateTime values are converted to java.util.Date for the repository; the check after
        // each conversion throws if toDate returned null.
        Date fromDate = from.toDate();
        Intrinsics.checkNotNullExpressionValue(fromDate, "from.toDate()");
        Date tillDate = till.toDate();
        Intrinsics.checkNotNullExpressionValue(tillDate, "till.toDate()");
        // The fetch runs on the io scheduler and both callbacks run on the main thread; the
        // success callback gets the list of history entries and the error callback gets the
        // Throwable.
        Disposable subscription = repository.fetchBatteryStats(id, fromDate, tillDate).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                history -> onBatteryHistoryLoaded(dispatch, history),
                error -> onBatteryHistoryError(dispatch, error)
            );
        // The Disposable is kept in the collection from AppReducer.getMiddleware() rather than
        // returned to the caller.
        AppReducer.getMiddleware().add(subscription);
    }

    private static final void onBatteryHistoryLoaded(
            Function1 dispatch,
            List it
    ) {
        Intrinsics.checkNotNullParameter(dispatch, "$dispatch");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // The list is wrapped unchanged in BatteryHistoryLoaded, and this dispatch runs the new
        // action through the whole middleware chain again.
        dispatch.invoke((Object)(new BatteryHistoryLoaded(it)));
    }

    private static final void onBatteryHistoryError(
            Function1 dispatch,
            Throwable it
    ) {
        Intrinsics.checkNotNullParameter(dispatch, "$dispatch");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // Errors are not rethrown; they become a BatteryHistoryFailed action carrying the
        // Throwable.
        dispatch.invoke((Object)(new BatteryHistoryFailed(it)));
    }

    private static final void requestBatteryState(
            int id,
            Function1<? super Action, Unit> dispatch
    ) {
        BatteryStatsRepository batteryStatsRepository = new BatteryStatsRepository();
        // Same threading as the history request: the fetch runs on io and the callbacks run on the
        // main thread with the current state model or the error.
        Disposable subscription = batteryStatsRepository.fetchCurrentBatteryState(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        state -> onBatteryStateLoaded(dispatch, state),
                        error -> onBatteryStateError(dispatch, error)
                );
        AppReducer.getMiddleware().add(subscription);
    }

    private static final void onBatteryStateLoaded(
            Function1 dispatch,
            CTCurrentBatteryStateModel it
    ) {
        Intrinsics.checkNotNullParameter(dispatch, "$dispatch");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // The state model is passed unchanged inside BatteryStateLoaded.
        dispatch.invoke((Object)(new BatteryStateLoaded(it)));
    }

    private static final void onBatteryStateError(
            Function1 dispatch,
            Throwable it
    ) {
        Intrinsics.checkNotNullParameter(dispatch, "$dispatch");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // A failed state fetch is reported as BatteryStateFailed holding the Throwable.
        dispatch.invoke((Object)(new BatteryStateFailed(it)));
    }

    /**
     * Exposes the middleware in the curried shape the store takes: (dispatch, state getter), then
     * next, then action.
     */
    public static final Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>>
    getBatteryMiddleware() {
        return batteryMiddleware;
    }
}
