/*
 * Feeds the ride card view from the app store: it subscribes to the geo section and, on each
 * change, reads the rides list and bike states to decide what to report. Errors go to onError, a
 * loaded bike to onBikeSelected, and an empty ride list to onComplete. A non-empty list goes first
 * to onRidesUpdated with the current user's rides and then, cut to three, to onRidesLoaded. After
 * rides are shown, a main-thread Handler dispatches a bike refresh every 30 seconds, and each
 * later showing restarts it; detachView cancels it and unsubscribes.
 */
package com.privalio.dashboard.presenter;

import android.os.Handler;
import android.os.Looper;

import com.privalio.base.BasePresenter;
import com.privalio.d.presenter.callback.RideListCallback;
import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.actions.CallerIndexAction;
import com.privalio.actions.RefreshSource;
import com.privalio.state.GeoSection;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.Ride;
import com.privalio.ctkit.sdk.data.User;

import java.util.ArrayList;
import java.util.List;

import org.rekotlin.StoreSubscriber;
import org.rekotlin.Subscription;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RideListPresenter extends BasePresenter<RideListCallback> implements StoreSubscriber<GeoSection> {
    /**
     * Read from the store when the presenter is built, and replaced in newState only when the
     * loaded bike differs by equals.
     */
    private Bike bike = ((AppState) AppReducer.getStore().getState()).getBikeState().getBike();
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Used to skip repeated states; set to the first incoming ride and cleared when the list is
     * empty.
     */
    private Ride lastRide;
    /**
     * Rides handed to the view, at most three; null until the first non-empty list.
     */
    private List<Ride> rides;

    @Override
    public void detachView() {
        Handler refreshHandler = this.handler;
        if (refreshHandler != null) {
            refreshHandler.removeCallbacksAndMessages((Object) null);
        }
        AppReducer.getStore().unsubscribe(this);
        super.detachView();
    }

    @Override
    protected void onViewAttached() {
        List<Ride> storedRides = this.rides;
        if (storedRides != null) {
            if (storedRides.isEmpty()) {
                return;
            }
            RideListCallback rideListCallback = (RideListCallback) this.view;
            if (rideListCallback != null) {
                rideListCallback.onRidesLoaded(storedRides);
            }
            scheduleRefresh();
        }
    }

    private final void requestBikeRefresh() {
        // Reads the bike from the store rather than the bike field, so the refresh targets the
        // store's current bike.
        Bike currentBike = ((AppState) AppReducer.getStore().getState()).getBikeState().getBike();
        if (currentBike != null) {
            AppReducer.getStore().dispatch(new CallerIndexAction(currentBike.getId(), RefreshSource.BIKE_REFRESH));
        }
    }

    @Override
    public void newState(GeoSection state) {
        Intrinsics.checkNotNullParameter(state, "state");
        if (!((AppState) AppReducer.getStore().getState()).getRidesListState().isLoading() || !state.getBikeState().isLoading()) {
            Throwable ridesError = ((AppState) AppReducer.getStore().getState()).getRidesListState().getError();
            Throwable bikeError;
            // A rides error wins over a bike error, and either one ends the pass without touching
            // bike or rides.
            if (ridesError != null) {
                RideListCallback rideListCallback = (RideListCallback) this.view;
                if (rideListCallback != null) {
                    rideListCallback.onError(ridesError);
                }
            } else if ((bikeError = state.getBikeState().getError()) != null) {
                RideListCallback errorCallback = (RideListCallback) this.view;
                if (errorCallback != null) {
                    errorCallback.onError(bikeError);
                }
            } else {
                if (state.getBikeState().isBikeLoaded()) {
                    if (!Intrinsics.areEqual((Object) state.getBikeState().getBike(), (Object) this.bike)) {
                        this.bike = state.getBikeState().getBike();
                    }
                    RideListCallback bikeCallback = (RideListCallback) this.view;
                    if (bikeCallback != null) {
                        bikeCallback.onBikeSelected(this.bike);
                    }
                }
                if (((AppState) AppReducer.getStore().getState()).getRidesListState().isLoaded()) {
                    List<Ride> incomingRides = ((AppState) AppReducer.getStore().getState()).getRidesListState().getRides();
                    // An empty list resets lastRide, so the next non-empty list is not skipped by
                    // the check below.
                    if (incomingRides.isEmpty()) {
                        RideListCallback emptyCallback = (RideListCallback) this.view;
                        if (emptyCallback != null) {
                            emptyCallback.onComplete();
                        }
                        this.lastRide = null;
                        return;
                    }
                    Ride lastLocalRide = this.lastRide;
                    // Stops when the remembered ride equals the last incoming ride; with lastRide
                    // null it never stops here.
                    if (lastLocalRide != null && Intrinsics.areEqual((Object) lastLocalRide, CollectionsKt.lastOrNull(incomingRides))) {
                        return;
                    }
                    User currentUser = ((AppState) AppReducer.getStore().getState()).getUserState().getUser();
                    this.lastRide = (Ride) CollectionsKt.firstOrNull(incomingRides);
                    RideListCallback updateCallback = (RideListCallback) this.view;
                    if (updateCallback != null) {
                        ArrayList<Ride> userRides = new ArrayList<>();
                        for (Ride ride : incomingRides) {
                            // Keeps rides whose user id matches the current user; with no user in
                            // the store the list sent is empty.
                            if (currentUser != null && ride.getUserId() == currentUser.getId()) {
                                userRides.add(ride);
                            }
                        }
                        updateCallback.onRidesUpdated(userRides);
                    }
                    // Only the first three rides are kept for the card
                    this.rides = incomingRides.size() > 3 ? new ArrayList<>(incomingRides.subList(0, 3)) : incomingRides;
                    onViewAttached();
                }
            }
        }
    }

    public void attach(RideListCallback view) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.attachView(view);
        subscribe();
    }

    private final void subscribe() {
        // Subscribes through StateSelector, so newState receives only the geo section.
        AppReducer.getStore().subscribe(this, StateSelector.INSTANCE);
    }

    // Requests the bike again every 30 seconds
    private final void scheduleRefresh() {
        // Pending posts are cleared so one timer runs; the first dispatch comes 30 seconds after
        // each call, then every 30 seconds.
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
                    Handler repeatHandler = RideListPresenter.this.handler;
                    if (repeatHandler != null) {
                        repeatHandler.postDelayed(this, 30000L);
                    }
                }
            }, 30000L);
        }
    }

    static final class StateSelector extends Lambda<Subscription<GeoSection>> implements Function1<Subscription<AppState>, Subscription<GeoSection>> {
        public static final StateSelector INSTANCE = new StateSelector();

        StateSelector() {
            super(1);
        }

        @Override
        public final Subscription<GeoSection> invoke(Subscription<AppState> appState) {
            Intrinsics.checkNotNullParameter(appState, "appState");
            // With skipRepeats using equals, newState runs only when the selected geo section
            // differs by equals from the previous one.
            return appState.select(GeoSectionSelector.INSTANCE).skipRepeats(GeoSectionComparator.INSTANCE);
        }

        static final class GeoSectionSelector extends Lambda<GeoSection> implements Function1<AppState, GeoSection> {
            public static final GeoSectionSelector INSTANCE = new GeoSectionSelector();

            GeoSectionSelector() {
                super(1);
            }

            @Override
            public final GeoSection invoke(AppState it) {
                Intrinsics.checkNotNullParameter(it, "it");
                return it.getGeoSection();
            }
        }

        static final class GeoSectionComparator extends Lambda<Boolean> implements Function2<GeoSection, GeoSection, Boolean> {
            public static final GeoSectionComparator INSTANCE = new GeoSectionComparator();

            GeoSectionComparator() {
                super(2);
            }

            @Override
            public final Boolean invoke(GeoSection oldState, GeoSection newState) {
                Intrinsics.checkNotNullParameter(oldState, "oldState");
                Intrinsics.checkNotNullParameter(newState, "newState");
                return Intrinsics.areEqual((Object) oldState, (Object) newState);
            }
        }
    }
}
