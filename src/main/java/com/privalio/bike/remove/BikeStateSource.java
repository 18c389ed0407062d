/*
 * Narrows a store subscription from the whole AppState to its BikeState and skips updates equal to
 * the previous one. As a result, BikeRemovePresenter.newState only runs when the bike state
 * actually changes.
 */
package com.privalio.bike.remove;

import com.privalio.core.AppState;
import com.privalio.state.BikeState;

import org.rekotlin.Subscription;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class BikeStateSource extends Lambda<Subscription<BikeState>> implements Function1<Subscription<AppState>, Subscription<BikeState>> {
    public static final BikeStateSource instance = new BikeStateSource();

    BikeStateSource() {
        super(1);
    }

    @Override
    public final Subscription<BikeState> invoke(Subscription<AppState> appState) {
        return appState.select(StateFromAppSelector.instance).skipRepeats(StateEqualityCheck.instance);
    }
}
