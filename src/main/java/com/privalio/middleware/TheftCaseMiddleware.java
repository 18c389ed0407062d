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

import f.c.c0.c_2;

import kotlin.c0.b.l_2;
import kotlin.c0.b.p;
import kotlin.c0.c.m_2;
import kotlin.c0.c.n;
import kotlin.v;

/**
 * Middleware that loads a theft case on CountAction and sends a police id on
 * PoliceTheftCaseRequestAction. Results come back as new actions.
 */
public final class TheftCaseMiddleware {
    private static final p<l_2<? super k.b.a, v>, kotlin.c0.b.a<AppState>, l_2<l_2<? super k.b.a, v>, l_2<k.b.a, v>>> factory = (p<l_2<? super k.b.a, v>, kotlin.c0.b.a<AppState>, l_2<l_2<? super k.b.a, v>, l_2<k.b.a, v>>>) (p) Factory.INSTANCE;

    /**
     * Any failure is dispatched as AuthErrorAction, whatever its cause. The subscription is added
     * to the shared container from AppReducer.getMiddleware().
     */
    public static final void loadTheftCase(int theftCaseId, l_2<? super k.b.a, v> dispatch) {
        m_2.h(dispatch, "dispatch");
        c_2 disposable = new TheftCaseService().fetchTheftCase(theftCaseId).B(f.c.i0.a.c()).y(f.c.b0.b.a.a()).z(
                theftCase -> dispatch.invoke(new TheftCaseAction(theftCase)),
                error -> dispatch.invoke(new AuthErrorAction(error)));
        m_2.g(disposable, "CTTheftCaseService()\n   \u2026ction(it))\n            })");
        AppReducer.getMiddleware().add(disposable);
    }

    public static final p<l_2<? super k.b.a, v>, kotlin.c0.b.a<AppState>, l_2<l_2<? super k.b.a, v>, l_2<k.b.a, v>>> getFactory() {
        return factory;
    }

    /**
     * Sends policeId for the given theft case. The returned case is dispatched as
     * PoliceTheftCaseAction, or PoliceTheftCaseErrorAction on failure.
     */
    public static final void loadTheftCaseByPoliceId(int theftCaseId, String policeId, l_2<? super k.b.a, v> dispatch) {
        m_2.h(policeId, "policeId");
        m_2.h(dispatch, "dispatch");
        AppReducer.getMiddleware().add(new TheftCaseService().patchTheftCasePoliceId(theftCaseId, policeId).subscribeOn(f.c.i0.a.c()).observeOn(f.c.b0.b.a.a()).subscribe(
                theftCase -> dispatch.invoke(new PoliceTheftCaseAction(theftCase)),
                error -> dispatch.invoke(new PoliceTheftCaseErrorAction(error))));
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
         * Keeps the store's dispatch rather than next, so result actions pass through every
         * middleware again.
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
                 * The CountAction payload is used as the theft case id. At most one request starts
                 * per action, and every action is forwarded to next afterwards.
                 */
                public final void handle(k.b.a action) {
                    m_2.h(action, "action");
                    if (action instanceof CountAction) {
                        TheftCaseMiddleware.loadTheftCase(((CountAction) action).getPayload(), this.dispatch);
                    } else if (action instanceof PoliceTheftCaseRequestAction) {
                        PoliceTheftCaseRequestAction policeTheftCaseRequestAction = (PoliceTheftCaseRequestAction) action;
                        TheftCaseMiddleware.loadTheftCaseByPoliceId(policeTheftCaseRequestAction.getTheftCaseId(), policeTheftCaseRequestAction.getPoliceId(), this.dispatch);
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
