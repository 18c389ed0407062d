/*
 * Maps a store subscription to the whole AppState through IdentityState and drops each state that
 * StateEquality finds equal to the previous one, so subscribers get only changed states.
 */
package com.privalio.login.viewmodel;

import com.privalio.core.AppState;

import org.rekotlin.Subscription;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class LoginStateTransform extends Lambda<Subscription<AppState>> implements Function1<Subscription<AppState>, Subscription<AppState>> {
    public static final LoginStateTransform INSTANCE = new LoginStateTransform();

    LoginStateTransform() {
        super(1);
    }

    @Override
    public final Subscription<AppState> invoke(Subscription<AppState> appState) {
        Subscription<AppState> mapped = appState.select(IdentityState.INSTANCE);
        Subscription<AppState> unique = mapped.skipRepeats(StateEquality.INSTANCE);
        return unique;

    }
}
