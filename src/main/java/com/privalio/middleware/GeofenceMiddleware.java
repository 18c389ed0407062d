/*
 * Supplies a ReKotlin middleware that turns geofence request actions into repository calls. A
 * stats request loads the bike's geofences with today's stats, and three other actions create,
 * update or delete one geofence. Factory keeps the store's dispatch, Wrapper binds the next link,
 * and Handler picks the call by action type before always passing the action on. Every call uses a
 * new GeofenceRepository, runs on the io scheduler, dispatches its result or failure on the main
 * thread through the store's dispatch, and registers its Disposable with AppReducer's shared
 * collection.
 */
package com.privalio.middleware;

import com.privalio.actions.GeofenceStatsFailed;
import com.privalio.actions.GeofenceStatsLoaded;
import com.privalio.actions.GeofenceStatsRequested;
import com.privalio.actions.GeofenceAddErrorAction;
import com.privalio.actions.GeofenceAddLocalAction;
import com.privalio.actions.GeofenceAddStartAction;
import com.privalio.actions.GeofenceAddSuccessAction;
import com.privalio.actions.GeofenceCreateFailed;
import com.privalio.actions.GeofenceDeleteFailed;
import com.privalio.actions.GeofenceDeleted;
import com.privalio.actions.GeofenceUpdateAction;
import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.ctkit.sdk.data.Geofence;
import com.privalio.repository.GeofenceRepository;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.joda.time.DateTime;
import org.rekotlin.Action;

/**
 * Middleware that loads the geofences of a bike on GeofenceStatsRequested, together with the
 * stats of each geofence for today. The result comes back as GeofenceStatsLoaded, a failure as
 * GeofenceStatsFailed.
 */
public final class GeofenceMiddleware {
    /**
     * Typed view of the single Factory instance, cast through raw Function2 because Factory
     * implements the raw interface.
     */
    private static final Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>> middleware = (Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>>) (Function2) Factory.INSTANCE;

    public static final Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>> getMiddleware() {
        return middleware;
    }

    /**
     * The editor's create request (GeofenceAddSuccessAction): the saved geofence is added to the list.
     */
    public static final void createGeofence(int bikeId, Geofence geofence, Function1<? super Action, Unit> dispatch) {
        // Only the name, centre and radius of the given geofence are sent, and a null geofence
        // throws before any request starts. The geofence the repository emits, not the argument,
        // is what goes into GeofenceAddLocalAction.
        Disposable disposable = new GeofenceRepository().createGeofenceAt(bikeId, geofence.getName(), geofence.getCenter(), geofence.getRadius())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(saved -> dispatch.invoke(new GeofenceAddLocalAction(saved)),
                        error -> dispatch.invoke(new GeofenceCreateFailed(error)));
        AppReducer.getMiddleware().add(disposable);
    }

    /**
     * The editor's update request (GeofenceAddErrorAction, carrying the edited geofence).
     */
    public static final void updateGeofence(Geofence geofence, Function1<? super Action, Unit> dispatch) {
        // A null geofence is ignored: nothing is sent and no action follows.
        if (geofence == null) {
            return;
        }
        // The edited geofence is sent whole. A failed update is reported with the same
        // GeofenceCreateFailed action as a failed create.
        Disposable disposable = new GeofenceRepository().updateGeofence(geofence)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(saved -> dispatch.invoke(new GeofenceUpdateAction(saved)),
                        error -> dispatch.invoke(new GeofenceCreateFailed(error)));
        AppReducer.getMiddleware().add(disposable);
    }

    /**
     * The editor's delete request (GeofenceAddStartAction, carrying the geofence id).
     */
    public static final void deleteGeofence(int geofenceId, Function1<? super Action, Unit> dispatch) {
        // The repository emits the deleted id, which becomes GeofenceDeleted. A failure becomes
        // GeofenceDeleteFailed.
        Disposable disposable = new GeofenceRepository().deleteGeofence2(geofenceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(id -> dispatch.invoke(new GeofenceDeleted(id)),
                        error -> dispatch.invoke(new GeofenceDeleteFailed(error)));
        AppReducer.getMiddleware().add(disposable);
    }

    /**
     * The stats are requested one geofence after the other, so they come back in the order of
     * the geofences.
     */
    public static final void loadGeofences(int bikeId, Function1<? super Action, Unit> dispatch) {
        Intrinsics.checkNotNullParameter(dispatch, "dispatch");
        // One repository instance serves both the geofence list request and every stats request of
        // this load.
        GeofenceRepository repository = new GeofenceRepository();
        // The window starts at local midnight in Joda-Time's default zone. For example, a call at
        // 14:30 asks for 00:00 to 14:30.
        Date from = DateTime.now().withTimeAtStartOfDay().toDate();
        // The end of the window is fixed when the method is called, not when the stats requests
        // run.
        Date till = new Date();
        // Each emitted geofence list becomes one GeofenceStatsLoaded. concatMap starts the next
        // stats request only after the previous one completes, so just one is open at a time.
        // toList emits only after the last one completes; an empty geofence list gives an empty
        // stats list rather than no event. An error from the list request or from any stats
        // request fails the whole load, which then dispatches GeofenceStatsFailed.
        Disposable disposable = repository.fetchGeofences(bikeId)
                .flatMap(geofences -> Observable.fromIterable(geofences)
                        .concatMap(geofence -> repository.getGeofenceStats(((Geofence) geofence).getId(), from, till))
                        .toList()
                        .toObservable()
                        .map(stats -> new GeofenceStatsLoaded((List<Geofence>) geofences, stats)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loaded -> dispatch.invoke((GeofenceStatsLoaded) loaded),
                        error -> dispatch.invoke(new GeofenceStatsFailed((Throwable) error)));
        // Registering the Disposable lets the owner of the shared collection cancel the whole
        // chain, including stats requests that have not started yet.
        AppReducer.getMiddleware().add(disposable);
    }

    /**
     * Entry point of the curried middleware, called with the store's dispatch and state getter.
     * Only dispatch is passed on into the Wrapper.
     */
    static final class Factory extends Lambda implements Function2 {
        public static final Factory INSTANCE = new Factory();

        Factory() {
            // Lambda arity: this function takes two arguments.
            super(2);
        }

        public final Function1<Function1<? super Action, Unit>, Function1<Action, Unit>> invoke(Function1<? super Action, Unit> dispatch, Function0<AppState> getState) {
            Intrinsics.checkNotNullParameter(dispatch, "dispatch");
            Intrinsics.checkNotNullParameter(getState, "<anonymous parameter 1>");
            return (Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>) (Function1) new Wrapper(dispatch);
        }

        /**
         * Bridge for raw Function2 callers; it casts the arguments and forwards them to the typed
         * overload.
         */
        @Override
        public Object invoke(Object dispatch, Object getState) {
            return invoke((Function1) dispatch, (Function0) getState);
        }

        /**
         * Holds the store's dispatch and wraps each next link in a Handler.
         */
        static final class Wrapper extends Lambda implements Function1 {
            final Function1<Action, Unit> dispatch;

            Wrapper(Function1<? super Action, Unit> dispatch) {
                super(1);
                this.dispatch = (Function1<Action, Unit>) dispatch;
            }

            public final Function1<Action, Unit> invoke(Function1<? super Action, Unit> next) {
                Intrinsics.checkNotNullParameter(next, "next");
                return new Handler(this.dispatch, next);
            }

            @Override
            public Object invoke(Object next) {
                return invoke((Function1) next);
            }

            static final class Handler extends Lambda implements Function1 {
                final Function1<Action, Unit> dispatch;
                final Function1<Action, Unit> next;

                Handler(Function1<? super Action, Unit> dispatch, Function1<? super Action, Unit> next) {
                    super(1);
                    this.dispatch = (Function1<Action, Unit>) dispatch;
                    this.next = (Function1<Action, Unit>) next;
                }

                /**
                 * Throws on a null action. Only the first matching type triggers a call, and the
                 * action is always passed on afterwards.
                 */
                public final void handle(Action action) {
                    Intrinsics.checkNotNullParameter(action, "action");
                    if (action instanceof GeofenceStatsRequested) {
                        GeofenceMiddleware.loadGeofences(((GeofenceStatsRequested) action).getBikeId(), this.dispatch);
                    } else if (action instanceof GeofenceAddSuccessAction) {
                        // The bike id and the geofence both come from the action, and
                        // createGeofence reads the geofence at once.
                        GeofenceMiddleware.createGeofence(((GeofenceAddSuccessAction) action).getBikeId(), ((GeofenceAddSuccessAction) action).getGeofence(), this.dispatch);
                    } else if (action instanceof GeofenceAddErrorAction) {
                        // A null geofence from this action is dropped silently inside
                        // updateGeofence.
                        GeofenceMiddleware.updateGeofence(((GeofenceAddErrorAction) action).getGeofence(), this.dispatch);
                    } else if (action instanceof GeofenceAddStartAction) {
                        GeofenceMiddleware.deleteGeofence(((GeofenceAddStartAction) action).getGeofenceId(), this.dispatch);
                    }
                    // Every action continues down the chain right after any request starts,
                    // without waiting for its result.
                    this.next.invoke(action);
                }

                @Override
                public Object invoke(Object action) {
                    // Returning Unit satisfies the raw Function1 signature.
                    handle((Action) action);
                    return Unit.INSTANCE;
                }
            }
        }
    }
}
