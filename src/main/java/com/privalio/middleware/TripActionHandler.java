/*
 * Per-action stage of the trip middleware: PositionAction starts a load of today's trips,
 * LoadTripsBetween starts a load for its bike and date range, and every action is then forwarded
 * to next.
 */
package com.privalio.middleware;

import com.privalio.actions.LoadTripsBetween;
import com.privalio.actions.PositionAction;

import org.rekotlin.Action;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class TripActionHandler extends Lambda implements Function1 {
    final Function1<Action, Unit> $dispatch;
    final Function1<Action, Unit> $next;

    TripActionHandler(Function1<? super Action, Unit> dispatch, Function1<? super Action, Unit> next) {
        super(1);
        this.$dispatch = (Function1<Action, Unit>) dispatch;
        this.$next = (Function1<Action, Unit>) next;
    }

    public final void handleAction(Action action) {
        Intrinsics.checkNotNullParameter(action, "action");

        // The two checks are exclusive; an action that matches neither only passes through.
        if (action instanceof PositionAction) {
            // The PositionAction payload is used as the bike id for today's trips.
            TripMiddleware.loadTodayTrips(((PositionAction) action).getPayload(), this.$dispatch);
        } else if (action instanceof LoadTripsBetween) {
            LoadTripsBetween load = (LoadTripsBetween) action;
            TripMiddleware.loadTripsBetween(load.getBikeId(), load.getFrom(), load.getTill(), this.$dispatch);
        }

        this.$next.invoke(action);
    }

    @Override
    public Object invoke(Object action) {
        this.handleAction((Action) action);
        return Unit.INSTANCE;
    }
}
