/*
 * Receives details clicks and statistic clicks; StatisticChartViewHolder passes its card title as
 * the string.
 */
package com.privalio.dashboard.callbacks;

public interface WeeklyReportListener {

    void onDetailsClick();

    void onStatisticClick(String location);

}
