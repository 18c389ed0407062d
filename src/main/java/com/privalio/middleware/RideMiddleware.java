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

import f.c.c0.c_2;

import java.util.Date;

import kotlin.c0.b.l_2;
import kotlin.c0.b.p;
import kotlin.c0.c.m_2;
import kotlin.c0.c.n;
import kotlin.v;

/**
 * Middleware for rides: paging, adding, saving and counting. Results and failures come back as new
 * actions through the store's dispatch.
 */
public final class RideMiddleware {
    private static final p<l_2<? super k.b.a, v>, kotlin.c0.b.a<AppState>, l_2<l_2<? super k.b.a, v>, l_2<k.b.a, v>>> factory = (p<l_2<? super k.b.a, v>, kotlin.c0.b.a<AppState>, l_2<l_2<? super k.b.a, v>, l_2<k.b.a, v>>>) (p) Factory.INSTANCE;

    public static final void addRide(int bikeId, Ride ride, l_2<? super k.b.a, v> dispatch) {
        submitNewRide(bikeId, ride, dispatch);
    }

    /**
     * A ride missing its start date, end date, name or type sends no request and dispatches
     * nothing, not even an error action.
     */
    private static final void submitNewRide(int bikeId, Ride ride, l_2<? super k.b.a, v> dispatch) {
        Date startDate = ride.getStartDate();
        c_2 disposable = null;
        if (startDate != null) {
            Date endDate = ride.getEndDate();
            if (endDate != null) {
                String name = ride.getName();
                if (name != null) {
                    String rideType = ride.getRideType();
                    if (rideType != null) {
                        disposable = new RideService().createRide2(bikeId, startDate, endDate, name, rideType).subscribeOn(f.c.i0.a.c()).observeOn(f.c.b0.b.a.a()).subscribe(
                                addedRide -> dispatch.invoke(new RideAddedAction(addedRide)),
                                error -> dispatch.invoke(new RideAddErrorAction(error)));
                    }
                }
            }
        }
        // Only a request that was actually started has a subscription to track.
        if (disposable != null) {
            AppReducer.getMiddleware().add(disposable);
        }
    }

    public static final void loadRideCount(int bikeId, l_2<? super k.b.a, v> dispatch) {
        countRides(bikeId, dispatch);
    }

    /**
     * The count arrives boxed and is narrowed with intValue(). The RideCountAction dispatched here
     * comes back through this middleware's handle, which then calls refreshBike.
     */
    private static final void countRides(int bikeId, l_2<? super k.b.a, v> dispatch) {
        AppReducer.getMiddleware().add(new RideService().deleteRide2(bikeId).subscribeOn(f.c.i0.a.c()).observeOn(f.c.b0.b.a.a()).subscribe(
                count -> dispatch.invoke(new RideCountAction(count.intValue())),
                error -> dispatch.invoke(new RideCountErrorAction(error))));
    }

    public static final void updateRide(Ride ride, l_2<? super k.b.a, v> dispatch) {
        saveRide(ride, dispatch);
    }

    private static final void saveRide(Ride ride, l_2<? super k.b.a, v> dispatch) {
        AppReducer.getMiddleware().add(new RideService().patchRide2(ride).subscribeOn(f.c.i0.a.c()).observeOn(f.c.b0.b.a.a()).subscribe(
                savedRide -> dispatch.invoke(new RideSavedAction(savedRide)),
                error -> dispatch.invoke(new RideSaveErrorAction(error))));
    }

    public static final p<l_2<? super k.b.a, v>, kotlin.c0.b.a<AppState>, l_2<l_2<? super k.b.a, v>, l_2<k.b.a, v>>> getFactory() {
        return factory;
    }

    public static final void loadRidePage(int bikeId, l_2<? super k.b.a, v> dispatch, int page) {
        fetchRides(bikeId, dispatch, page);
    }

    /**
     * Page size is fixed at 50. The page number travels with the result so the reducer can place
     * it. Page 1 is the first page, as the bike refresh uses it. Every failure is dispatched as
     * TimeoutErrorAction, whatever its cause.
     */
    private static final void fetchRides(int bikeId, l_2<? super k.b.a, v> dispatch, int page) {
        AppReducer.getMiddleware().add(new RideService().fetchRidesPage(bikeId, page, 50).subscribeOn(f.c.i0.a.c()).observeOn(f.c.b0.b.a.a()).subscribe(
                envelope -> dispatch.invoke(new RidesPageAction(envelope, page)),
                error -> dispatch.invoke(new TimeoutErrorAction(error))));
    }

    /**
     * Reads the store through AppReducer.getStore() rather than through a passed-in getState. With
     * no bike in state, nothing is dispatched.
     */
    public static final void refreshBike(l_2<? super k.b.a, v> dispatch) {
        m_2.h(dispatch, "dispatch");
        Bike bike = ((AppState) AppReducer.getStore().getState()).getBikeState().getBike();
        if (bike != null) {
            dispatch.invoke(new CallerIndexAction(bike.getId(), RefreshSource.BIKE_REFRESH));
        }
    }

    static final class Factory extends n implements p {
        public static final Factory INSTANCE = new Factory();

        Factory() {
            super(2);
        }

        public final l_2<l_2<? super k.b.a, v>, l_2<k.b.a, v>> invoke(l_2<? super k.b.a, v> dispatch, kotlin.c0.b.a<AppState> getState) {
            m_2.h(dispatch, "dispatch");
            m_2.h(getState, "getState");
            return (l_2<l_2<? super k.b.a, v>, l_2<k.b.a, v>>) (l_2) new Wrapper(dispatch, getState);
        }

        @Override
        public Object invoke(Object dispatch, Object getState) {
            return invoke((l_2) dispatch, (kotlin.c0.b.a) getState);
        }

        /**
         * Keeps dispatch and getState from the store so that paging can read the current page.
         */
        static final class Wrapper extends n implements l_2 {
            final l_2<k.b.a, v> dispatch;
            final kotlin.c0.b.a<AppState> getState;

            Wrapper(l_2<? super k.b.a, v> dispatch, kotlin.c0.b.a<AppState> getState) {
                super(1);
                this.dispatch = (l_2<k.b.a, v>) dispatch;
                this.getState = getState;
            }

            public final l_2<k.b.a, v> invoke(l_2<? super k.b.a, v> next) {
                m_2.h(next, "next");
                return new Handler(this.dispatch, this.getState, next);
            }

            @Override
            public Object invoke(Object next) {
                return invoke((l_2) next);
            }

            static final class Handler extends n implements l_2 {
                final l_2<k.b.a, v> dispatch;
                final kotlin.c0.b.a<AppState> getState;
                final l_2<k.b.a, v> next;

                Handler(l_2<? super k.b.a, v> dispatch, kotlin.c0.b.a<AppState> getState, l_2<? super k.b.a, v> next) {
                    super(1);
                    this.dispatch = (l_2<k.b.a, v>) dispatch;
                    this.getState = getState;
                    this.next = (l_2<k.b.a, v>) next;
                }

                /**
                 * Only the first matching branch runs, and every action is then forwarded to next.
                 * A CallerIndexAction from BIKE_REFRESH reloads page 1. From any other caller it
                 * loads the page after the current one; for example, current page 2 requests page
                 * 3. The page is read before the action is forwarded, so it is the value from
                 * before this action. A null state loads nothing.
                 */
                public final void handle(k.b.a action) {
                    m_2.h(action, "action");
                    if (action instanceof CallerIndexAction) {
                        new RideEvent();
                        CallerIndexAction callerIndexAction = (CallerIndexAction) action;
                        if (callerIndexAction.getCaller() == RefreshSource.BIKE_REFRESH) {
                            RideMiddleware.loadRidePage(callerIndexAction.getPayload(), this.dispatch, 1);
                        } else {
                            AppState state = this.getState.a();
                            if (state != null) {
                                RideMiddleware.loadRidePage(callerIndexAction.getPayload(), this.dispatch, state.getRidesListState().getPage() + 1);
                            }
                        }
                    } else if (action instanceof RideAddRequestAction) {
                        RideAddRequestAction rideAddRequestAction = (RideAddRequestAction) action;
                        RideMiddleware.addRide(rideAddRequestAction.getBikeId(), rideAddRequestAction.getRide(), this.dispatch);
                    } else if (action instanceof RideSaveRequestAction) {
                        RideMiddleware.updateRide(((RideSaveRequestAction) action).getRide(), this.dispatch);
                    } else if (action instanceof RideCountRequestAction) {
                        RideMiddleware.loadRideCount(((RideCountRequestAction) action).getBikeId(), this.dispatch);
                    } else if (action instanceof RideCountAction) {
                        RideMiddleware.refreshBike(this.dispatch);
                    }
                    this.next.invoke(action);
                }

                @Override
                public Object invoke(Object action) {
                    handle((k.b.a) action);
                    return v.a;
                }
            }
        }
    }
}
