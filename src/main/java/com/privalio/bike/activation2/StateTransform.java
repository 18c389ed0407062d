package com.privalio.bike.activation2;

import com.privalio.core.AppState;

import k.b.f_2;

import kotlin.c0.b.l_2;
import kotlin.c0.c.n;

/**
 * Chains IdentityFunction, then StateChangeFilter, onto the store subscription that
 * BluetoothPresenter registers with.
 */
final class StateTransform extends n<f_2<AppState>> implements l_2<f_2<AppState>, f_2<AppState>> {
    public static final StateTransform INSTANCE = new StateTransform();

    StateTransform() {
        super(1);
    }

    @Override
    public final f_2<AppState> invoke(f_2<AppState> it) {
        return it.d(IdentityFunction.INSTANCE).f(StateChangeFilter.INSTANCE);
    }
}
