/*
 * Fetches the product types for a bike from InsuranceService and reports the result to the store:
 * ItemsLoadedAction on success, ItemLoadFailedAction on error. LoadItemsHandler starts it for each
 * LoadItemsAction. The request runs on the io scheduler, dispatch happens on the Android main
 * thread, and the subscription is added to the shared object from AppReducer.getMiddleware().
 */
package com.privalio.middleware;

import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.actions.ItemLoadFailedAction;
import com.privalio.actions.ItemsLoadedAction;
import com.privalio.repository.InsuranceService;

import io.reactivex.disposables.Disposable;

import org.rekotlin.Action;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class ItemsLoadEpic {
    /**
     * Singleton factory that builds the middleware chain triggering loadItems;
     * getMiddlewareFactory exposes it.
     */
    private static final Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>> middlewareFactory = LoadItemsFactory.INSTANCE;

    public static final void loadItems(int bikeId, Function1 dispatch) {
        fetchItems(bikeId, dispatch);
    }

    private static final void fetchItems(int bikeId, Function1<? super Action, Unit> dispatch) {
        Disposable disposable = new InsuranceService().fetchProductTypes(bikeId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((storeResponse) -> {
            dispatch.invoke(new ItemsLoadedAction(storeResponse));
        }, (t) -> {
            dispatch.invoke(new ItemLoadFailedAction(t));
        });
        AppReducer.getMiddleware().add(disposable);
    }

    public static final Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>> getMiddlewareFactory() {
        return middlewareFactory;
    }
}
