/*
 * Supplies a ReKotlin middleware built from three nested functions. Factory receives the store's
 * dispatch, its Wrapper receives the next link of the chain, and the Handler that Wrapper returns
 * sees every action. Handler starts an invite call for the actions it recognises and always passes
 * the action on to next, so the rest of the chain sees the action before the call's result can
 * arrive. Each call uses a new InviteService, runs on the io scheduler, dispatches its result on
 * the main thread, and registers its Disposable with the collection returned by
 * AppReducer.getMiddleware().
 */
package com.privalio.middleware;

import com.privalio.actions.BikeSelectAction;
import com.privalio.actions.BikeUpdateAction;
import com.privalio.actions.ErrorAction;
import com.privalio.actions.InviteBikeAction;
import com.privalio.actions.InviteCancelAction;
import com.privalio.actions.InvitesListAction;
import com.privalio.actions.InvitesLoadedAction;
import com.privalio.actions.LogoutErrorAction;
import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.repository.InviteService;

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
 * Middleware for the invites of a bike. A selected bike loads its accepted invites
 * (InvitesLoadedAction), an updated bike its open invites (InvitesListAction), and
 * InviteBikeAction revokes an invite (InviteCancelAction). Failures of the open invites come back
 * as ErrorAction, all other failures as LogoutErrorAction.
 */
public final class BikeInviteMiddleware {
    /**
     * Typed view of the single Factory instance. The cast goes through raw Function2 because
     * Factory implements the raw interface.
     */
    private static final Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>> middleware = (Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>>) (Function2) Factory.INSTANCE;

    public static final Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>> getMiddleware() {
        return middleware;
    }

    /**
     * Throws if bike or dispatch is null, before any request starts.
     */
    public static final void loadAcceptedInvites(Bike bike, Function1<? super Action, Unit> dispatch) {
        Intrinsics.checkNotNullParameter(bike, "bike");
        Intrinsics.checkNotNullParameter(dispatch, "dispatch");
        // Only the data of the response envelope goes into InvitesLoadedAction, not the envelope
        // itself.
        Disposable disposable = new InviteService().fetchAcceptedInvites(bike)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(envelope -> dispatch.invoke(new InvitesLoadedAction(envelope.getData())),
                        error -> dispatch.invoke(new LogoutErrorAction(error)));
        // Registering the Disposable in the shared collection lets the owner of that collection
        // cancel this call together with the other pending ones.
        AppReducer.getMiddleware().add(disposable);
    }

    public static final void loadOpenInvites(Bike bike, Function1<? super Action, Unit> dispatch) {
        Intrinsics.checkNotNullParameter(bike, "bike");
        Intrinsics.checkNotNullParameter(dispatch, "dispatch");
        // Same flow as loadAcceptedInvites, but a failure here is reported with ErrorAction.
        Disposable disposable = new InviteService().fetchOpenInvites(bike)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(envelope -> dispatch.invoke(new InvitesListAction(envelope.getData())),
                        error -> dispatch.invoke(new ErrorAction(error)));
        AppReducer.getMiddleware().add(disposable);
    }

    /**
     * Throws if any of the three arguments is null.
     */
    public static final void revokeInvite(Bike bike, String inviteId, Function1<? super Action, Unit> dispatch) {
        Intrinsics.checkNotNullParameter(bike, "bike");
        Intrinsics.checkNotNullParameter(inviteId, "inviteId");
        Intrinsics.checkNotNullParameter(dispatch, "dispatch");
        // The emitted invite itself, not an envelope, is what goes into InviteCancelAction.
        Disposable disposable = new InviteService().revokeInvite(bike, inviteId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(invite -> dispatch.invoke(new InviteCancelAction(invite)),
                        error -> dispatch.invoke(new LogoutErrorAction(error)));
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
         * Bridge for callers that use the raw Function2 interface; it casts the arguments and
         * forwards them to the typed overload.
         */
        @Override
        public Object invoke(Object dispatch, Object getState) {
            return invoke((Function1) dispatch, (Function0) getState);
        }

        /**
         * Holds the store's dispatch. Given the next link of the chain, it builds the Handler that
         * processes each action.
         */
        static final class Wrapper extends Lambda implements Function1 {
            final Function1<Action, Unit> dispatch;

            Wrapper(Function1<? super Action, Unit> dispatch) {
                super(1);
                // The cast drops the wildcard so the field can be invoked with any Action.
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
                 * Throws on a null action. At most one branch runs, chosen by the first matching
                 * type; any other action is only passed on.
                 */
                public final void handle(Action action) {
                    Intrinsics.checkNotNullParameter(action, "action");
                    if (action instanceof BikeSelectAction) {
                        // Result actions go through the store's dispatch, not through next, so
                        // they start again at the head of the chain and pass this handler too.
                        BikeInviteMiddleware.loadAcceptedInvites(((BikeSelectAction) action).getPayload(), this.dispatch);
                    } else if (action instanceof BikeUpdateAction) {
                        BikeInviteMiddleware.loadOpenInvites(((BikeUpdateAction) action).getPayload(), this.dispatch);
                    } else if (action instanceof InviteBikeAction) {
                        InviteBikeAction inviteBikeAction = (InviteBikeAction) action;
                        // The bike and the invite id both come from the action and are not checked
                        // against the store state.
                        BikeInviteMiddleware.revokeInvite(inviteBikeAction.getBike(), inviteBikeAction.getInviteId(), this.dispatch);
                    }
                    // Runs for every action, matched or not, right after any call has been started
                    // without waiting for it.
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
