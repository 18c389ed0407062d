package com.privalio.bike.activation2;

import com.privalio.core.AppState;

import kotlin.c0.b.l_2;
import kotlin.c0.c.n;

/**
 * Passes the whole AppState through unchanged, so the listener receives full states. The 1 matches
 * invoke's single argument.
 */
final class IdentityFunction extends n<AppState> implements l_2<AppState, AppState> {
    public static final IdentityFunction INSTANCE = new IdentityFunction();

    IdentityFunction() {
        super(1);
    }

    @Override
    public final AppState invoke(AppState it) {
        return it;
    }
}
