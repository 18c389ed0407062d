package com.privalio.middleware;

import com.privalio.actions.LoadTrips;

import k.b.a;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Starts a filtered trip load for LoadTrips. Every action, LoadTrips included, is then forwarded
 * to next.
 */
final class FilterActionHandler extends Lambda implements Function1 {
    final Function1<a, Unit> $dispatch;
    final Function1<a, Unit> $next;

    FilterActionHandler(Function1<? super a, Unit> dispatch, Function1<? super a, Unit> next) {
        super(1);
        this.$dispatch = (Function1<a, Unit>) dispatch;
        this.$next = (Function1<a, Unit>) next;
    }

    public final void handleAction(a action) {
        Intrinsics.h(action, "action");
        if (action instanceof LoadTrips) {
            Function1<a, Unit> dispatch = this.$dispatch;
            LoadTrips loadTrips = (LoadTrips) action;
            // Results are sent to dispatch, not to next.
            TripFilterMiddleware.loadFilteredTrips(dispatch, loadTrips.getBikeId(), loadTrips.getFilters(), loadTrips.getDate());
        }

        this.$next.invoke(action);
    }

    @Override
    public Object invoke(Object action) {
        this.handleAction((a) action);
        return Unit.INSTANCE;
    }
}
