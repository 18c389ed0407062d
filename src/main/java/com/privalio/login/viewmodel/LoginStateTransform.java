package com.privalio.login.viewmodel;

import com.privalio.core.AppState;

import k.b.f_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A stateless singleton, passed to the store in LoginViewModel.subscribeToState. One instance
 * serves every view model.
 */
final class LoginStateTransform extends Lambda<f_2<AppState>> implements Function1<f_2<AppState>, f_2<AppState>> {
    public static final LoginStateTransform INSTANCE = new LoginStateTransform();

    LoginStateTransform() {
        // Arity 1 matches Function1.
        super(1);
    }

    @Override
    public final f_2<AppState> invoke(f_2<AppState> appState) {
        // IdentityState is used through d, then StateEquality through f.
        f_2<AppState> mapped = appState.d(IdentityState.INSTANCE);
        f_2<AppState> unique = mapped.f(StateEquality.INSTANCE);
        return unique;

    }
}
