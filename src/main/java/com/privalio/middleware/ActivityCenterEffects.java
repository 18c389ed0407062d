/*
 * Runs the activity-center side effects: fetching one page of activities and acknowledging a
 * single activity through ActivityService. Each is an RxJava chain that does its work on the io
 * scheduler and dispatches its result action on the Android main thread. Each subscription is
 * handed to AppReducer.getMiddleware() right after it is created. The handler chain built from the
 * factory returned by getMiddlewareFactory calls these methods when matching actions pass through.
 */
package com.privalio.middleware;

import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.actions.UnknownErrorAction;
import com.privalio.actions.TokenAction;
import com.privalio.actions.ActivityPageAction;
import com.privalio.actions.ConnectErrorAction;
import com.privalio.repository.ActivityService;

import io.reactivex.disposables.Disposable;

import org.rekotlin.Action;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.functions.Function0;

public final class ActivityCenterEffects {

    /**
     * Shared singleton factory; the double cast through the raw Function2 only retypes
     * ActivityCenterFactory.INSTANCE to the generic middleware signature, and no conversion takes
     * place.
     */
    private static final Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>> middlewareFactory = (Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>>) (Function2) ActivityCenterFactory.INSTANCE;

    /**
     * The completion callback receives no value, so the same payload is echoed in
     * TokenAction to identify what was acknowledged. Failures become
     * UnknownErrorAction.
     */
    public static final void acknowledgeActivity(String payload, Function1<? super Action, Unit> dispatch) {
        // The service call runs on the io scheduler and both callbacks run on the main thread, so
        // dispatch is always invoked from the main thread.
        Disposable subscription = new ActivityService().dismissActivity2(payload)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(() -> dispatch.invoke(new TokenAction(payload)),
                e -> dispatch.invoke(
                new UnknownErrorAction(e)
            ));
        AppReducer.getMiddleware().add(subscription);
    }

    public static final Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>> getMiddlewareFactory() {
        return middlewareFactory;
    }

    /**
     * Requests the given page with a fixed page size of 50. ActivityPageAction carries both the
     * envelope and the unchanged page number, so the reducer can tell which page arrived. Failures
     * map to ConnectErrorAction, unlike acknowledgeActivity, which uses UnknownErrorAction.
     */
    public static final void loadActivityPage(int page, Function1<? super Action, Unit> dispatch) {
        Disposable subscription = new ActivityService().fetchActivities(page, 50)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(envelope ->
                dispatch.invoke(
                    new ActivityPageAction(
                        envelope,
                        page
                    )
                ),
                e -> dispatch.invoke(new ConnectErrorAction(e)));
        AppReducer.getMiddleware().add(subscription);
    }
}
