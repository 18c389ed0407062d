/*
 * Loads chart statistics for the period that contains a base date, plus the period before and
 * after it, and dispatches them as one StatsBundle. IntervalStatsHandler calls loadStats, which
 * reads the current bike from the store and derives six boundaries with startOfPeriod, endOfPeriod
 * and shiftDate. It then zips three StatisticsService requests, so the bundle is built only once
 * all three lists arrive. Periods are calendar days, Monday-based weeks, months or years, taken in
 * the device's default time zone.
 */
package com.privalio.middleware;

import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.actions.ViewStateAction;
import com.privalio.state.ChartPeriod;
import com.privalio.state.StatsBundle;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.repository.StatisticsService;

import io.reactivex.disposables.Disposable;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.rekotlin.Action;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.joda.time.DateTime;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class IntervalStatsEpic {
    private static final Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>> middlewareFactory = IntervalStatsFactory.INSTANCE;

    public static final void loadStats(Date baseDate, ChartPeriod interval, Function1<? super Action, Unit> dispatch) {
        Bike bike;
        Date createDate;
        // With no bike in the store there is nothing to query, so the call returns without
        // dispatching.
        bike = ((AppState) AppReducer.getStore().getState()).getBikeState().getBike();
        if (bike == null) {
            return;
        }
        Date currentStart = startOfPeriod(baseDate, interval);
        Date currentEnd = endOfPeriod(baseDate, interval);
        Date previousStart = shiftDate(currentStart, interval, false);
        Date previousEnd = endOfPeriod(previousStart, interval);
        Date nextStart = shiftDate(currentStart, interval, true);
        // nextEnd is one further interval past nextStart; for MONTH it is the first instant of the
        // month after the next one.
        Date nextEnd = shiftDate(nextStart, interval, true);
        if ((createDate = bike.getCreationDate()) != null) {
            // A base date whose period ends before the bike was created is replaced by the
            // creation date, so the chart opens on the period holding the creation date.
            if (createDate.after(currentEnd)) {
                loadStats(createDate, interval, dispatch);
                return;
            }
        }
        // Likewise, a period that starts in the future is replaced by the period containing now.
        if (new Date().before(currentStart)) {
            loadStats(new Date(), interval, dispatch);
            return;
        }
        // Previous, current and next period are loaded together
        Disposable disposable = Observable.zip(new StatisticsService().fetchStatistics(bike.getId(), interval.getStatsPeriod(), previousStart, previousEnd), new StatisticsService().fetchStatistics(bike.getId(), interval.getStatsPeriod(), currentStart, currentEnd), new StatisticsService().fetchStatistics(bike.getId(), interval.getStatsPeriod(), nextStart, nextEnd), (p, c, n) -> {
            return buildStatsBundle(baseDate, currentStart, currentEnd, p, c, n);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((statsBundle) -> {
            dispatchLoaded(dispatch, statsBundle);
        }, e -> timber.log.Timber.e(e));
        AppReducer.getMiddleware().add(disposable);
    }

    private static final StatsBundle buildStatsBundle(Date baseDate, Date currentStartDate, Date currentEndDate, List p, List c, List n) {
        return new StatsBundle(baseDate, currentStartDate, currentEndDate, p, c, n);
    }

    private static final void dispatchLoaded(Function1 dispatch, StatsBundle it) {
        dispatch.invoke(new ViewStateAction(it));
    }

    public static final Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>> getMiddlewareFactory() {
        return middlewareFactory;
    }

    /**
     * Truncates to midnight, then moves back to the first day of the period: Monday for WEEK
     * (Joda's ISO day 1), the 1st for MONTH, January 1st for YEAR. A null interval fails at the
     * switch with a NullPointerException.
     */
    public static final Date startOfPeriod(Date source, ChartPeriod interval) {
        DateTime startOfDay = new DateTime(source).withTimeAtStartOfDay();
        DateTime start;
        switch (interval) {
            case DAY:
                start = startOfDay;
                break;
            case WEEK:
                start = startOfDay.withDayOfWeek(1);
                break;
            case MONTH:
                start = startOfDay.withDayOfMonth(1);
                break;
            case YEAR:
                start = startOfDay.withDayOfMonth(1).withMonthOfYear(1);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        Date date = start.toDate();
        return date;
    }

    // Last millisecond of the period that contains the date
    public static final Date endOfPeriod(Date source, ChartPeriod interval) {
        Date startOfInterval = startOfPeriod(source, interval);
        Date endInclusive = shiftDate(startOfInterval, interval, true);

        // Example: for MONTH in a 30-day month, the start is the 1st at 00:00 and one month on is
        // the next 1st at 00:00. Subtracting 1 ms gives 23:59:59.999 on the 30th.
        return new Date(endInclusive.getTime() - 1);
    }

    // Moves the date one interval forward or backward
    public static final Date shiftDate(Date source, ChartPeriod interval, boolean forward) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(source);
        // Calendar.add clamps to the target month's length, so shifting the 31st by one month
        // lands on that month's last day, still inside the neighbouring period.
        calendar.add(interval.getCalendarField(), forward ? 1 : -1);
        Date date = calendar.getTime();
        return date;
    }
}
