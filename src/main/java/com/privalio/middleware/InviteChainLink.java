/*
 * Middle stage of the invite middleware: keeps getState and dispatch from the factory and, for
 * each next stage, builds an InviteActionHandler around it.
 */
package com.privalio.middleware;

import com.privalio.core.AppState;

import org.rekotlin.Action;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class InviteChainLink extends Lambda implements Function1 {
    final Function0<AppState> $getState;
    final Function1<Action, Unit> $dispatch;

    InviteChainLink(Function0<AppState> getState, Function1<? super Action, Unit> dispatch) {
        super(1);
        this.$getState = getState;
        this.$dispatch = (Function1<Action, Unit>) dispatch;
    }

    public final Function1<Action, Unit> invoke(Function1<? super Action, Unit> next) {
        Intrinsics.checkNotNullParameter(next, "next");
        // The argument order differs from this class's constructor: the handler takes getState,
        // next, dispatch.
        return new InviteActionHandler(this.$getState, next, this.$dispatch);
    }

    @Override
    public Object invoke(Object next) {
        return invoke((Function1) next);
    }
}
