/*
 * Turns ride-related actions into ride service requests and dispatches each result back into the
 * store as a new action. The Factory captures the store's dispatch and getState in a Wrapper,
 * which builds a Handler for each next link; the Handler starts requests and then forwards every
 * action unchanged. Each request subscribes on the IO scheduler, delivers on the Android main
 * thread, and hands its Disposable to AppReducer.getMiddleware(). A count request chains: its
 * RideCountAction makes the handler call refreshBike, whose CallerIndexAction then loads the first
 * page of the current bike's rides.
 */
package com.privalio.middleware;

import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.Ride;
import com.privalio.repository.RideService;
import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.actions.CallerIndexAction;
import com.privalio.actions.RefreshSource;
import com.privalio.redux.actions.RideAddErrorAction;
import com.privalio.redux.actions.RideAddRequestAction;
import com.privalio.redux.actions.RideAddedAction;
import com.privalio.redux.actions.RideCountAction;
import com.privalio.redux.actions.RideCountErrorAction;
import com.privalio.redux.actions.RideCountRequestAction;
import com.privalio.redux.actions.RideEvent;
import com.privalio.redux.actions.RideSaveErrorAction;
import com.privalio.redux.actions.RideSaveRequestAction;
import com.privalio.redux.actions.RideSavedAction;
import com.privalio.actions.RidesPageAction;
import com.privalio.actions.TimeoutErrorAction;

import io.reactivex.disposables.Disposable;

import java.util.Date;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.functions.Function0;
import org.rekotlin.Action;

public final class RideMiddleware {
    private static final Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>> factory = (Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>>) (Function2) Factory.INSTANCE;

    /**
     * The public entry points only delegate to their private request methods, which do the work.
     */
    public static final void addRide(int bikeId, Ride ride, Function1<? super Action, Unit> dispatch) {
        submitNewRide(bikeId, ride, dispatch);
    }

    /**
     * Sends a ride only when start date, end date, name and ride type are all non-null. Otherwise
     * no request is made, no action is dispatched and nothing is registered, so a caller waiting
     * for RideAddedAction or RideAddErrorAction receives neither.
     */
    private static final void submitNewRide(int bikeId, Ride ride, Function1<? super Action, Unit> dispatch) {
        Date startDate = ride.getStartDate();
        Disposable disposable = null;
        if (startDate != null) {
            Date endDate = ride.getEndDate();
            if (endDate != null) {
                String name = ride.getName();
                if (name != null) {
                    String rideType = ride.getRideType();
                    if (rideType != null) {
                        disposable = new RideService().createRide2(bikeId, startDate, endDate, name, rideType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                                addedRide -> dispatch.invoke(new RideAddedAction(addedRide)),
                                error -> dispatch.invoke(new RideAddErrorAction(error)));
                    }
                }
            }
        }
        // A null here means a required ride field was missing and no subscription exists.
        if (disposable != null) {
            AppReducer.getMiddleware().add(disposable);
        }
    }

    public static final void loadRideCount(int bikeId, Function1<? super Action, Unit> dispatch) {
        countRides(bikeId, dispatch);
    }

    /**
     * The count is the total that a one-ride page of the bike's rides reports. It arrives boxed
     * and is narrowed with intValue(). The RideCountAction dispatched here
     * comes back through this middleware's handle, which then calls refreshBike.
     */
    private static final void countRides(int bikeId, Function1<? super Action, Unit> dispatch) {
        AppReducer.getMiddleware().add(new RideService().fetchRidesPage(bikeId, 1, 1).map(page -> page.getMeta().getTotalRecords()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                count -> dispatch.invoke(new RideCountAction(count.intValue())),
                error -> dispatch.invoke(new RideCountErrorAction(error))));
    }

    public static final void updateRide(Ride ride, Function1<? super Action, Unit> dispatch) {
        saveRide(ride, dispatch);
    }

    /**
     * The whole Ride goes to patchRide2. Success dispatches the ride the service returns; any
     * failure dispatches a RideSaveErrorAction.
     */
    private static final void saveRide(Ride ride, Function1<? super Action, Unit> dispatch) {
        AppReducer.getMiddleware().add(new RideService().patchRide2(ride).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                savedRide -> dispatch.invoke(new RideSavedAction(savedRide)),
                error -> dispatch.invoke(new RideSaveErrorAction(error))));
    }

    public static final Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>> getFactory() {
        return factory;
    }

    public static final void loadRidePage(int bikeId, Function1<? super Action, Unit> dispatch, int page) {
        fetchRides(bikeId, dispatch, page);
    }

    /**
     * Pages hold 50 rides, and the requested page number travels with the envelope in
     * RidesPageAction. Every failure, whatever its cause, is reported as a TimeoutErrorAction.
     */
    private static final void fetchRides(int bikeId, Function1<? super Action, Unit> dispatch, int page) {
        AppReducer.getMiddleware().add(new RideService().fetchRidesPage(bikeId, page, 50).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                envelope -> dispatch.invoke(new RidesPageAction(envelope, page)),
                error -> dispatch.invoke(new TimeoutErrorAction(error))));
    }

    /**
     * Reads the bike from the global store through AppReducer rather than from a getState
     * argument. With no bike loaded nothing is dispatched; otherwise a BIKE_REFRESH
     * CallerIndexAction for that bike id re-enters the middleware chain.
     */
    public static final void refreshBike(Function1<? super Action, Unit> dispatch) {
        Intrinsics.checkNotNullParameter(dispatch, "dispatch");
        Bike bike = ((AppState) AppReducer.getStore().getState()).getBikeState().getBike();
        if (bike != null) {
            dispatch.invoke(new CallerIndexAction(bike.getId(), RefreshSource.BIKE_REFRESH));
        }
    }

    static final class Factory extends Lambda implements Function2 {
        public static final Factory INSTANCE = new Factory();

        Factory() {
            super(2);
        }

        /**
         * Both store functions are kept: each call creates a new Wrapper that holds dispatch and
         * getState.
         */
        public final Function1<Function1<? super Action, Unit>, Function1<Action, Unit>> invoke(Function1<? super Action, Unit> dispatch, Function0<AppState> getState) {
            Intrinsics.checkNotNullParameter(dispatch, "dispatch");
            Intrinsics.checkNotNullParameter(getState, "getState");
            return (Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>) (Function1) new Wrapper(dispatch, getState);
        }

        @Override
        public Object invoke(Object dispatch, Object getState) {
            return invoke((Function1) dispatch, (Function0) getState);
        }

        static final class Wrapper extends Lambda implements Function1 {
            final Function1<Action, Unit> dispatch;
            final Function0<AppState> getState;

            Wrapper(Function1<? super Action, Unit> dispatch, Function0<AppState> getState) {
                super(1);
                this.dispatch = (Function1<Action, Unit>) dispatch;
                this.getState = getState;
            }

            public final Function1<Action, Unit> invoke(Function1<? super Action, Unit> next) {
                Intrinsics.checkNotNullParameter(next, "next");
                return new Handler(this.dispatch, this.getState, next);
            }

            @Override
            public Object invoke(Object next) {
                return invoke((Function1) next);
            }

            /**
             * Holds the store's dispatch for result actions, getState for paging, and next for
             * forwarding.
             */
            static final class Handler extends Lambda implements Function1 {
                final Function1<Action, Unit> dispatch;
                final Function0<AppState> getState;
                final Function1<Action, Unit> next;

                Handler(Function1<? super Action, Unit> dispatch, Function0<AppState> getState, Function1<? super Action, Unit> next) {
                    super(1);
                    this.dispatch = (Function1<Action, Unit>) dispatch;
                    this.getState = getState;
                    this.next = (Function1<Action, Unit>) next;
                }

                public final void handle(Action action) {
                    Intrinsics.checkNotNullParameter(action, "action");
                    // The payload of a CallerIndexAction is the bike id. BIKE_REFRESH always
                    // restarts at page 1. Any other caller asks for the page after the one in the
                    // rides list state, so a stored page 2 gives a request for page 3. If getState
                    // yields null, no page is requested.
                    if (action instanceof CallerIndexAction) {
                        new RideEvent();
                        CallerIndexAction callerIndexAction = (CallerIndexAction) action;
                        if (callerIndexAction.getCaller() == RefreshSource.BIKE_REFRESH) {
                            RideMiddleware.loadRidePage(callerIndexAction.getPayload(), this.dispatch, 1);
                        } else {
                            AppState state = this.getState.invoke();
                            if (state != null) {
                                RideMiddleware.loadRidePage(callerIndexAction.getPayload(), this.dispatch, state.getRidesListState().getPage() + 1);
                            }
                        }
                    } else if (action instanceof RideAddRequestAction) {
                        // Add, save and count requests each start one service call, and their
                        // results come back later through dispatch.
                        RideAddRequestAction rideAddRequestAction = (RideAddRequestAction) action;
                        RideMiddleware.addRide(rideAddRequestAction.getBikeId(), rideAddRequestAction.getRide(), this.dispatch);
                    } else if (action instanceof RideSaveRequestAction) {
                        RideMiddleware.updateRide(((RideSaveRequestAction) action).getRide(), this.dispatch);
                    } else if (action instanceof RideCountRequestAction) {
                        RideMiddleware.loadRideCount(((RideCountRequestAction) action).getBikeId(), this.dispatch);
                    } else if (action instanceof RideCountAction) {
                        // Handling the count result closes the chain that RideCountRequestAction
                        // started: the bike is refreshed, which reloads page 1 of its rides.
                        RideMiddleware.refreshBike(this.dispatch);
                    }
                    // Every action, handled or not, reaches next after its request has been
                    // started. Results arrive later on the main thread, after this method has
                    // returned.
                    this.next.invoke(action);
                }

                @Override
                public Object invoke(Object action) {
                    // Casts the untyped argument to Action and returns Unit, as Function1
                    // requires.
                    handle((Action) action);
                    return Unit.INSTANCE;
                }
            }
        }
    }
}
