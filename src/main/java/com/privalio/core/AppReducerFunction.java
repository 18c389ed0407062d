package com.privalio.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

import org.rekotlin.Action;

/**
 * Wraps AppReducer.reduce as a two-argument Kotlin function so the Store can take it as its
 * reducer.
 */
final class AppReducerFunction extends FunctionReferenceImpl implements Function2<Action, AppState, AppState> {
    public static final AppReducerFunction INSTANCE = new AppReducerFunction();

    AppReducerFunction() {
        super(2, AppReducer.class, "appReducer", "appReducer(Lorg/rekotlin/Action;Lcom/privalio/store/AppState;)Lcom/privalio/store/AppState;", 1);
    }

    @Override
    public final AppState invoke(Action p1, AppState p2) {
        return AppReducer.reduce(p1, p2);
    }
}
