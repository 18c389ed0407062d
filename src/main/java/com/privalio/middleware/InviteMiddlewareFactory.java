/*
 * Entry point of the invite middleware in the store's curried form: calling it with (dispatch,
 * getState) returns a function of next, and that function returns the per-action handler.
 */
package com.privalio.middleware;

import com.privalio.core.AppState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.rekotlin.Action;

final class InviteMiddlewareFactory extends Lambda implements Function2 {
    /**
     * Single shared instance, exposed through InviteMiddleware.getMiddleware().
     */
    public static final InviteMiddlewareFactory INSTANCE = new InviteMiddlewareFactory();

    InviteMiddlewareFactory() {
        super(2);
    }

    public final Function1<Function1<? super Action, Unit>, Function1<Action, Unit>> invoke(Function1<? super Action, Unit> dispatch, Function0<AppState> getState) {
        Intrinsics.checkNotNullParameter(dispatch, "dispatch");
        // Unlike the trip and filter factories, this one keeps getState and passes it on, because
        // InviteActionHandler reads the bike from state.
        Intrinsics.checkNotNullParameter(getState, "getState");
        return new InviteChainLink(getState, dispatch);
    }

    @Override
    public Object invoke(Object dispatch, Object getState) {
        return invoke((Function1) dispatch, (Function0) getState);
    }
}
