/*
 * Redux middleware that reacts to dashboard lifecycle actions by reading the current bike from
 * AppState and dispatching follow-up actions; it makes no network calls of its own. Like the bike
 * middleware, it is built in three curried stages: DashboardMiddlewareFactory,
 * DashboardNextFactory and DashboardActionHandler. This one also keeps getState, so the handler
 * can read state when an action arrives. Each action type maps to a fixed sequence of dispatched
 * actions. A missing state, bike state or bike dispatches nothing, except for the features request
 * in dispatchBikeData. Every action is forwarded to next after its follow-ups are dispatched.
 */
package com.privalio.middleware;

import com.privalio.core.AppState;
import com.privalio.actions.BikeFeaturesRequest;
import com.privalio.actions.BikeStateUpdated;
import com.privalio.actions.CallerIndexAction;
import com.privalio.actions.ClearAction;
import com.privalio.core.actions.ClearCompletedAction;
import com.privalio.core.actions.ClearDashboardAction;
import com.privalio.actions.BikesLoadStartAction;
import com.privalio.core.actions.DashboardActiveAction;
import com.privalio.actions.GeofenceClearAction;
import com.privalio.actions.GeofenceStatsRequested;
import com.privalio.actions.IndexAction;
import com.privalio.core.actions.LoadDealerAction;
import com.privalio.core.actions.LocationDashboardAction;
import com.privalio.actions.PositionAction;
import com.privalio.actions.RefreshDealersAction;
import com.privalio.actions.RefreshSource;
import com.privalio.actions.ResetAction;
import com.privalio.core.actions.ResetRequestAction;
import com.privalio.core.actions.ResumeCompletedAction;
import com.privalio.core.actions.ResumeDashboardAction;
import com.privalio.core.actions.StatisticsDashboardAction;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.state.BikeState;

import org.rekotlin.Action;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import timber.log.Timber;

public final class DashboardMiddlewareKt {

    /**
     * Single store-facing middleware function, set from DashboardMiddlewareFactory.INSTANCE in the
     * static block below.
     */
    private static final Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>> middleware;

    static
    {
        middleware = (Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>>) (Function2) (DashboardMiddlewareFactory.INSTANCE);
    }

    /**
     * This wrapper and the two below pass the state the handler just read to private dispatch
     * helpers.
     */
    public static final void loadBikeDashboard(Function1 dispatch, AppState state) {
        dispatchBikeData(dispatch, state);
    }

    public static final void loadLocationDashboard(Function1 dispatch, AppState state)
    {
        dispatchBikeRefresh(dispatch, state);
    }

    public static final void loadStatisticsDashboard(Function1 dispatch, AppState state)
    {
        dispatchBikeIdIfNotStolen(dispatch, state);
    }

    public static final Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>> getMiddleware()
    {
        return middleware;
    }

    private static final void dispatchBikeData(Function1 dispatch, AppState state) {
        BikeState bikeState;
        // Null-safe walk from state to bike state to bike; any null link leaves bike null.
        Bike bike = state == null ? null : (bikeState = state.getBikeState())== null ? null : bikeState.getBike();
        // Sent even when bike is null; in that case the request carries a null article number.
        dispatch.invoke(new BikeFeaturesRequest(bike == null ? null : bike.getArticleNumber()));
        // The dealer id is read as a Number so that a missing id stays null; intValue() converts
        // it for LoadDealerAction.
        Number dealerId = bike == null ? null : bike.getDealerId();
        if (dealerId != null)
        {
            // BikeActionHandler turns LoadDealerAction into a DealerService.fetchDealerById call.
            dispatch.invoke(new LoadDealerAction(dealerId.intValue()));
        }
        if (bike != null)
        {
            // The order is fixed: features request, then dealer load, then BikeStateUpdated.
            dispatch.invoke(new BikeStateUpdated(bike.getId()));
        }
    }

    private static final void dispatchBikeRefresh(Function1 dispatch, AppState state)
        {
            BikeState bikeState;
            Bike selectedBike = state == null ? null : (bikeState = state.getBikeState()) == null ? null : bikeState.getBike();
            Bike bike = selectedBike;
            // A null bike counts as not stolen, so control falls to the null check below.
            boolean alarmBikeState = (selectedBike != null ? selectedBike.getStolen() : false);

            if (alarmBikeState)
            {
                // For a stolen bike only the index refresh goes out, and geofence stats and
                // position are skipped. bike is the same reference as selectedBike and is non-null
                // here because getStolen returned true.
                dispatch.invoke(new CallerIndexAction(bike.getId(), RefreshSource.BIKE_REFRESH));
            }
            else if (selectedBike != null)
            {
                // A bike that is not stolen gets three requests in this order, all keyed by the
                // same id.
                dispatch.invoke(new GeofenceStatsRequested(bike.getId()));
                dispatch.invoke(new CallerIndexAction(bike.getId(), RefreshSource.BIKE_REFRESH));
                dispatch.invoke(new PositionAction(bike.getId()));
            }
        }

        private static final void dispatchBikeIdIfNotStolen(Function1 dispatch, AppState state)
        {
            BikeState bikeState;
            Bike bike = state == null ? null : (bikeState = state.getBikeState()) == null ? null : bikeState.getBike();
            boolean alarmBikeState = (bike == null ? false : bike.getStolen());
            // IndexAction goes out only for a present, non-stolen bike; a stolen or missing bike
            // dispatches nothing.
            if (!alarmBikeState && bike != null)
            {
                dispatch.invoke(new IndexAction(bike.getId()));
            }
        }

    /**
     * First stage. Unlike the bike factory, it keeps getState, which the handler calls for the
     * three dashboard-loading actions.
     */
    static final class DashboardMiddlewareFactory extends Lambda implements Function2 {

        public static final DashboardMiddlewareFactory INSTANCE;

        public final Function1<Function1<? super Action, Unit>, Function1<Action, Unit>> invoke(Function1<? super Action, Unit> dispatch, Function0<AppState> getState) {
            Intrinsics.checkNotNullParameter(dispatch, "dispatch");
            Intrinsics.checkNotNullParameter(getState, "getState");
            return (Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>) (Function1) (new DashboardNextFactory(dispatch, getState));
        }

        DashboardMiddlewareFactory() {
            super(2);
        }

        static {
            INSTANCE = new DashboardMiddlewareFactory();
        }

        /**
         * Untyped bridge for the raw Function2 interface; it casts and delegates to the typed
         * overload.
         */
        @Override
        public Object invoke(Object dispatch, Object getState)
        {
            return invoke((Function1) dispatch, (Function0) getState);
        }
    }

    /**
     * Second stage: creates one DashboardActionHandler per next function, carrying the captured
     * dispatch and getState.
     */
    static final class DashboardNextFactory extends Lambda implements Function1 {

        final Function1<? super Action, Unit> dispatch;

        final Function0<AppState> getState;

        public final Function1<Action, Unit> invoke(Function1<? super Action, Unit> next) {
            Intrinsics.checkNotNullParameter(next, "next");
            return new DashboardActionHandler(dispatch, getState, next);
        }

        DashboardNextFactory(Function1<? super Action, Unit> dispatch, Function0<AppState> getState) {
            super(1);
            this.dispatch = dispatch;
            this.getState = getState;
        }

        @Override
        public Object invoke(Object next) {
            return invoke((Function1) next);
        }
    }

    /**
     * Final stage, run for each action. It holds dispatch for follow-ups, getState for reading the
     * bike, and next for passing the action on.
     */
    static final class DashboardActionHandler extends Lambda implements Function1 {

        final Function1<? super Action, Unit> dispatch;

        final Function0<AppState> getState;

        final Function1<? super Action, Unit> next;

        /**
         * Branches are exclusive and checked in order. getState.invoke() runs when the action
         * arrives, before the action is forwarded to next.
         */
        public final void handleAction(Action action) {
            Intrinsics.checkNotNullParameter(action, "action");
            if (action instanceof DashboardActiveAction)
            {
                // Only logs; DashboardActiveAction dispatches nothing.
                Timber.d("\ud83d\udc4d dashboard active: " + ((DashboardActiveAction)action).getPayload());
            }
            else if (action instanceof LocationDashboardAction)
            {
                Timber.d("\u26c5\ufe0f Location dashboard loading");
                DashboardMiddlewareKt.loadLocationDashboard(dispatch, (AppState)getState.invoke());
            }
            else if (action instanceof RefreshDealersAction)
            {
                Timber.d("\ud83d\udeb2 Bike dashboard loading");
                // RefreshDealersAction leads to loadBikeDashboard, which sends the features,
                // dealer and bike-state requests.
                DashboardMiddlewareKt.loadBikeDashboard(dispatch, (AppState)getState.invoke());
            }
            else if (action instanceof StatisticsDashboardAction)
            {
                Timber.d("\ud83d\udcca Statistics dashboard loading");
                DashboardMiddlewareKt.loadStatisticsDashboard(dispatch, (AppState)getState.invoke());
            }
            else if (action instanceof ResumeDashboardAction)
            {
                // Resume dispatches the load start and then the completion marker, in that order.
                dispatch.invoke(new BikesLoadStartAction());
                dispatch.invoke(new ResumeCompletedAction());
            }
            else if (action instanceof ClearDashboardAction)
            {
                // Clearing emits ClearAction, GeofenceClearAction and, last, ClearCompletedAction.
                dispatch.invoke(new ClearAction());
                dispatch.invoke(new GeofenceClearAction());
                dispatch.invoke(new ClearCompletedAction());
            }
            else if (action instanceof ResetRequestAction)
            {
                // A reset request is answered with ResetAction, and the request itself still
                // reaches next below.
                dispatch.invoke(new ResetAction());
            }
            // Every action, matched or not, reaches next after its follow-ups.
            next.invoke(action);
        }

        @Override
        public Object invoke(Object action) {
            // Returns Unit.INSTANCE so the raw Function1 has an Object result.
            handleAction((Action)action);
            return Unit.INSTANCE;
        }

        DashboardActionHandler(Function1<? super Action, Unit> dispatch, Function0<AppState> getState, Function1<? super Action, Unit> next) {
            super(1);
            this.dispatch = dispatch;
            this.getState = getState;
            this.next = next;
        }
    }

}
