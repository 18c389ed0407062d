/*
 * Middle stage of the trip middleware: holds the store's dispatch and, once given the next stage,
 * builds the TripActionHandler that wraps it.
 */
package com.privalio.middleware;

import org.rekotlin.Action;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class TripChainLink extends Lambda implements Function1 {
    final Function1<Action, Unit> $dispatch;

    TripChainLink(Function1<? super Action, Unit> dispatch) {
        super(1);
        this.$dispatch = (Function1<Action, Unit>) dispatch;
    }

    public final Function1<Action, Unit> invoke(Function1<? super Action, Unit> next) {
        Intrinsics.checkNotNullParameter(next, "next");
        // Each call creates a new handler bound to this next.
        return new TripActionHandler(this.$dispatch, next);
    }

    @Override
    public Object invoke(Object next) {
        return invoke((Function1) next);
    }
}
