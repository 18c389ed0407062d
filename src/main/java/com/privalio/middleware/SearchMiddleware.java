/*
 * Runs a subscription search when a LoadSubscriptionsAction passes through the store's middleware,
 * using the action's IMEI as the query. The Factory keeps only dispatch and ignores getState. The
 * Wrapper builds a Handler for each next link, and the Handler starts the search and then forwards
 * the action. Results or errors come back later as SearchResultsAction or SearchErrorAction,
 * dispatched on the Android main thread.
 */
package com.privalio.middleware;

import com.privalio.repository.SubscriptionRepository;
import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.core.actions.LoadSubscriptionsAction;
import com.privalio.redux.actions.SearchErrorAction;
import com.privalio.redux.actions.SearchResultsAction;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.functions.Function0;
import org.rekotlin.Action;

public final class SearchMiddleware {
    private static final Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>> factory = (Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>>) (Function2) Factory.INSTANCE;

    public static final void search(String query, Function1<? super Action, Unit> dispatch) {
        performSearch(query, dispatch);
    }

    /**
     * The repository call runs on the IO scheduler and its callbacks run on the main thread. The
     * Disposable goes to AppReducer.getMiddleware(). The query is passed on as given, with no null
     * or empty check here.
     */
    private static final void performSearch(String query, Function1<? super Action, Unit> dispatch) {
        AppReducer.getMiddleware().add(new SubscriptionRepository().getSubscriptions(query).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                list -> dispatch.invoke(new SearchResultsAction(list)),
                error -> dispatch.invoke(new SearchErrorAction(error))));
    }

    /**
     * Exposes the single Factory instance to whatever code assembles the store.
     */
    public static final Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>> getFactory() {
        return factory;
    }

    static final class Factory extends Lambda implements Function2 {
        public static final Factory INSTANCE = new Factory();

        Factory() {
            super(2);
        }

        /**
         * getState is null-checked but never used; each call captures only dispatch in a new
         * Wrapper.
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
             * Keeps dispatch for the later result actions and next for forwarding along the chain.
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
                 * The search only starts here; the action is forwarded at once and reaches next
                 * before any result. Each LoadSubscriptionsAction starts its own request, so two
                 * in a row make two requests.
                 */
                public final void handle(Action action) {
                    Intrinsics.checkNotNullParameter(action, "action");
                    if (action instanceof LoadSubscriptionsAction) {
                        SearchMiddleware.search(((LoadSubscriptionsAction) action).getImei(), this.dispatch);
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
