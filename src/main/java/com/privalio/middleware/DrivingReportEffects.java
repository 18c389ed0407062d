package com.privalio.middleware;

import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.core.actions.DrivingReportErrorAction;
import com.privalio.core.actions.DrivingReportLoadedAction;
import com.privalio.core.state.DrivingReport;
import com.privalio.ctkit.sdk.data.CTDrivingBehaviourReportModel;
import com.privalio.model.enums.GroupingType;
import com.privalio.repository.DrivingBehaviourRepository;

import f.c.c0.c_2;

import java.util.Date;

import k.b.a;

import kotlin.c0.b.l_2;
import kotlin.c0.b.p;
import kotlin.v;

public final class DrivingReportEffects {

    private static final p<l_2<? super a, v>, kotlin.c0.b.a<AppState>, l_2<l_2<? super a, v>, l_2<a, v>>> middlewareFactory = (p<l_2<? super a, v>, kotlin.c0.b.a<AppState>, l_2<l_2<? super a, v>, l_2<a, v>>>) (p) DrivingReportFactory.INSTANCE;

    /**
     * The handler passes a request id as page. It is forwarded unchanged to both user queries,
     * while the global queries take only the date range.
     */
    public static final void loadDrivingReport(int page, Date mFrom, Date mTill, l_2<? super a, v> dispatch) {

        // Each of the four queries gets its own repository instance.
        f.c.m_2<CTDrivingBehaviourReportModel> globalTimeOfDay =
            new DrivingBehaviourRepository().getGlobalDrivingBehaviour(mFrom, mTill, GroupingType.TIME_OF_DAY);
        f.c.m_2<CTDrivingBehaviourReportModel> userTimeOfDay = new DrivingBehaviourRepository().getDrivingBehaviour(
            page,
            mFrom,
            mTill,
            GroupingType.TIME_OF_DAY
        );
        f.c.m_2<CTDrivingBehaviourReportModel> globalDayOfWeek =
            new DrivingBehaviourRepository().getGlobalDrivingBehaviour(mFrom, mTill, GroupingType.DAY_OF_WEEK);
        // The order of the four sources matters. The zip below maps them by position into
        // DrivingReport, so reordering them swaps report slots.
        f.c.m_2<CTDrivingBehaviourReportModel> userDayOfWeek = new DrivingBehaviourRepository().getDrivingBehaviour(
            page,
            mFrom,
            mTill,
            GroupingType.DAY_OF_WEEK
        );

        // Combines the global and the user's reports, grouped by time of day and by day of week
        c_2 zipSubscription = f.c.m_2.zip(
            globalTimeOfDay,
            userTimeOfDay,
            globalDayOfWeek,
            userDayOfWeek,
            (globalUserReport, userReport, dailyGlobalUserReport, dailyUserReport) ->
                new DrivingReport(globalUserReport, userReport, dailyGlobalUserReport, dailyUserReport))
            .subscribeOn(f.c.i0.a.c())
            .observeOn(f.c.b0.b.a.a())
            .subscribe(report -> dispatch.invoke(new DrivingReportLoadedAction(report.getGlobalReport(), report.getUserReport(), report.getDailyGlobalReport(), report.getDailyUserReport())),
            e -> dispatch.invoke(new DrivingReportErrorAction(e)));

        // One combined report is dispatched only after all four queries have emitted. A failure in
        // any query gives a single DrivingReportErrorAction. Only the zipped subscription is
        // handed over, because the sources are not subscribed separately.
        AppReducer.getMiddleware().b(zipSubscription);
    }

    public static final p<l_2<? super a, v>, kotlin.c0.b.a<AppState>, l_2<l_2<? super a, v>, l_2<a, v>>> getMiddlewareFactory() {
        return middlewareFactory;
    }
}
