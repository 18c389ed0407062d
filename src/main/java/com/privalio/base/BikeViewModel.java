package com.privalio.base;

import androidx.lifecycle.g0;

import com.privalio.core.AppReducer;
import com.privalio.actions.BikeChangedEvent;
import com.privalio.ctkit.sdk.data.Bike;

import f.c.c0.b_2;

public class BikeViewModel extends g0 {

    private final b_2 disposables = new b_2();

    // Called when the view model is cleared.
    @Override
    protected void e() {
        super.e();
        // Disposes the subscriptions held for this model so none outlive it.
        disposables.dispose();
    }

    public final b_2 getDisposables() {
        return disposables;
    }

    /**
     * The patched bike goes to the shared store as a BikeChangedEvent, not back into this model.
     */
    public final void postBikePatched(Bike patchedBike) {
        AppReducer.getStore().dispatch(new BikeChangedEvent(patchedBike));
    }
}
