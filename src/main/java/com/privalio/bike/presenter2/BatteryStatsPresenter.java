/*
 * Feeds battery figures for the store's bike to a BatteryCallbacks view. attach stores the view
 * and subscribes to the store's battery state. fetchStatistics dispatches the history and state
 * requests. The store's answers come back through newState, which pushes statistics, the current
 * state and the charging, riding and idle seconds to the view. detachView unsubscribes before
 * dropping the view.
 */
package com.privalio.bike.presenter2;

import com.privalio.actions.BatteryHistoryRequest;
import com.privalio.actions.BatteryStateRequest;
import com.privalio.base.BasePresenter;
import com.privalio.bike.contract.BatteryCallbacks;
import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.state.BatteryState;

import org.joda.time.DateTime;
import org.rekotlin.StoreSubscriber;

/**
 * Shows the battery of the store's bike: the last week's history, the current state and the
 * seconds spent charging, riding and idle. Requests go to the store, whose battery state comes
 * back through newState.
 */
public final class BatteryStatsPresenter extends BasePresenter<BatteryCallbacks> implements StoreSubscriber<BatteryState> {

    /** Days of history the chart covers. */
    private static final int HISTORY_DAYS = 7;

    @Override
    protected void onViewAttached() {
        // The bike is shown as soon as the view attaches, without waiting for battery data.
        Bike bike = AppReducer.getStore().getState().getBikeState().getBike();
        if (bike != null) {
            view.showBike(bike);
        }
    }

    public final void attach(BatteryCallbacks view) {
        // The view is stored before subscribing, so the state the store delivers on subscription
        // can reach it.
        attachView(view);
        // Consecutive battery states that are equal are not delivered again.
        AppReducer.getStore().subscribe(this, appState -> appState.select(AppState::getBikeBatteryState)
                .skipRepeats((oldState, newState) -> kotlin.jvm.internal.Intrinsics.areEqual(oldState, newState)));
    }

    @Override
    public void detachView() {
        AppReducer.getStore().unsubscribe(this);
        super.detachView();
    }

    /**
     * Asks for the history and the current state of the store's bike. Without forceRefresh,
     * statistics that are already loaded are kept and nothing is requested. Without a bike nothing
     * is requested.
     */
    public final void fetchStatistics(boolean forceRefresh) {
        Bike bike = AppReducer.getStore().getState().getBikeState().getBike();
        if (bike == null) {
            return;
        }
        BatteryState batteryState = AppReducer.getStore().getState().getBikeBatteryState();
        // Example: loaded statistics with forceRefresh false return here and request nothing.
        // forceRefresh true always sends both requests.
        if (!forceRefresh && batteryState != null && batteryState.isLoaded() && batteryState.getStatistics() != null) {
            return;
        }
        DateTime till = DateTime.now();
        // The window runs from seven days before now up to now. minusDays keeps the time of day,
        // so it covers seven whole days back from this moment.
        AppReducer.getStore().dispatch(new BatteryHistoryRequest(bike.getId(), till.minusDays(HISTORY_DAYS), till));
        AppReducer.getStore().dispatch(new BatteryStateRequest(bike.getId()));
    }

    @Override
    public void newState(BatteryState state) {
        BatteryCallbacks view = this.view;
        // A loading state is ignored, so the view keeps its previous values until a result
        // arrives.
        if (view == null || state == null || state.isLoading()) {
            return;
        }
        if (state.getStatistics() != null) {
            view.showBatteryDetails(state.getStatistics());
        }
        if (state.getCurrentState() != null) {
            view.showBatteryState(state.getCurrentState());
        }
        // The three second counts are passed on every non-loading state, even when statistics or
        // the current state are missing.
        view.showCharge(state.getSecondsCharging());
        view.updateRange(state.getSecondsInRide());
        view.updateStatus(state.getSecondsIdle());
    }
}
