/*
 * Per-action stage of the item loading chain: a LoadItemsAction triggers ItemsLoadEpic.loadItems
 * for its bike id. Every action is then forwarded to next unchanged.
 */
package com.privalio.middleware;

import com.privalio.actions.LoadItemsAction;

import org.rekotlin.Action;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class LoadItemsHandler extends Lambda implements Function1 {
    final Function1<Action, Unit> dispatch;
    final Function1<Action, Unit> next;

    LoadItemsHandler(Function1<? super Action, Unit> dispatch, Function1<? super Action, Unit> next) {
        super(1);
        this.dispatch = (Function1<Action, Unit>) dispatch;
        this.next = (Function1<Action, Unit>) next;
    }

    public final void handleAction(Action action) {
        if (action instanceof LoadItemsAction) {
            // The later result actions go to the dispatch passed in from the factory, not to next.
            ItemsLoadEpic.loadItems(((LoadItemsAction) action).getBikeId(), dispatch);
        }
        next.invoke(action);
    }

    @Override
    public Object invoke(Object o) {
        handleAction((Action) o);
        return Unit.INSTANCE;
    }
}
