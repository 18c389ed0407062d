/*
 * Final stage of the filter middleware chain: for each action it starts a filtered trip load when
 * the action is LoadTrips, then forwards every action to the next stage.
 */
package com.privalio.middleware;

import com.privalio.actions.LoadTrips;

import org.rekotlin.Action;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class FilterActionHandler extends Lambda implements Function1 {
    /**
     * dispatch sends result actions back into the store from the top of the chain; next only
     * continues the chain from this point.
     */
    final Function1<Action, Unit> $dispatch;
    final Function1<Action, Unit> $next;

    FilterActionHandler(Function1<? super Action, Unit> dispatch, Function1<? super Action, Unit> next) {
        super(1);
        this.$dispatch = (Function1<Action, Unit>) dispatch;
        this.$next = (Function1<Action, Unit>) next;
    }

    public final void handleAction(Action action) {
        Intrinsics.checkNotNullParameter(action, "action");
        if (action instanceof LoadTrips) {
            Function1<Action, Unit> dispatch = this.$dispatch;
            LoadTrips loadTrips = (LoadTrips) action;
            TripFilterMiddleware.loadFilteredTrips(dispatch, loadTrips.getBikeId(), loadTrips.getFilters(), loadTrips.getDate());
        }

        // This runs after the load has started, so LoadTrips still reaches the reducers; the
        // load's results arrive later as separately dispatched actions.
        this.$next.invoke(action);
    }

    @Override
    public Object invoke(Object action) {
        this.handleAction((Action) action);
        return Unit.INSTANCE;
    }
}
