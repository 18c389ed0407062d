/*
 * Singleton middleware factory for the monthly statistics chain: given the store's dispatch and
 * state getter, it returns a LoadStatsMiddleware holding dispatch and does not use the state
 * getter.
 */
package com.privalio.middleware;

import com.privalio.core.AppState;

import org.rekotlin.Action;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class LoadStatsFactory extends Lambda implements Function2 {
    public static final LoadStatsFactory INSTANCE = new LoadStatsFactory();

    LoadStatsFactory() {
        // Arity 2 marks this Kotlin Lambda as a two-argument function.
        super(2);
    }

    public final Function1<Function1<? super Action, Unit>, Function1<Action, Unit>> invoke(Function1<? super Action, Unit> dispatch, Function0<AppState> getState) {
        return new LoadStatsMiddleware(dispatch);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        return invoke((Function1) o, (Function0) o1);
    }
}
