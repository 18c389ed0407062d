/*
 * Singleton Kotlin function reference that lets the Store call AppReducer.reduce as a two-argument
 * function.
 */
package com.privalio.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

import org.rekotlin.Action;

final class AppReducerFunction extends FunctionReferenceImpl implements Function2 {
    public static final AppReducerFunction INSTANCE = new AppReducerFunction();

    AppReducerFunction() {
        // Arity 2, owning class, reported name and JVM signature describe the reference
        // reflectively; the invoke methods do the actual call.
        super(2, AppReducer.class, "appReducer", "appReducer(Lorg/rekotlin/Action;Lcom/privalio/core/AppState;)Lcom/privalio/core/AppState;", 1);
    }

    public final AppState invoke(Action p1, AppState p2) {
        return AppReducer.reduce(p1, p2);
    }

    /**
     * Arguments of the wrong type fail here with ClassCastException before reduce runs.
     */
    @Override
    public Object invoke(Object p1, Object p2) {
        // Untyped bridge, as FunctionReferenceImpl only takes the raw Function2.
        return invoke((Action) p1, (AppState) p2);
    }
}
