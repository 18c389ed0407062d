package com.privalio.middleware;

import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.core.actions.AcknowledgeErrorAction;
import com.privalio.core.actions.AcknowledgedAction;
import com.privalio.actions.ActivityPageAction;
import com.privalio.actions.ConnectErrorAction;
import com.privalio.data.remote.repository.CTActivityCenterService;

import f.c.c0.c_2;

import k.b.a;

import kotlin.c0.b.l_2;
import kotlin.c0.b.p;
import kotlin.v;

public final class ActivityCenterEffects {

    private static final p<l_2<? super a, v>, kotlin.c0.b.a<AppState>, l_2<l_2<? super a, v>, l_2<a, v>>> middlewareFactory = (p<l_2<? super a, v>, kotlin.c0.b.a<AppState>, l_2<l_2<? super a, v>, l_2<a, v>>>) (p) ActivityCenterFactory.INSTANCE;

    /**
     * The completion callback receives no value, so the same payload is echoed in
     * AcknowledgedAction to identify what was acknowledged. Failures become
     * AcknowledgeErrorAction.
     */
    public static final void acknowledgeActivity(String payload, l_2<? super a, v> dispatch) {
        c_2 subscription = new CTActivityCenterService().dismissActivity2(payload)
            .r(f.c.i0.a.c())
            .l(f.c.b0.b.a.a())
            .p(() -> dispatch.invoke(new AcknowledgedAction(payload)),
                e -> dispatch.invoke(
                new AcknowledgeErrorAction(e)
            ));
        AppReducer.getMiddleware().b(subscription);
    }

    public static final p<l_2<? super a, v>, kotlin.c0.b.a<AppState>, l_2<l_2<? super a, v>, l_2<a, v>>> getMiddlewareFactory() {
        return middlewareFactory;
    }

    public static final void loadActivityPage(int page, l_2<? super a, v> dispatch) {
        // The page size is fixed at 50. The requested page number is echoed into
        // ActivityPageAction next to the envelope. Load failures are reported as
        // ConnectErrorAction.
        c_2 subscription = new CTActivityCenterService().fetchActivities(page, 50)
            .subscribeOn(f.c.i0.a.c())
            .observeOn(f.c.b0.b.a.a())
            .subscribe(envelope ->
                dispatch.invoke(
                    new ActivityPageAction(
                        envelope,
                        page
                    )
                ),
                e -> dispatch.invoke(new ConnectErrorAction(e)));
        AppReducer.getMiddleware().b(subscription);
    }
}
