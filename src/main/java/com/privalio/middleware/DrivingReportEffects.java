/*
 * Loads a driving report by requesting four driving-behaviour reports for one period, combining
 * them into one DrivingReport and dispatching it as DrivingReportLoadedAction, or
 * DrivingReportErrorAction on failure. The work runs on the io scheduler with callbacks on the
 * Android main thread, and the subscription is handed to AppReducer.getMiddleware(). The factory
 * from getMiddlewareFactory builds the middleware whose handler calls loadDrivingReport.
 */
package com.privalio.middleware;

import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.core.actions.DrivingReportErrorAction;
import com.privalio.core.actions.DrivingReportLoadedAction;
import com.privalio.core.state.DrivingReport;
import com.privalio.ctkit.sdk.data.CTDrivingBehaviourReportModel;
import com.privalio.model.enums.GroupingType;
import com.privalio.repository.DrivingBehaviourRepository;

import io.reactivex.disposables.Disposable;

import java.util.Date;

import org.rekotlin.Action;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.functions.Function0;

public final class DrivingReportEffects {

    /**
     * Singleton factory retyped through the raw Function2 to the generic middleware signature.
     */
    private static final Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>> middlewareFactory = (Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>>) (Function2) DrivingReportFactory.INSTANCE;

    /**
     * page goes only to the two per-user requests; the global requests use just the date range and
     * grouping. Each call builds its own DrivingBehaviourRepository instance.
     */
    public static final void loadDrivingReport(int page, Date mFrom, Date mTill, Function1<? super Action, Unit> dispatch) {

        // The four sources are combined with Observable.zip below, which emits only once each
        // source has produced an item and pairs them by position. An error from any one of them
        // reaches the error callback, so the report is delivered complete or not at all.
        Observable<CTDrivingBehaviourReportModel> globalTimeOfDay =
            new DrivingBehaviourRepository().getGlobalDrivingBehaviour(mFrom, mTill, GroupingType.TIME_OF_DAY);
        Observable<CTDrivingBehaviourReportModel> userTimeOfDay = new DrivingBehaviourRepository().getDrivingBehaviour(
            page,
            mFrom,
            mTill,
            GroupingType.TIME_OF_DAY
        );
        Observable<CTDrivingBehaviourReportModel> globalDayOfWeek =
            new DrivingBehaviourRepository().getGlobalDrivingBehaviour(mFrom, mTill, GroupingType.DAY_OF_WEEK);
        Observable<CTDrivingBehaviourReportModel> userDayOfWeek = new DrivingBehaviourRepository().getDrivingBehaviour(
            page,
            mFrom,
            mTill,
            GroupingType.DAY_OF_WEEK
        );

        // Combines the global and the user's reports, grouped by time of day and by day of week
        Disposable zipSubscription = Observable.zip(
            globalTimeOfDay,
            userTimeOfDay,
            globalDayOfWeek,
            userDayOfWeek,
            (globalUserReport, userReport, dailyGlobalUserReport, dailyUserReport) ->
                new DrivingReport(globalUserReport, userReport, dailyGlobalUserReport, dailyUserReport))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(report -> dispatch.invoke(new DrivingReportLoadedAction(report.getGlobalReport(), report.getUserReport(), report.getDailyGlobalReport(), report.getDailyUserReport())),
            e -> dispatch.invoke(new DrivingReportErrorAction(e)));

        AppReducer.getMiddleware().add(zipSubscription);
    }

    public static final Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>> getMiddlewareFactory() {
        return middlewareFactory;
    }
}
