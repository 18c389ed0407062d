/*
 * Delivers a loaded list of statistics, or the error that stopped the loading.
 */
package com.privalio.dashboard.callbacks;

import com.privalio.ctkit.sdk.data.Statistic;

import java.util.List;

public interface StatisticsCallback {

    void onStatisticsLoaded(List<Statistic> statistics);

    void onError(Throwable t);
}
