package com.privalio.middleware;

import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.actions.ItemLoadFailedAction;
import com.privalio.actions.ItemsLoadedAction;
import com.privalio.repository.InsuranceService;

import f.c.c0.c_2;

import k.b.a;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Loads insurance product types for one bike and reports back through dispatch only.
 */
public final class ItemsLoadEpic {
    private static final Function2<Function1<? super a, Unit>, Function0<AppState>, Function1<Function1<? super a, Unit>, Function1<a, Unit>>> middlewareFactory = LoadItemsFactory.INSTANCE;

    public static final void loadItems(int bikeId, Function1 dispatch) {
        fetchItems(bikeId, dispatch);
    }

    private static final void fetchItems(int bikeId, Function1<? super a, Unit> dispatch) {
        // Every call issues its own request, so repeated LoadItemsActions are not merged. Success
        // dispatches ItemsLoadedAction and failure dispatches ItemLoadFailedAction.
        c_2 disposable = new InsuranceService().fetchProductTypes(bikeId).subscribeOn(f.c.i0.a.c()).observeOn(f.c.b0.b.a.a()).subscribe((storeResponse) -> {
            dispatch.invoke(new ItemsLoadedAction(storeResponse));
        }, (t) -> {
            dispatch.invoke(new ItemLoadFailedAction(t));
        });
        // The subscription is registered with the shared middleware object.
        AppReducer.getMiddleware().b(disposable);
    }

    public static final Function2<Function1<? super a, Unit>, Function0<AppState>, Function1<Function1<? super a, Unit>, Function1<a, Unit>>> getMiddlewareFactory() {
        return middlewareFactory;
    }
}
