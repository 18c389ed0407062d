/*
 * Feeds a dashboard view from the store's chart detail state and turns lists of statistics into
 * summary figures. onViewAttached subscribes to the store, and detachView unsubscribes before the
 * base class drops the view, so newState only runs between the two. Each new state updates the
 * loading indicator and, once loading has finished with data, hands over both periods, the bars
 * and the date range. calculateSummary is called from outside with the two periods. It sums one
 * metric per entry through total and valueOf, then compares each figure with change.
 */
package com.privalio.statistics.presenter;

import com.privalio.base.BasePresenter;
import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.ctkit.sdk.data.Statistic;
import com.privalio.dashboard.callbacks.DashboardCallback;
import com.privalio.state.ChartDetailState;
import com.privalio.state.StatisticMetric;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.rekotlin.StoreSubscriber;

/**
 * Passes the chart details from the store to the view and works out the summary lines: the total
 * and the average of the current period, each with its change against the previous period.
 */
public final class HealthDetailsPresenter extends BasePresenter<DashboardCallback> implements StoreSubscriber<ChartDetailState> {

    @Override
    protected void onViewAttached() {
        // skipRepeats drops a state equal to the one before, so an unrelated store change does not
        // redraw the chart.
        AppReducer.getStore().subscribe(this, appState -> appState
                .select(AppState::getChartDetailState)
                .skipRepeats((oldState, newState) -> Intrinsics.areEqual(oldState, newState)));
    }

    @Override
    public void detachView() {
        AppReducer.getStore().unsubscribe(this);
        super.detachView();
    }

    @Override
    public void newState(ChartDetailState state) {
        if (view == null) {
            return;
        }
        view.onLoadingChanged(state.isLoading());
        if (!state.isLoading() && state.isLoaded()) {
            view.onChartDataLoaded(state.getPreviousStatistics(), state.getCurrentStatistics(), state.getPreBars(), state.getPostBars(), state.getInterval(), state.getStartDate(), state.getEndDate());
        }
    }

    /**
     * Lets the caller show or hide the indicator before a request reaches the store; it does
     * nothing while no view is attached.
     */
    public final void setLoading(boolean loading) {
        if (view != null) {
            view.onLoadingChanged(loading);
        }
    }

    /**
     * Sends the total through onRangeChanged and the average through onPositionChanged. The
     * second value is the change in percent against the previous period, and the flag is false
     * when the previous period has nothing to compare with. Unless whole periods are compared,
     * only as many previous entries as the current period has are used.
     */
    public final void calculateSummary(List<Statistic> previous, List<Statistic> current, boolean wholePeriods, StatisticMetric metric) {
        if (view == null || current == null) {
            return;
        }
        List<Statistic> compared = previous;
        // Example: previous has 7 entries and current has 3, so only the first 3 previous entries
        // are compared and a partial period meets the same part of the one before.
        if (compared != null && !wholePeriods && compared.size() > current.size()) {
            compared = compared.subList(0, current.size());
        }
        double total = total(current, metric);
        // An empty current period gives an average of 0 instead of dividing by zero.
        double average = current.isEmpty() ? 0.0d : total / current.size();
        double previousTotal = compared == null ? 0.0d : total(compared, metric);
        double previousAverage = compared == null || compared.isEmpty() ? 0.0d : previousTotal / compared.size();
        view.onRangeChanged(total, change(previousTotal, total), previousTotal > 0.0d);
        view.onPositionChanged(average, change(previousAverage, average), previousAverage > 0.0d);
    }

    private static double change(double before, double after) {
        // Example: before 200 and after 250 gives 25.0, and after 150 gives -25.0. With nothing
        // before, the change is 0 and the caller's flag is false.
        return before > 0.0d ? (after - before) / before * 100.0d : 0.0d;
    }

    private static double total(List<Statistic> statistics, StatisticMetric metric) {
        double sum = 0.0d;
        for (Statistic statistic : statistics) {
            sum += valueOf(statistic, metric);
        }
        return sum;
    }

    /**
     * A null metric reads calories, as the chart does.
     */
    private static int valueOf(Statistic statistic, StatisticMetric metric) {
        if (metric == null) {
            return statistic.getCalories();
        }
        switch (metric) {
            case CO2:
                return statistic.getCo2();
            case SPEED:
                return statistic.getAverageSpeed();
            case DISTANCE:
                return statistic.getDistance();
            default:
                return statistic.getCalories();
        }
    }
}
