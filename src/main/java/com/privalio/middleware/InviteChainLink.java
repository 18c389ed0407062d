package com.privalio.middleware;

import com.privalio.core.AppState;

import k.b.a;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Middle stage: holds getState and dispatch, and builds a new InviteActionHandler for each next
 * dispatcher.
 */
final class InviteChainLink extends Lambda implements Function1 {
    final kotlin.c0.b.a<AppState> $getState;
    final Function1<a, Unit> $dispatch;

    InviteChainLink(kotlin.c0.b.a<AppState> getState, Function1<? super a, Unit> dispatch) {
        super(1);
        this.$getState = getState;
        // The cast only narrows the wildcard, because a function taking a supertype of a also
        // accepts a.
        this.$dispatch = (Function1<a, Unit>) dispatch;
    }

    public final Function1<a, Unit> invoke(Function1<? super a, Unit> next) {
        Intrinsics.h(next, "next");
        return new InviteActionHandler(this.$getState, next, this.$dispatch);
    }

    @Override
    public Object invoke(Object next) {
        return invoke((Function1) next);
    }
}
