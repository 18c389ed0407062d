/*
 * Looks up a bike type by article number and feeds the outcome back into the store as an action.
 * LoadBikeTypeHandler calls loadBikeType when a NameAction passes through. The request runs on the
 * io scheduler and its result is dispatched on the Android main thread. The subscription is added
 * to the object from AppReducer.getMiddleware(), where every epic in this package puts its
 * subscriptions.
 */
package com.privalio.middleware;

import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.actions.BikeTypeAction;
import com.privalio.actions.RefreshErrorAction;
import com.privalio.repository.BikeTypeRepository;

import io.reactivex.disposables.Disposable;

import org.rekotlin.Action;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class BikeTypeLoadEpic {
    /**
     * Singleton factory that builds the middleware chain starting this load; getMiddlewareFactory
     * hands it out.
     */
    private static final Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>> middlewareFactory = LoadBikeTypeFactory.INSTANCE;

    public static final void loadBikeType(String articleNumber, Function1 dispatch) {
        fetchBikeType(articleNumber, dispatch);
    }

    private static final void fetchBikeType(String articleNumber, Function1<? super Action, Unit> dispatch) {
        Disposable disposable;
        // A null article number skips the request entirely, so no action is dispatched and nothing
        // is registered.
        if (articleNumber != null) {
            disposable = new BikeTypeRepository().fetchBikeTypeByArticleNumber(articleNumber).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((storeResponse) -> {
                dispatch.invoke(new BikeTypeAction(storeResponse));
            }, (t) -> {
                dispatch.invoke(new RefreshErrorAction(t));
            });
        } else {
            disposable = null;
        }
        if (disposable != null) {
            AppReducer.getMiddleware().add(disposable);
        }

    }

    public static final Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>> getMiddlewareFactory() {
        return middlewareFactory;
    }
}
