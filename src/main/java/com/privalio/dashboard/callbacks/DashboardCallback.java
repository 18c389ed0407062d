/*
 * Callback for dashboard events: range and position changes with old and new values and whether
 * the user caused them, chart series loaded per metric for a period with two reference dates,
 * loading state, retry, dismiss and date selection.
 */
package com.privalio.dashboard.callbacks;

import com.privalio.state.ChartPeriod;
import com.privalio.ctkit.sdk.data.Statistic;

import java.util.Date;
import java.util.List;

public interface DashboardCallback {

    void onRangeChanged(double oldValue, double newValue, boolean isUserAction);

    void onPositionChanged(double oldValue, double newValue, boolean isUserAction);

    void onChartDataLoaded(List<Statistic> distance, List<Statistic> calories, List<Statistic> activeTime, List<Statistic> avgSpeed, ChartPeriod period, Date referenceDate, Date referenceDate2);

    void onLoadingChanged(boolean loading);

    void onRetry();

    void onDismiss();

    void onDateSelected(Date date);
}
