/*
 * Pushes the geofence list held in the app store to a list view. attachListView attaches the view,
 * subscribes this presenter to the store's geofence list state, and asks for the selected bike's
 * geofence stats. The resulting states arrive in newState, which passes an error or the list to
 * the view once loading has ended. detachView ends the subscription, so the store stops calling
 * newState after it.
 */
package com.privalio.geofence.presenter;

import com.privalio.base.BasePresenter;
import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.actions.GeofenceStatsRequested;
import com.privalio.state.GeofenceState;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.geofence.view.GeofenceListView;

import org.rekotlin.StoreSubscriber;
import org.rekotlin.Subscription;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GeofenceListPresenter extends BasePresenter<GeofenceListView> implements StoreSubscriber<GeofenceState> {

    private final void subscribeToStore() {
        // Each app state is narrowed to its geofence list part by StateMapper, and StateComparator
        // drops states equal to the last one, so newState sees only changes.
        AppReducer.getStore().subscribe(this, GeofenceListPresenter.StateSelector.INSTANCE);
    }

    @Override
    public void detachView() {

        // Unsubscribing before the base detach stops store callbacks for this presenter once its
        // view goes away.
        AppReducer.getStore().unsubscribe(this);
        super.detachView();
    }

    /**
     * Nothing is pushed on attach; the list reaches the view only through newState().
     */
    @Override
    protected void onViewAttached() {
    }

    @Override
    public void newState(final GeofenceState state) {
        // Loading states are ignored entirely, so the view sees nothing until the request has
        // finished.
        if (!state.isLoading()) {
            GeofenceListView view;
            // Error and success are checked independently, so a state carrying both shows the
            // error and then the list.
            if (state.getError() != null) {

                final Throwable error = state.getError();
                // The view is copied to a local and null-checked because states can arrive while
                // no view is attached.
                view = this.view;
                if (view != null)
                    view.showError(error);
            }

            if (state.isSuccess()) {
                view = this.view;
                if (view != null)
                    view.showGeofences(state.getGeofences());
            }

        }
    }

    public void attachListView(final GeofenceListView view) {
        super.attachView(view);
        // Subscribing before the dispatch below means the state that the stats request produces
        // reaches newState.
        subscribeToStore();

        Bike bike = AppReducer.getStore().getState().getBikeState().getBike();
        // With no selected bike no request is made.
        if (bike != null) {
            int bikeId = bike.getId();
            GeofenceStatsRequested geofenceStatsRequested = new GeofenceStatsRequested(bikeId);
            AppReducer.getStore().dispatch(geofenceStatsRequested);
        }
    }

    // Selects the geofence list state and skips repeated equal states
    private static final class StateSelector extends Lambda<Subscription<GeofenceState>> implements Function1<Subscription<AppState>, Subscription<GeofenceState>> {

        /**
         * Single shared instance passed to every subscribe call.
         */
        public static final GeofenceListPresenter.StateSelector INSTANCE = new GeofenceListPresenter.StateSelector();

        @Override
        public final Subscription<GeofenceState> invoke(final Subscription<AppState> appState) {
            final Subscription<GeofenceState> subscription = appState
                .select(GeofenceListPresenter.StateMapper.INSTANCE).skipRepeats(GeofenceListPresenter.StateComparator.INSTANCE);
            return subscription;
        }

        StateSelector() {
            // The 1 is the arity given to Kotlin's Lambda base, matching invoke's single argument.
            super(1);
        }
    }

    private static final class StateMapper extends Lambda<GeofenceState> implements Function1<AppState, GeofenceState> {

        public static final GeofenceListPresenter.StateMapper INSTANCE = new GeofenceListPresenter.StateMapper();

        @Override
        public final GeofenceState invoke(final AppState it) {
            // The same slice of app state that GeofencePresenter observes.
            final GeofenceState state = it.getGeofenceListState();
            return state;
        }

        StateMapper() {
            super(1);
        }
    }

    private static final class StateComparator extends Lambda<Boolean> implements Function2<GeofenceState, GeofenceState, Boolean> {

        public static final GeofenceListPresenter.StateComparator INSTANCE = new GeofenceListPresenter.StateComparator();

        @Override
        public final Boolean invoke(final GeofenceState oldState, final GeofenceState newState) {
            // Intrinsics.areEqual is a null-safe equals, so two distinct but content-equal states
            // count as a repeat and newState is skipped for the second.
            final boolean same = Intrinsics.areEqual(oldState, newState);
            return same;
        }

        StateComparator() {
            // Arity 2 matches invoke's two states.
            super(2);
        }
    }

}
