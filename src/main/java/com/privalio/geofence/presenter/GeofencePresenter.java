/*
 * Drives a single-geofence editor from the app store. The constructor looks the geofence up by id
 * in the current list state and records the selected bike's id. attachEditView attaches the view
 * and subscribes to the same geofence list state that the list presenter observes. The delete,
 * fetch, update and create methods each set pendingAction before any dispatch, and newState reads
 * it on the next success to choose the view callback. detachView ends the subscription.
 */
package com.privalio.geofence.presenter;

import com.privalio.base.BasePresenter;
import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.actions.GeofenceAddErrorAction;
import com.privalio.actions.GeofenceAddStartAction;
import com.privalio.actions.GeofenceAddSuccessAction;
import com.privalio.actions.GeofenceStatsRequested;
import com.privalio.state.GeofenceState;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.Geofence;
import com.privalio.ctkit.sdk.data.LatLong;
import com.privalio.geofence.view.GeofenceEditView;
import com.mapbox.mapboxsdk.geometry.LatLng;

import org.rekotlin.Store;
import org.rekotlin.StoreSubscriber;
import org.rekotlin.Subscription;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Edit presenter for one geofence. pendingAction tags each store request, so the next success
 * state is reported as that request's outcome; an error state ends the request unreported.
 */
public final class GeofencePresenter extends BasePresenter<GeofenceEditView> implements StoreSubscriber<GeofenceState> {

    /**
     * Request tags compared in newState's switch; pendingAction only ever holds one of these or
     * the empty string.
     */
    private static final String DELETE = "DELETE";
    private static final String FETCH = "FETCH";
    private static final String PATCH = "PATCH";
    private static final String CREATE = "CREATE";

    /**
     * Fixed id of the edited geofence; fetch results are searched for it.
     */
    private final int geofenceId;
    // Request whose outcome the next state change reports; empty when none is pending
    private String pendingAction;

    /**
     * Null when the id was missing from the list at construction or from the latest fetch result;
     * updateGeofence then does nothing.
     */
    private Geofence geofence;
    /**
     * Captured once here, so createGeofence uses the bike selected at construction, while
     * fetchGeofence reads the current bike.
     */
    private Integer bikeId;

    public GeofencePresenter(int geofenceId) {
        this.geofenceId = geofenceId;
        Geofence match = null;
        // Linear search of the store's current list by id; with no match, geofence stays null.
        for (Geofence candidate : AppReducer.getStore().getState().getGeofenceListState().getGeofences()) {
            if (candidate.getId() == this.geofenceId) {
                match = candidate;
                break;
            }
        }
        geofence = match;
        Bike bike = AppReducer.getStore().getState().getBikeState().getBike();
        // Null when no bike is selected, which makes createGeofence a no-op for this presenter's
        // lifetime.
        bikeId = bike != null ? bike.getId() : null;
        // Starting empty means a state that arrives before any request falls to the switch's
        // default branch.
        pendingAction = "";
    }

    private void subscribeToStore() {
        AppReducer.getStore().subscribe(this, StateSelector.INSTANCE);
    }

    @Override
    public void detachView() {

        // Unsubscribing ends store callbacks before the base class detaches the view.
        AppReducer.getStore().unsubscribe(this);
        super.detachView();
    }

    @Override
    protected void onViewAttached() {
        // Without a geofence nothing is shown, which is also what happens after a fetch whose list
        // lacks this id.
        if (geofence != null) {
            GeofenceEditView view = this.view;
            if (view != null)
                view.showGeofence(geofence);
        }
    }

    public final void deleteGeofence() {
        // The tag is set before dispatching so that a state produced during the dispatch is
        // already read as the delete outcome.
        pendingAction = DELETE;
        // The action carries only the geofence id.
        AppReducer.getStore().dispatch(new GeofenceAddStartAction(this.geofenceId));
    }

    /**
     * The request is by bike, not by geofence id; newState() then picks this geofence out of the returned
     * list. Without a bike no request is made, but pendingAction stays FETCH until a success or
     * error state arrives.
     */
    public final void fetchGeofence() {
        this.pendingAction = FETCH;
        Bike bike = AppReducer.getStore().getState().getBikeState().getBike();
        if (bike != null) {
            int bikeId = bike.getId();
            GeofenceStatsRequested geofenceStatsRequested = new GeofenceStatsRequested(bikeId);
            AppReducer.getStore().dispatch(geofenceStatsRequested);
        }
    }

    @Override
    public void newState(final GeofenceState state) {
        // Loading or idle states pass through untouched and keep the pending tag; only a success
        // or an error ends the request.
        if (state.isSuccess() || state.getError() != null) {
            // An error maps to the empty tag, so no view callback runs and the request ends
            // without being reported.
            final String action = state.getError() != null ? "" : this.pendingAction;
            // pendingAction is never null, which a String switch requires; for example, after
            // deleteGeofence and then a success state, action is DELETE and showDeleted runs.
            switch (action) {
                case DELETE:
                    GeofenceEditView view = this.view;
                    if (view != null)
                        view.showDeleted();
                    break;
                case FETCH: {
                    Geofence match = null;
                    // The fetch result is the bike's whole list, so this geofence is picked out by
                    // id; a missing id sets geofence to null.
                    for (Geofence candidate : state.getGeofences()) {
                        if (candidate.getId() == geofenceId) {
                            match = candidate;
                            break;
                        }
                    }
                    geofence = match;
                    // Reuses onViewAttached to show the refreshed geofence.
                    onViewAttached();
                    break;
                }
                case CREATE:
                    GeofenceEditView view1 = this.view;
                    if (view1 != null)
                        view1.showCreated(CollectionsKt.last(state.getGeofences()).getId());
                    break;
                case PATCH:
                    GeofenceEditView view2 = this.view;
                    if (view2 != null)
                        view2.showUpdated();
                    break;
                default:
                    break;
            }
            // Cleared after every success or error, so later states report nothing until a new
            // request sets a tag.
            pendingAction = "";
        }
    }

    public void attachEditView(GeofenceEditView view) {
        super.attachView(view);
        subscribeToStore();

    }

    public final void updateGeofence(String name, LatLng latLng, int radius) {
        // With no geofence, nothing is changed, tagged or dispatched.
        if (geofence != null) {
            // The fields are set on the held geofence object itself, and that object is what gets
            // dispatched.
            geofence.setRadius(radius);
            geofence.setName(name);
            // The map's LatLng is copied field by field into the SDK's LatLong type.
            LatLong latLong = new LatLong();
            latLong.setLat(latLng.getLatitude());
            latLong.setLon(latLng.getLongitude());
            geofence.setCenter(latLong);

            pendingAction = PATCH;
            AppReducer.getStore().dispatch(new GeofenceAddErrorAction(this.geofence));
        }
    }

    public final void createGeofence(String name, LatLng latLng, int radius) {
        final Integer bikeId = this.bikeId;
        // Without a bike at construction time, nothing is tagged or dispatched.
        if (bikeId != null) {
            pendingAction = CREATE;
            Store<AppState> store = AppReducer.getStore();
            // The new geofence carries only a name, radius and center; its id is read back from
            // the list in the CREATE branch.
            Geofence geofence = new Geofence();
            geofence.setName(name);
            geofence.setRadius(radius);
            LatLong latLong = new LatLong();
            latLong.setLat(latLng.getLatitude());
            latLong.setLon(latLng.getLongitude());
            geofence.setCenter(latLong);
            store.dispatch(new GeofenceAddSuccessAction(bikeId, geofence));
        }
    }

    // Selects the geofence list state and skips repeated equal states
    private static final class StateSelector extends Lambda<Subscription<GeofenceState>> implements Function1<Subscription<AppState>, Subscription<GeofenceState>> {

        static final StateSelector INSTANCE = new StateSelector();

        StateSelector() {
            super(1);
        }

        @Override
        public final Subscription<GeofenceState> invoke(final Subscription<AppState> appState) {
            // Same select and skipRepeats as the list presenter, so an outcome state equal to the
            // previous one never reaches newState and its tag stays pending.
            final Subscription<GeofenceState> subscription = appState
                .select(StateMapper.INSTANCE).skipRepeats(StateComparator.INSTANCE);
            return subscription;
        }
    }

    private static final class StateMapper extends Lambda<GeofenceState> implements Function1<AppState, GeofenceState> {

        static final StateMapper INSTANCE = new StateMapper();

        StateMapper() {
            super(1);
        }

        @Override
        public final GeofenceState invoke(final AppState it) {
            final GeofenceState state = it.getGeofenceListState();
            return state;
        }
    }

    private static final class StateComparator extends Lambda<Boolean> implements Function2<GeofenceState, GeofenceState, Boolean> {

        static final StateComparator INSTANCE = new StateComparator();

        StateComparator() {
            super(2);
        }

        @Override
        public final Boolean invoke(final GeofenceState oldState, final GeofenceState newState) {
            // Null-safe equality, so content-equal states count as repeats.
            final boolean same = Intrinsics.areEqual(oldState, newState);
            return same;
        }
    }

    /**
     * Holds no members; the Companion field below is its single instance.
     */
    public static final class Companion {
        private Companion() {
        }

    }

    public static final Companion Companion = new Companion();
}
