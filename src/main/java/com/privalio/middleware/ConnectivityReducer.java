/*
 * Supplies a ReKotlin middleware with three nested parts: Factory keeps the store's dispatch,
 * Wrapper binds the next link, and Handler inspects each action. Bike requests go through a new
 * BikeRepository each time, run on the io scheduler, report on the main thread, and register their
 * Disposable with AppReducer's shared collection. Results are sent through the store's dispatch,
 * so they pass the whole chain again. After a successful load, the store is read directly to
 * follow up on the selected bike.
 */
package com.privalio.middleware;

import com.privalio.actions.BikeChangedEvent;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.actions.BikeSelectAction;
import com.privalio.actions.BikeUpdateAction;
import com.privalio.actions.BikesLoadErrorAction;
import com.privalio.actions.BikesLoadStartAction;
import com.privalio.actions.BikesLoadSuccessAction;
import com.privalio.actions.NameAction;
import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.helpers.SubscriptionHelper;
import com.privalio.repository.BikeRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.rekotlin.Action;

/**
 * Middleware for the bikes of the user. BikesLoadStartAction loads all bikes
 * (BikesLoadSuccessAction); a BikeChangedEvent first saves the changed bike, then loads them all;
 * a selected bike is fetched again and comes back as BikeUpdateAction. Failures come back as
 * BikesLoadErrorAction. Once the bikes are loaded, the selected bike's subscriptions and bike type
 * are loaded.
 */
public final class ConnectivityReducer {
    /**
     * Typed view of the single Factory instance, cast through raw Function2 because Factory
     * implements the raw interface.
     */
    private static final Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>> middleware = (Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>>) (Function2) Factory.INSTANCE;

    public static final Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>> getMiddleware() {
        return middleware;
    }

    public static final void loadBikes(Function1<? super Action, Unit> dispatch) {
        Intrinsics.checkNotNullParameter(dispatch, "dispatch");
        // Every load, whether it starts from BikesLoadStartAction or ends a saveBike, takes this
        // path. A failure dispatches only the error action and skips the selected-bike follow-up.
        Disposable disposable = new BikeRepository().fetchAllBikes2()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bikes -> {
                            // Dispatched before loadSelectedBike reads the store, so that read
                            // sees the state left by this action.
                            dispatch.invoke(new BikesLoadSuccessAction(bikes));
                            loadSelectedBike(dispatch);
                        },
                        error -> dispatch.invoke(new BikesLoadErrorAction(error)));
        AppReducer.getMiddleware().add(disposable);
    }

    /** Loads the subscriptions and the bike type of the bike that is selected once the bikes are in. */
    private static void loadSelectedBike(Function1<? super Action, Unit> dispatch) {
        // The state is read from the store singleton on the main thread where the result arrives,
        // not from a getState passed into the middleware.
        Bike selected = AppReducer.getStore().getState().getBikeState().getSelectedBike();
        // With no bike selected, neither the subscription helper nor the name action is triggered.
        if (selected != null) {
            // The helper receives the bike before NameAction with its article number is
            // dispatched.
            SubscriptionHelper.instance.selectBike(selected);
            dispatch.invoke(new NameAction(selected.getArticleNumber()));
        }
    }

    public static final void saveBike(Bike bike, Function1<? super Action, Unit> dispatch) {
        // Save and reload are chained: the full list is fetched only after the patch succeeds, and
        // a failed patch is reported with the same BikesLoadErrorAction as a failed load.
        Disposable disposable = new BikeRepository().patchBike(bike)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(saved -> loadBikes(dispatch),
                        error -> dispatch.invoke(new BikesLoadErrorAction(error)));
        AppReducer.getMiddleware().add(disposable);
    }

    public static final void loadBike(int bikeId, Function1<? super Action, Unit> dispatch) {
        Intrinsics.checkNotNullParameter(dispatch, "dispatch");
        // Only the id of the selected bike is sent. The fetched bike comes back as
        // BikeUpdateAction, which BikeInviteMiddleware handles by loading the open invites.
        Disposable disposable = new BikeRepository().fetchBike(bikeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bike -> dispatch.invoke(new BikeUpdateAction(bike)),
                        error -> dispatch.invoke(new BikesLoadErrorAction(error)));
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
                 * Throws on a null action. Only the first matching branch runs, so an action is
                 * never handled twice here.
                 */
                public final void handle(Action action) {
                    Intrinsics.checkNotNullParameter(action, "action");
                    if (action instanceof BikeChangedEvent) {
                        // The changed bike is patched first. Its result triggers loadBikes and is
                        // not dispatched on its own.
                        ConnectivityReducer.saveBike(((BikeChangedEvent) action).getBike(), this.dispatch);
                    } else if (action instanceof BikesLoadStartAction) {
                        ConnectivityReducer.loadBikes(this.dispatch);
                    } else if (action instanceof BikeSelectAction) {
                        // A selected bike must carry a non-null payload, since its id is read
                        // right away. The same action also reaches BikeInviteMiddleware, which
                        // loads accepted invites, so both requests run in parallel.
                        ConnectivityReducer.loadBike(((BikeSelectAction) action).getPayload().getId(), this.dispatch);
                    }
                    // Every action continues down the chain right after any request starts.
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
