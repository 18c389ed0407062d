/*
 * Subscribes to the store's bike feature state and forwards it to the power toggle's listener,
 * ignoring repeated equal states. attach stores the view before subscribing, and detach
 * unsubscribes before dropping the view.
 */
package com.privalio.bike.presenter2;

import com.privalio.base.BasePresenter;
import com.privalio.bike.contract.features.FeaturesUpdateListener;
import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.ctkit.sdk.data.BikeFeatures;
import com.privalio.state.BikeFeaturesState;

import org.rekotlin.StoreSubscriber;

/**
 * Feeds the power toggle with the bike's features once they are loaded, and with the error when
 * loading them failed.
 */
public final class BikeLockPresenter extends BasePresenter<FeaturesUpdateListener> implements StoreSubscriber<BikeFeaturesState> {

    /**
     * Nothing is shown on attach; the view only hears from the store.
     */
    @Override
    protected void onViewAttached() {
    }

    /**
     * The view is stored before subscribing, so the first state delivered already finds it.
     */
    public final void attach(FeaturesUpdateListener view) {
        attachView(view);
        AppReducer.getStore().subscribe(this, appState -> appState.select(AppState::getBikeFeaturesState)
                .skipRepeats((oldState, newState) -> kotlin.jvm.internal.Intrinsics.areEqual(oldState, newState)));
    }

    public final void detach() {
        // The subscription ends before the view is dropped, so no state reaches a detached
        // listener.
        AppReducer.getStore().unsubscribe(this);
        detachView();
    }

    @Override
    public void newState(BikeFeaturesState state) {
        FeaturesUpdateListener view = this.view;
        if (view == null || state == null || state.isLoading()) {
            return;
        }
        Throwable error = state.getError();
        // An error takes precedence: when one is present, features in the same state are not
        // applied.
        if (error != null) {
            view.onError(error);
            return;
        }
        BikeFeatures features = state.getFeatures();
        // A state that is neither loading, nor failed, nor loaded with features leaves the view
        // unchanged.
        if (state.isLoaded() && features != null) {
            view.applyFeatures(features);
        }
    }
}
