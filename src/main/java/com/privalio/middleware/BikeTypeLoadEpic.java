package com.privalio.middleware;

import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.actions.BikeTypeAction;
import com.privalio.actions.RefreshErrorAction;
import com.privalio.repository.BikeTypeRepository;

import f.c.c0.c_2;

import k.b.a;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Looks up a bike type by article number. It answers with BikeTypeAction on success or
 * RefreshErrorAction on failure.
 */
public final class BikeTypeLoadEpic {
    private static final Function2<Function1<? super a, Unit>, Function0<AppState>, Function1<Function1<? super a, Unit>, Function1<a, Unit>>> middlewareFactory = LoadBikeTypeFactory.INSTANCE;

    public static final void loadBikeType(String articleNumber, Function1 dispatch) {
        fetchBikeType(articleNumber, dispatch);
    }

    private static final void fetchBikeType(String articleNumber, Function1<? super a, Unit> dispatch) {
        c_2 disposable;
        // A null article number makes no request and dispatches nothing, not even an error action.
        if (articleNumber != null) {
            disposable = new BikeTypeRepository().fetchBikeTypeByArticleNumber(articleNumber).subscribeOn(f.c.i0.a.c()).observeOn(f.c.b0.b.a.a()).subscribe((storeResponse) -> {
                dispatch.invoke(new BikeTypeAction(storeResponse));
            }, (t) -> {
                dispatch.invoke(new RefreshErrorAction(t));
            });
        } else {
            disposable = null;
        }
        // Only a started subscription is registered, so null is never passed to b.
        if (disposable != null) {
            AppReducer.getMiddleware().b(disposable);
        }

    }

    public static final Function2<Function1<? super a, Unit>, Function0<AppState>, Function1<Function1<? super a, Unit>, Function1<a, Unit>>> getMiddlewareFactory() {
        return middlewareFactory;
    }
}
