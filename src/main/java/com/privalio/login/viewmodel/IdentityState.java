/*
 * Selector that returns the AppState it receives, so a subscription selecting with it sees the
 * whole state.
 */
package com.privalio.login.viewmodel;

import com.privalio.core.AppState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class IdentityState extends Lambda<AppState> implements Function1<AppState, AppState> {
    public final static IdentityState INSTANCE = new IdentityState();

    IdentityState() {
        super(1);
    }

    @Override
    public final AppState invoke(AppState it) {
        return it;
    }
}
