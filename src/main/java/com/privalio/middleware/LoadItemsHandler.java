package com.privalio.middleware;

import com.privalio.actions.LoadItemsAction;

import k.b.a;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class LoadItemsHandler extends Lambda implements Function1 {
    final Function1<a, Unit> dispatch;
    final Function1<a, Unit> next;

    LoadItemsHandler(Function1<? super a, Unit> dispatch, Function1<? super a, Unit> next) {
        super(1);
        this.dispatch = (Function1<a, Unit>) dispatch;
        this.next = (Function1<a, Unit>) next;
    }

    public final void handleAction(a action) {
        // Only LoadItemsAction starts a request, and its bike id is passed on unchanged.
        if (action instanceof LoadItemsAction) {
            ItemsLoadEpic.loadItems(((LoadItemsAction) action).getBikeId(), dispatch);
        }
        // The action always continues down the chain, whether or not a request was started.
        next.invoke(action);
    }

    @Override
    public Object invoke(Object o) {
        handleAction((a) o);
        return Unit.INSTANCE;
    }
}
