/*
 * Reacts to two actions by calling BikeStateRepository in the background: BikeStateUpdated
 * triggers a state fetch and ToggleAction triggers a power-on change. A successful change
 * dispatches BikeStateUpdated with the same id, which this middleware catches and turns into a
 * fetch, so a toggle is followed by a fresh state read. Fetch results become BikeStateFetched or
 * BikeStateFetchFailed, while a failed change becomes ShareErrorAction. Every subscription runs on
 * the io scheduler, delivers on the Android main thread and is added to the collection from
 * AppReducer.getMiddleware().
 */
package com.privalio.middleware;

import com.privalio.ctkit.sdk.data.CTBikeStateModel;
import com.privalio.repository.BikeStateRepository;
import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.actions.BikeStateFetchFailed;
import com.privalio.actions.BikeStateFetched;
import com.privalio.actions.BikeStateUpdated;
import com.privalio.actions.ShareErrorAction;
import com.privalio.actions.ToggleAction;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.rekotlin.Action;
import io.reactivex.schedulers.Schedulers;

public final class BikeStateActions {

    // Fetches or updates the bike state for matching actions, then passes every action on to the next middleware
    private static final Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>> bikeStateMiddleware =
            (Function1<? super Action, Unit> dispatch, Function0<AppState> appState) -> {
                // Dispatch is captured for the callbacks started below; the state getter is never
                // read.
                Intrinsics.checkNotNullParameter(dispatch, "dispatch");
                Intrinsics.checkNotNullParameter(appState, "<anonymous parameter 1>");
                return next -> {
                    Intrinsics.checkNotNullParameter(next, "next");
                    return action -> {
                        Intrinsics.checkNotNullParameter(action, "action");
                        if (action instanceof BikeStateUpdated) {
                            fetchBikeState(((BikeStateUpdated) action).getId(), dispatch);
                        } else if (action instanceof ToggleAction) {
                            // The toggle's count is passed as the id and its enabled flag as the
                            // new power value.
                            updateBikeState(((ToggleAction) action).getCount(), ((ToggleAction) action).isEnabled(), dispatch);
                        }
                        // The original action always continues down the chain after any request
                        // has been started.
                        next.invoke(action);
                        return Unit.INSTANCE;
                    };
                };
            };

    public static final void updateBikeState(
            int id,
            boolean value,
            Function1<? super Action, Unit> dispatch
    ) {
        Intrinsics.checkNotNullParameter(dispatch, "dispatch");
        // The success lambda captures id, so the follow-up BikeStateUpdated targets the same id
        // that was changed.
        Disposable subscription = new BikeStateRepository().setPoweredOn(id, value).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onBikeStateUpdated(dispatch, id, response),
                        error -> onBikeStateUpdateError(dispatch, error));
        // Throws if subscribe returned null; the message text is used only in that exception.
        Intrinsics.checkNotNullExpressionValue(subscription, "CTBikeStateService()\n   \u2026ction(it))\n            })");
        AppReducer.getMiddleware().add(subscription);
    }

    // After a successful update the state is requested again
    private static final void onBikeStateUpdated(Function1 dispatch, int id, HashMap it) {
        Intrinsics.checkNotNullParameter(dispatch, "$dispatch");
        // The HashMap response is not read; only the id is used. Dispatching BikeStateUpdated goes
        // back into bikeStateMiddleware, which calls fetchBikeState(id).
        dispatch.invoke(new BikeStateUpdated(id));
    }

    private static final void onBikeStateUpdateError(Function1 dispatch, Throwable it) {
        Intrinsics.checkNotNullParameter(dispatch, "$dispatch");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // Update failures are reported as ShareErrorAction rather than a bike-state failure
        // action, and no refetch follows.
        dispatch.invoke(new ShareErrorAction(it));
    }

    public static final Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>> getBikeStateMiddleware() {
        return bikeStateMiddleware;
    }

    public static final void fetchBikeState(
            int id,
            Function1<? super Action, Unit> dispatch
    ) {
        Intrinsics.checkNotNullParameter(dispatch, "dispatch");
        // The fetch runs on io and the callbacks run on the main thread with the state model or
        // the error.
        Disposable subscription = new BikeStateRepository().fetchState(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(state -> onBikeStateFetched(dispatch, state),
                        error -> onBikeStateFetchError(dispatch, error));
        AppReducer.getMiddleware().add(subscription);
    }

    private static final void onBikeStateFetched(Function1 dispatch, CTBikeStateModel it) {
        Intrinsics.checkNotNullParameter(dispatch, "$dispatch");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // The fetched model is carried unchanged in BikeStateFetched.
        dispatch.invoke(new BikeStateFetched(it));
    }

    private static final void onBikeStateFetchError(Function1 dispatch, Throwable it) {
        Intrinsics.checkNotNullParameter(dispatch, "$dispatch");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // Fetch errors become BikeStateFetchFailed with the Throwable and are not rethrown.
        dispatch.invoke(new BikeStateFetchFailed(it));
    }
}
