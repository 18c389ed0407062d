/*
 * Single-method callback for a details click, implemented by WeeklyReportViewHolder.
 */
package com.privalio.dashboard.callbacks;

public interface ReportCallback {

    public void onDetailsClick();

}
