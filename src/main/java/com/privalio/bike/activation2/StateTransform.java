/*
 * Shapes BluetoothPresenter's store subscription: it selects the full AppState through
 * IdentityFunction and drops updates that StateChangeFilter marks as repeats.
 */
package com.privalio.bike.activation2;

import com.privalio.core.AppState;

import org.rekotlin.Subscription;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class StateTransform extends Lambda<Subscription<AppState>> implements Function1<Subscription<AppState>, Subscription<AppState>> {
    public static final StateTransform INSTANCE = new StateTransform();

    StateTransform() {
        super(1);
    }

    @Override
    public final Subscription<AppState> invoke(Subscription<AppState> it) {
        // The select step comes first, so skipRepeats compares whole AppState pairs, old against
        // new.
        return it.select(IdentityFunction.INSTANCE).skipRepeats(StateChangeFilter.INSTANCE);
    }
}
