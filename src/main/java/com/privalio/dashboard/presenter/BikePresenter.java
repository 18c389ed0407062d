/*
 * Tracks the selected bike's route for a BikeTrackingCallback view through the app store. attach
 * reads the bike from the store's bike state and dispatches a PositionAction for it. The resulting
 * route state comes back through newState, which keeps the locations and pushes them with the bike
 * to the view. After each push, a main-thread Handler restarts a timer that repeats the
 * PositionAction every 30 seconds. detachView clears the bike, cancels the timer and unsubscribes,
 * so each attach must be paired with detachView.
 */
package com.privalio.dashboard.presenter;

import android.os.Handler;
import android.os.Looper;

import com.privalio.base.BasePresenter;
import com.privalio.d.presenter.callback.BikeTrackingCallback;
import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.core.actions.InitBikeAction;
import com.privalio.actions.PositionAction;
import com.privalio.state.RouteState;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.Location;

import java.util.List;

import org.rekotlin.StoreSubscriber;
import org.rekotlin.Subscription;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BikePresenter extends BasePresenter<BikeTrackingCallback> implements StoreSubscriber<RouteState> {
    /**
     * Set by attach and reloadBike and cleared by detachView; while it is null, requestBikeRefresh
     * dispatches nothing.
     */
    private Bike bike;
    private Handler handler = new Handler(Looper.getMainLooper());
    private Location lastLocation;
    /**
     * Route points from the last loaded route state; onViewAttached shows nothing until this is
     * set.
     */
    private List<Location> locations;

    /**
     * Dispatches InitBikeAction at construction, before any view is attached.
     */
    public BikePresenter() {
        AppReducer.getStore().dispatch(new InitBikeAction());
    }

    // Requests the bike position again every 30 seconds
    private final void scheduleRefresh() {
        // Pending posts are removed first, so repeated calls keep a single timer; the first run
        // comes 30 seconds after the call, not at once.
        Handler refreshHandler = this.handler;
        if (refreshHandler != null) {
            refreshHandler.removeCallbacksAndMessages((Object) null);
        }
        Handler delayedHandler = this.handler;
        if (delayedHandler != null) {
            delayedHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestBikeRefresh();
                    Handler repeatHandler = BikePresenter.this.handler;
                    if (repeatHandler != null) {
                        // The runnable posts itself again, so it repeats until the handler's
                        // callbacks are removed.
                        repeatHandler.postDelayed(this, 30000L);
                    }
                }
            }, 30000L);
        }
    }

    private final void subscribe() {
        // Subscribes through StateSelector, so newState receives only the route state.
        AppReducer.getStore().subscribe(this, StateSelector.INSTANCE);
    }

    /**
     * Re-reads the bike from the store and requests its position right away, without waiting for
     * the timer.
     */
    public final void reloadBike() {
        this.bike = ((AppState) AppReducer.getStore().getState()).getBikeState().getBike();
        requestBikeRefresh();
    }

    private final void requestBikeRefresh() {
        Bike currentBike = this.bike;
        if (currentBike != null) {
            AppReducer.getStore().dispatch(new PositionAction(currentBike.getId()));
        }
    }

    @Override
    public void detachView() {
        this.bike = null;
        Handler refreshHandler = this.handler;
        if (refreshHandler != null) {
            refreshHandler.removeCallbacksAndMessages((Object) null);
        }
        AppReducer.getStore().unsubscribe(this);
        super.detachView();
    }

    @Override
    protected void onViewAttached() {
        Bike currentBike = this.bike;
        if (currentBike != null) {
            List<Location> storedLocations = this.locations;
            if (storedLocations != null) {
                BikeTrackingCallback bikeTrackingCallback = (BikeTrackingCallback) this.view;
                if (bikeTrackingCallback != null) {
                    bikeTrackingCallback.onBikeUpdated(storedLocations, currentBike.getLastLocation(), currentBike);
                }
                scheduleRefresh();
            }
        }
    }

    @Override
    public void newState(RouteState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        if (!state.isLoading()) {
            Throwable error = state.getError();
            if (error != null) {
                BikeTrackingCallback bikeTrackingCallback = (BikeTrackingCallback) this.view;
                if (bikeTrackingCallback != null) {
                    bikeTrackingCallback.onError(error);
                }
            } else if (state.isLoaded()) {
                Bike currentBike = this.bike;
                if (currentBike != null) {
                    this.lastLocation = currentBike.getLastLocation();
                    this.locations = state.getLocations();
                    onViewAttached();
                }
            }
        }
    }

    /**
     * Attaches, subscribes, then reads the bike; with no bike in the store, no position is
     * requested until reloadBike.
     */
    public void attach(BikeTrackingCallback view) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.attachView(view);
        subscribe();
        Bike currentBike = ((AppState) AppReducer.getStore().getState()).getBikeState().getBike();
        this.bike = currentBike;
        if (currentBike != null) {
            this.lastLocation = currentBike.getLastLocation();
            requestBikeRefresh();
        }
    }

    static final class StateSelector extends Lambda<Subscription<RouteState>> implements Function1<Subscription<AppState>, Subscription<RouteState>> {
        public static final StateSelector INSTANCE = new StateSelector();

        StateSelector() {
            super(1);
        }

        @Override
        public final Subscription<RouteState> invoke(Subscription<AppState> appState) {
            Intrinsics.checkNotNullParameter(appState, "appState");
            // With skipRepeats using equals, newState runs only when the selected route state
            // differs by equals, so an equal route gives no call.
            return appState.select(RouteStateSelector.INSTANCE).skipRepeats(RouteStateComparator.INSTANCE);
        }

        static final class RouteStateSelector extends Lambda<RouteState> implements Function1<AppState, RouteState> {
            public static final RouteStateSelector INSTANCE = new RouteStateSelector();

            RouteStateSelector() {
                super(1);
            }

            @Override
            public final RouteState invoke(AppState it) {
                Intrinsics.checkNotNullParameter(it, "it");
                return it.getRouteState();
            }
        }

        static final class RouteStateComparator extends Lambda<Boolean> implements Function2<RouteState, RouteState, Boolean> {
            public static final RouteStateComparator INSTANCE = new RouteStateComparator();

            RouteStateComparator() {
                super(2);
            }

            @Override
            public final Boolean invoke(RouteState oldState, RouteState newState) {
                Intrinsics.checkNotNullParameter(oldState, "oldState");
                Intrinsics.checkNotNullParameter(newState, "newState");
                return Intrinsics.areEqual((Object) oldState, (Object) newState);
            }
        }
    }
}
