/*
 * Entry point of the trip middleware in the store's curried form: calling it with (dispatch,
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

final class TripMiddlewareFactory extends Lambda implements Function2 {
    /**
     * Single shared instance, exposed through TripMiddleware.getMiddleware().
     */
    public static final TripMiddlewareFactory INSTANCE = new TripMiddlewareFactory();

    TripMiddlewareFactory() {
        super(2);
    }

    public final Function1<Function1<? super Action, Unit>, Function1<Action, Unit>> invoke(Function1<? super Action, Unit> dispatch, Function0<AppState> getState) {
        Intrinsics.checkNotNullParameter(dispatch, "dispatch");
        // getState is only null-checked and then dropped; trip loading does not read store state.
        Intrinsics.checkNotNullParameter(getState, "<anonymous parameter 1>");
        return new TripChainLink(dispatch);
    }

    @Override
    public Object invoke(Object dispatch, Object getState) {
        return invoke((Function1) dispatch, (Function0) getState);
    }
}
