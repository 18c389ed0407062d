/*
 * Loads a theft case, or sends a police id for one, in response to actions passing through the
 * store's middleware, and dispatches the outcome as new actions. The Factory keeps only dispatch;
 * the Wrapper builds a Handler for each next link, and the Handler starts the matching service
 * call and then forwards the action unchanged. The payload of a CountAction is used as the id of
 * the theft case to fetch. A PoliceTheftCaseRequestAction carries both the case id and the police
 * id. Each call subscribes on the IO scheduler, delivers on the Android main thread, and hands its
 * Disposable to AppReducer.getMiddleware().
 */
package com.privalio.middleware;

import com.privalio.repository.TheftCaseService;
import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.actions.AuthErrorAction;
import com.privalio.actions.CountAction;
import com.privalio.redux.actions.PoliceTheftCaseAction;
import com.privalio.redux.actions.PoliceTheftCaseErrorAction;
import com.privalio.redux.actions.PoliceTheftCaseRequestAction;
import com.privalio.actions.TheftCaseAction;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.functions.Function0;
import org.rekotlin.Action;

public final class TheftCaseMiddleware {
    private static final Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>> factory = (Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>>) (Function2) Factory.INSTANCE;

    /**
     * Success dispatches a TheftCaseAction with the fetched case. Any failure, whatever its cause,
     * is dispatched as an AuthErrorAction.
     */
    public static final void loadTheftCase(int theftCaseId, Function1<? super Action, Unit> dispatch) {
        Intrinsics.checkNotNullParameter(dispatch, "dispatch");
        Disposable disposable = new TheftCaseService().fetchTheftCase(theftCaseId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                theftCase -> dispatch.invoke(new TheftCaseAction(theftCase)),
                error -> dispatch.invoke(new AuthErrorAction(error)));
        // Fails fast if subscribe returned null, so only a real Disposable is registered.
        Intrinsics.checkNotNullExpressionValue(disposable, "CTTheftCaseService()\n   \u2026ction(it))\n            })");
        AppReducer.getMiddleware().add(disposable);
    }

    /**
     * Exposes the single Factory instance to whatever code assembles the store.
     */
    public static final Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>> getFactory() {
        return factory;
    }

    /**
     * Makes a patch request rather than a plain fetch: policeId and theftCaseId go to
     * patchTheftCasePoliceId. The case the service emits is dispatched as a PoliceTheftCaseAction,
     * and failures become a PoliceTheftCaseErrorAction.
     */
    public static final void loadTheftCaseByPoliceId(int theftCaseId, String policeId, Function1<? super Action, Unit> dispatch) {
        Intrinsics.checkNotNullParameter(policeId, "policeId");
        Intrinsics.checkNotNullParameter(dispatch, "dispatch");
        AppReducer.getMiddleware().add(new TheftCaseService().patchTheftCasePoliceId(theftCaseId, policeId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                theftCase -> dispatch.invoke(new PoliceTheftCaseAction(theftCase)),
                error -> dispatch.invoke(new PoliceTheftCaseErrorAction(error))));
    }

    static final class Factory extends Lambda implements Function2 {
        public static final Factory INSTANCE = new Factory();

        Factory() {
            super(2);
        }

        /**
         * getState is null-checked and then dropped; each call builds a new Wrapper that holds
         * only dispatch.
         */
        public final Function1<Function1<? super Action, Unit>, Function1<Action, Unit>> invoke(Function1<? super Action, Unit> dispatch, Function0<AppState> getState) {
            Intrinsics.checkNotNullParameter(dispatch, "dispatch");
            Intrinsics.checkNotNullParameter(getState, "<anonymous parameter 1>");
            return (Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>) (Function1) new Wrapper(dispatch);
        }

        @Override
        public Object invoke(Object dispatch, Object getState) {
            return invoke((Function1) dispatch, (Function0) getState);
        }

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

            /**
             * Stores dispatch for result actions and next for forwarding.
             */
            static final class Handler extends Lambda implements Function1 {
                final Function1<Action, Unit> dispatch;
                final Function1<Action, Unit> next;

                Handler(Function1<? super Action, Unit> dispatch, Function1<? super Action, Unit> next) {
                    super(1);
                    this.dispatch = (Function1<Action, Unit>) dispatch;
                    this.next = (Function1<Action, Unit>) next;
                }

                /**
                 * The two action types are separate branches, so at most one call starts per
                 * action. The action is forwarded to next right after the call starts, so reducers
                 * see it before any result action arrives.
                 */
                public final void handle(Action action) {
                    Intrinsics.checkNotNullParameter(action, "action");
                    if (action instanceof CountAction) {
                        TheftCaseMiddleware.loadTheftCase(((CountAction) action).getPayload(), this.dispatch);
                    } else if (action instanceof PoliceTheftCaseRequestAction) {
                        PoliceTheftCaseRequestAction policeTheftCaseRequestAction = (PoliceTheftCaseRequestAction) action;
                        TheftCaseMiddleware.loadTheftCaseByPoliceId(policeTheftCaseRequestAction.getTheftCaseId(), policeTheftCaseRequestAction.getPoliceId(), this.dispatch);
                    }
                    this.next.invoke(action);
                }

                /**
                 * Casts the untyped argument to Action and returns Unit, as Function1 requires.
                 */
                @Override
                public Object invoke(Object action) {
                    handle((Action) action);
                    return Unit.INSTANCE;
                }
            }
        }
    }
}
