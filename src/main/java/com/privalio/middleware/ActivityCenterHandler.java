/*
 * Per-action step of the activity-center middleware: it starts the matching effect for PageAction
 * or TextAction and then always forwards the action to next, so reducers and later middleware
 * still see every action.
 */
package com.privalio.middleware;

import com.privalio.actions.PageAction;
import com.privalio.actions.TextAction;

import org.rekotlin.Action;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class ActivityCenterHandler extends Lambda implements Function1 {

    final Function1<Action, Unit> next;
    final Function1<Action, Unit> dispatch;


    ActivityCenterHandler(Function1<? super Action, Unit> dispatch, Function1<? super Action, Unit> next) {
        super(1);
        this.next = (Function1<Action, Unit>) next;
        this.dispatch = (Function1<Action, Unit>) dispatch;
    }

    /**
     * PageAction's payload is used as the page number and TextAction's payload as the activity to
     * acknowledge; any other action starts no effect. Results come back later through dispatch,
     * not next.
     */
    public void handle(Action action) {
        Intrinsics.checkNotNullParameter(action, "action");
        if (action instanceof PageAction) {
            ActivityCenterEffects.loadActivityPage(((PageAction)action).getPayload(), this.dispatch);
        } else if (action instanceof TextAction) {
            ActivityCenterEffects.acknowledgeActivity(((TextAction)action).getPayload(), this.dispatch);
        }

        this.next.invoke(action);
    }

    @Override
    public Object invoke(Object action) {
        this.handle((Action)action);
        return Unit.INSTANCE;
    }
}
