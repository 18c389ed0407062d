package com.privalio.activation;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.u;

import com.privalio.base.BikeViewModel;
import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.actions.BikesLoadStartAction;
import com.privalio.state.BikeState;

import k.b.e_2;

/**
 * Watches the bike state and sets bikesFound once a load ends with at least one bike, then stops
 * watching.
 */
public final class PendingBikeViewModel extends BikeViewModel implements e_2<BikeState> {
    private final u<Boolean> bikesFound = new u<>();

    private void subscribeToState() {
        // only the bike part of the app state is observed
        AppReducer.getStore().g(this, appState -> appState.d(AppState::getBikeState));
    }

    private void unsubscribeFromState() {
        AppReducer.getStore().h(this);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        unsubscribeFromState();
    }

    public LiveData<Boolean> getBikesFound() {
        return bikesFound;
    }


    /**
     * Nothing is posted while loading, when not loaded, or after an empty load, so bikesFound only
     * ever becomes true.
     */
    @Override
    public void a(BikeState state) {
        if (state.isLoading()) {
            // still loading, wait for the next state
        } else {
            if (state.isLoaded()) {
                if (!state.getBikes().isEmpty()) {
                    bikesFound.m(true);
                    unsubscribeFromState();
                }
            }
        }
    }

    /**
     * Resubscribes before dispatching the load so that the states it produces reach a().
     */
    public void refresh() {
        unsubscribeFromState();
        subscribeToState();
        AppReducer.getStore().c(new BikesLoadStartAction());
    }
}
