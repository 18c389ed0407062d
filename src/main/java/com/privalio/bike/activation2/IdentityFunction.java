/*
 * A Kotlin function object that returns the AppState it receives, unchanged. StateTransform passes
 * its single instance to select, so subscribers get the whole state.
 */
package com.privalio.bike.activation2;

import com.privalio.core.AppState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class IdentityFunction extends Lambda<AppState> implements Function1<AppState, AppState> {
    public static final IdentityFunction INSTANCE = new IdentityFunction();

    IdentityFunction() {
        // An arity of one matches the single AppState argument that invoke takes.
        super(1);
    }

    @Override
    public final AppState invoke(AppState it) {
        return it;
    }
}
