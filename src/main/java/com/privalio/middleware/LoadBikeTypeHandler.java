/*
 * Per-action stage of the bike type chain: a NameAction starts BikeTypeLoadEpic.loadBikeType with
 * its payload as the article number. Every action, NameAction included, is then passed on to next.
 */
package com.privalio.middleware;

import com.privalio.actions.NameAction;

import org.rekotlin.Action;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class LoadBikeTypeHandler extends Lambda implements Function1 {
    final Function1<Action, Unit> dispatch;
    final Function1<Action, Unit> next;

    LoadBikeTypeHandler(Function1<? super Action, Unit> dispatch, Function1<? super Action, Unit> next) {
        super(1);
        this.dispatch = (Function1<Action, Unit>) dispatch;
        this.next = (Function1<Action, Unit>) next;
    }

    public final void handleAction(Action action) {
        if (action instanceof NameAction) {
            // The load is asynchronous, so its result arrives later as a separate dispatched
            // action.
            BikeTypeLoadEpic.loadBikeType(((NameAction) action).getPayload(), dispatch);
        }
        next.invoke(action);
    }


    @Override
    public Object invoke(Object o) {
        handleAction((Action) o);
        return Unit.INSTANCE;
    }
}
