/*
 * ViewModel that gives subclasses a disposable container tied to its lifetime and sends patched
 * bikes to the app store as a BikeChangedEvent.
 */
package com.privalio.base;

import androidx.lifecycle.ViewModel;

import com.privalio.core.AppReducer;
import com.privalio.actions.BikeChangedEvent;
import com.privalio.ctkit.sdk.data.Bike;

import io.reactivex.disposables.CompositeDisposable;

public class BikeViewModel extends ViewModel {

    private final CompositeDisposable disposables = new CompositeDisposable();

    // Called when the view model is cleared.
    @Override
    protected void onCleared() {
        super.onCleared();
        // dispose, not clear: any disposable added after this is disposed at once.
        disposables.dispose();
    }

    public final CompositeDisposable getDisposables() {
        return disposables;
    }

    public final void postBikePatched(Bike patchedBike) {
        AppReducer.getStore().dispatch(new BikeChangedEvent(patchedBike));
    }
}
