/*
 * Immutable value holding a dashboard title, a list of integer statistics and the metric they
 * chart, with equality and hashing over all three fields.
 */
package com.privalio.statistics.model;

import com.privalio.state.StatisticMetric;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class StatisticDashboardModel {
    private final String mTitle;
    private final List<Integer> mStatistics;
    private final StatisticMetric mChartType;

    /**
     * The list reference is stored without copying, so later changes the caller makes to that list
     * show through getStatistics, equals and hashCode.
     */
    public StatisticDashboardModel(String mTitle, List<Integer> mStatistics, StatisticMetric mChartType) {
        this.mTitle = mTitle;
        this.mStatistics = mStatistics;
        this.mChartType = mChartType;
    }

    public final StatisticMetric getChartType() {
        return this.mChartType;
    }

    public final List<Integer> getStatistics() {
        return this.mStatistics;
    }

    public final String getTitle() {
        return this.mTitle;
    }

    /**
     * Title and list are compared with Intrinsics.areEqual, which treats two nulls as equal and
     * otherwise calls equals. The metric is compared by reference.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof StatisticDashboardModel)) {
            return false;
        } else {
            StatisticDashboardModel that = (StatisticDashboardModel) other;
            if (!Intrinsics.areEqual(this.mTitle, that.mTitle)) {
                return false;
            } else if (!Intrinsics.areEqual(this.mStatistics, that.mStatistics)) {
                return false;
            } else {
                return this.mChartType == that.mChartType;
            }
        }
    }

    /**
     * Folds the field hashes in the same order as equals: (title * 31 + list) * 31 + metric. Two
     * lists with the same integers in the same order therefore hash alike.
     */
    @Override
    public int hashCode() {
        int result = this.mTitle.hashCode();

        result = result * 31 + this.mStatistics.hashCode();
        result = result * 31 + this.mChartType.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "StatisticDashboardModel(mTitle=" + this.mTitle + ", mStatistics=" + this.mStatistics + ", mChartType=" + this.mChartType + ")";
    }
}
