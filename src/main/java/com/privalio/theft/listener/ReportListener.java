/*
 * Callbacks that deliver a chosen CancelReason, and a request to refresh.
 */
package com.privalio.theft.listener;

import com.privalio.theft.model.CancelReason;

public interface ReportListener {
    void onReportSelected(CancelReason cancelReason);
    void onRefresh();
}
