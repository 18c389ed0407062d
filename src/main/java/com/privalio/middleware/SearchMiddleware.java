package com.privalio.middleware;

import com.privalio.repository.SubscriptionRepository;
import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.redux.actions.SearchAction;
import com.privalio.redux.actions.SearchErrorAction;
import com.privalio.redux.actions.SearchResultsAction;

import kotlin.c0.b.l_2;
import kotlin.c0.b.p;
import kotlin.c0.c.m_2;
import kotlin.c0.c.n;
import kotlin.v;

/**
 * Middleware that turns each SearchAction into a subscription lookup and reports the outcome as a
 * new action.
 */
public final class SearchMiddleware {
    private static final p<l_2<? super k.b.a, v>, kotlin.c0.b.a<AppState>, l_2<l_2<? super k.b.a, v>, l_2<k.b.a, v>>> factory = (p<l_2<? super k.b.a, v>, kotlin.c0.b.a<AppState>, l_2<l_2<? super k.b.a, v>, l_2<k.b.a, v>>>) (p) Factory.INSTANCE;

    public static final void search(String query, l_2<? super k.b.a, v> dispatch) {
        performSearch(query, dispatch);
    }

    /**
     * Each call adds a new subscription to the shared container from AppReducer.getMiddleware().
     * Earlier searches are not disposed, so with two queries in flight both dispatch, in the order
     * they complete. A failure dispatches SearchErrorAction instead of results.
     */
    private static final void performSearch(String query, l_2<? super k.b.a, v> dispatch) {
        AppReducer.getMiddleware().add(new SubscriptionRepository().getSubscriptions(query).subscribeOn(f.c.i0.a.c()).observeOn(f.c.b0.b.a.a()).subscribe(
                list -> dispatch.invoke(new SearchResultsAction(list)),
                error -> dispatch.invoke(new SearchErrorAction(error))));
    }

    public static final p<l_2<? super k.b.a, v>, kotlin.c0.b.a<AppState>, l_2<l_2<? super k.b.a, v>, l_2<k.b.a, v>>> getFactory() {
        return factory;
    }

    static final class Factory extends n implements p {
        public static final Factory INSTANCE = new Factory();

        Factory() {
            super(2);
        }

        public final l_2<l_2<? super k.b.a, v>, l_2<k.b.a, v>> invoke(l_2<? super k.b.a, v> dispatch, kotlin.c0.b.a<AppState> getState) {
            m_2.h(dispatch, "dispatch");
            m_2.h(getState, "<anonymous parameter 1>");
            return (l_2<l_2<? super k.b.a, v>, l_2<k.b.a, v>>) (l_2) new Wrapper(dispatch);
        }

        @Override
        public Object invoke(Object dispatch, Object getState) {
            return invoke((l_2) dispatch, (kotlin.c0.b.a) getState);
        }

        /**
         * Keeps the store's dispatch rather than next, so result actions re-enter the whole
         * middleware chain.
         */
        static final class Wrapper extends n implements l_2 {
            final l_2<k.b.a, v> dispatch;

            Wrapper(l_2<? super k.b.a, v> dispatch) {
                super(1);
                this.dispatch = (l_2<k.b.a, v>) dispatch;
            }

            public final l_2<k.b.a, v> invoke(l_2<? super k.b.a, v> next) {
                m_2.h(next, "next");
                return new Handler(this.dispatch, next);
            }

            @Override
            public Object invoke(Object next) {
                return invoke((l_2) next);
            }

            static final class Handler extends n implements l_2 {
                final l_2<k.b.a, v> dispatch;
                final l_2<k.b.a, v> next;

                Handler(l_2<? super k.b.a, v> dispatch, l_2<? super k.b.a, v> next) {
                    super(1);
                    this.dispatch = (l_2<k.b.a, v>) dispatch;
                    this.next = (l_2<k.b.a, v>) next;
                }

                /**
                 * The search is only started here. The SearchAction itself always continues on to
                 * next.
                 */
                public final void handle(k.b.a action) {
                    m_2.h(action, "action");
                    if (action instanceof SearchAction) {
                        SearchMiddleware.search(((SearchAction) action).getQuery(), this.dispatch);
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
