/*
 * Drives the settings screen from the rekotlin store: it reads the bikes and the selected bike at
 * construction and shows settings once bike, features and view are all set. refresh starts a
 * two-step flow: dispatch BikeUpdateAction, wait in newState for the update to finish, dispatch
 * BikeSelectAction, wait for the select to finish, then show the sum of both result counts.
 * isRequestPending and isLoading gate each step, so only states following this presenter's own
 * refresh are acted on. bindView attaches and subscribes; detachView unsubscribes.
 */
package com.privalio.settings.presenter;

import com.privalio.base.BasePresenter;
import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.actions.BikeSelectAction;
import com.privalio.actions.BikeUpdateAction;
import com.privalio.state.AlertSection;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.BikeFeatures;
import com.privalio.helpers.SubscriptionHelper;
import com.privalio.settings.view.SettingsView;

import java.util.List;

import org.rekotlin.StoreSubscriber;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsPresenter extends BasePresenter<SettingsView> implements StoreSubscriber<AlertSection> {
    private Bike bike;
    private BikeFeatures features;
    private boolean isLoading;
    private boolean isRequestPending;
    /**
     * Holds the update result count until the select step adds its own.
     */
    private int itemCount;
    private List<Bike> bikes;

    public SettingsPresenter() {
        this.bikes = ((AppState) AppReducer.getStore().getState()).getBikeState().getBikes();
        this.bike = ((AppState) AppReducer.getStore().getState()).getBikeState().getBike();
        this.onViewAttached();
    }

    private final void subscribe() {
        AppReducer.getStore().subscribe(this, StateSelector.instance);
    }

    @Override
    public void detachView() {
        AppReducer.getStore().unsubscribe(this);
        super.detachView();
    }

    @Override
    protected void onViewAttached() {
        BikeFeatures bikeFeatures = ((AppState) AppReducer.getStore().getState()).getBikeFeaturesState().getFeatures();
        // Only a non-null feature state replaces the stored one, so earlier features are kept.
        if (bikeFeatures != null) {
            this.features = bikeFeatures;
        }
        boolean hasConnectivity = SubscriptionHelper.instance.hasConnectivity();
        boolean hasInsurance = SubscriptionHelper.instance.hasInsurance();
        Bike bike = this.bike;
        // Nothing is shown unless the bike, the features and the view are all non-null.
        if (bike != null) {
            BikeFeatures bikeFeatures2 = this.features;
            if (bikeFeatures2 != null) {
                SettingsView settingsView = this.view;
                if (settingsView != null) {
                    settingsView.showSettings(hasConnectivity, hasInsurance, bike, this.bikes.size(), bikeFeatures2);
                }
            }
        }
    }

    public final void refresh() {
        Bike bike = this.bike;
        if (bike != null) {
            // Set before dispatching so newState acts on the next finished update.
            this.isRequestPending = true;
            AppReducer.getStore().dispatch(new BikeUpdateAction(bike));
        }
    }

    @Override
    public void newState(AlertSection alertSection) {
        Intrinsics.checkNotNullParameter(alertSection, "state");
        // States in progress or with an error are ignored and leave both flags unchanged.
        if (alertSection.isInProgress() || alertSection.hasError()) {
            return;
        }
        if (alertSection.isUpdateFinished() && this.isRequestPending) {
            Bike bike = this.bike;
            if (bike != null) {
                this.isRequestPending = false;
                this.isLoading = true;
                this.itemCount = alertSection.getUpdateResults().size();
                AppReducer.getStore().dispatch(new BikeSelectAction(bike));
            }
        } else if (alertSection.isSelectFinished() && this.isLoading) {
            this.isLoading = false;
            // Adds the select results to the stored update count, so 3 update results and 2 select
            // results show 5.
            int total = this.itemCount += alertSection.getSelectResults().size();
            SettingsView settingsView = this.view;
            if (settingsView != null) {
                settingsView.showItemCount(total);
            }
        }
    }

    public void bindView(SettingsView settingsView) {
        Intrinsics.checkNotNullParameter(settingsView, "view");
        super.attachView(settingsView);
        // Subscribes after attaching so states delivered to newState find the view set.
        this.subscribe();
    }
}
