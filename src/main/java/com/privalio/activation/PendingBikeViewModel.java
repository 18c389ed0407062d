/*
 * Posts true to a LiveData flag once the store's bike state holds a finished load with at least
 * one bike. refresh() subscribes this model to the store and then dispatches the load action.
 * newState() watches each bike state and stops listening after a hit. onCleared() unsubscribes as
 * well.
 */
package com.privalio.activation;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.privalio.base.BikeViewModel;
import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.actions.BikesLoadStartAction;
import com.privalio.state.BikeState;

import org.rekotlin.StoreSubscriber;

public final class PendingBikeViewModel extends BikeViewModel implements StoreSubscriber<BikeState> {
    private final MutableLiveData<Boolean> bikesFound = new MutableLiveData<>();

    private void subscribeToState() {
        // only the bike part of the app state is observed
        AppReducer.getStore().subscribe(this, appState -> appState.select(AppState::getBikeState));
    }

    private void unsubscribeFromState() {
        AppReducer.getStore().unsubscribe(this);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        unsubscribeFromState();
    }

    public LiveData<Boolean> getBikesFound() {
        return bikesFound;
    }


    @Override
    public void newState(BikeState state) {
        // Only a loaded, non-empty list ends the watch. A loaded empty list, or a state that is
        // neither loading nor loaded, keeps the subscription open for later states.
        if (state.isLoading()) {
            // still loading, wait for the next state
        } else {
            if (state.isLoaded()) {
                if (!state.getBikes().isEmpty()) {
                    bikesFound.postValue(true);
                    unsubscribeFromState();
                }
            }
        }
    }

    /**
     * Resubscribes before dispatching the load so that the states it produces reach newState().
     */
    public void refresh() {
        // Dropping any earlier subscription first lets refresh be called repeatedly.
        unsubscribeFromState();
        subscribeToState();
        AppReducer.getStore().dispatch(new BikesLoadStartAction());
    }
}
