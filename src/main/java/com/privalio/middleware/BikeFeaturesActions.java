/*
 * Turns a BikeFeaturesRequest action into a background fetch of bike features and dispatches the
 * result as a BikeFeaturesLoaded or BikeFeaturesFailed action. The middleware reads the bike id
 * from the request and calls loadBikeFeatures. That method subscribes to BikeRepository on the io
 * scheduler, observes on the Android main thread and stores the Disposable in the collection from
 * AppReducer.getMiddleware(). Actions always continue to the next middleware after the request has
 * been started.
 */
package com.privalio.middleware;

import com.privalio.ctkit.sdk.data.BikeFeatures;
import com.privalio.repository.BikeRepository;
import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.actions.BikeFeaturesFailed;
import com.privalio.actions.BikeFeaturesLoaded;
import com.privalio.actions.BikeFeaturesRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.rekotlin.Action;
import io.reactivex.schedulers.Schedulers;

public final class BikeFeaturesActions {

    // Starts the feature request for matching actions, then passes every action on to the next middleware
    private static final Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>> bikeFeaturesMiddleware =
            (Function1<? super Action, Unit> dispatch, Function0<AppState> appState) -> {
                // Only dispatch is used by the inner lambdas; the state getter is checked for null
                // and otherwise ignored.
                Intrinsics.checkNotNullParameter(dispatch, "dispatch");
                Intrinsics.checkNotNullParameter(appState, "<anonymous parameter 1>");
                return next -> {
                    Intrinsics.checkNotNullParameter(next, "next");
                    return action -> {
                        Intrinsics.checkNotNullParameter(action, "action");
                        if (action instanceof BikeFeaturesRequest) {
                            loadBikeFeatures(
                                    ((BikeFeaturesRequest) action).getBikeId(),
                                    dispatch
                            );
                        }
                        // This runs for every action, including BikeFeaturesRequest, so the
                        // request action itself still reaches later middleware.
                        next.invoke(action);
                        return Unit.INSTANCE;
                    };
                };
            };

    public static final void loadBikeFeatures(
            String bikeId,
            Function1<? super Action, Unit> dispatch
    ) {
        // Unlike the battery load methods, this public entry checks dispatch itself and throws if
        // it is null.
        Intrinsics.checkNotNullParameter(dispatch, "dispatch");
        // Without a bike id a fixed fallback id is requested
        Disposable subscription = new BikeRepository().fetchBikeFeatures(bikeId != null? bikeId : "9999999").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        features -> onBikeFeaturesLoaded(dispatch, features),
                        error -> onBikeFeaturesError(dispatch, error)
                );
        // Each call adds a new Disposable, so repeated requests each start and keep their own
        // fetch.
        AppReducer.getMiddleware().add(subscription);
    }

    private static final void onBikeFeaturesLoaded(
            Function1 dispatch,
            BikeFeatures it
    ) {
        Intrinsics.checkNotNullParameter(dispatch, "$dispatch");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // The fetched features are passed unchanged inside BikeFeaturesLoaded, which enters the
        // chain again from its start.
        dispatch.invoke((Object)(new BikeFeaturesLoaded(it)));
    }

    private static final void onBikeFeaturesError(
            Function1 dispatch,
            Throwable it
    ) {
        Intrinsics.checkNotNullParameter(dispatch, "$dispatch");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // Because an error consumer is supplied, a failed fetch becomes BikeFeaturesFailed holding
        // the Throwable instead of going to RxJava's global error handling.
        dispatch.invoke((Object)(new BikeFeaturesFailed(it)));
    }

    public static final Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>> getBikeFeaturesMiddleware() {
        return bikeFeaturesMiddleware;
    }
}
