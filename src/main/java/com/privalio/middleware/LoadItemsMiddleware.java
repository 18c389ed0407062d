/*
 * Middle stage of the item loading chain: it stores the dispatch function and, once given next,
 * returns a LoadItemsHandler wired to both.
 */
package com.privalio.middleware;

import org.rekotlin.Action;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class LoadItemsMiddleware extends Lambda implements Function1 {
    final Function1<Action, Unit> dispatch;

    LoadItemsMiddleware(Function1<? super Action, Unit> dispatch) {
        super(1);
        this.dispatch = (Function1<Action, Unit>) dispatch;
    }

    public final Function1<Action, Unit> invoke(Function1<? super Action, Unit> next) {
        return new LoadItemsHandler(dispatch, next);
    }

    @Override
    public Object invoke(Object o) {
        return invoke((Function1) o);
    }
}
