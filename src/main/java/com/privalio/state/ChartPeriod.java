/*
 * Maps each chart span to the StatsPeriod its statistics are grouped by, a java.util.Calendar
 * field constant and a padding count. The three values are fixed for each constant and are read
 * through getters.
 */
package com.privalio.state;

import com.privalio.model.enums.StatsPeriod;

import java.util.Calendar;

/**
 * The span one statistics chart shows, with the statistics period the backend groups it by, the
 * calendar field that moves it one span on, and the bars drawn on each side of it.
 */
public enum ChartPeriod {
    /**
     * DAY is grouped hourly, WEEK and MONTH daily, and YEAR monthly; every span has a padding
     * count of 1.
     */
    DAY(StatsPeriod.HOURLY, Calendar.DAY_OF_MONTH, 1),
    WEEK(StatsPeriod.DAILY, Calendar.WEEK_OF_YEAR, 1),
    MONTH(StatsPeriod.DAILY, Calendar.MONTH, 1),
    YEAR(StatsPeriod.MONTHLY, Calendar.YEAR, 1);

    private final StatsPeriod statsPeriod;
    private final int calendarField;
    private final int paddingCount;

    ChartPeriod(StatsPeriod statsPeriod, int calendarField, int paddingCount) {
        this.statsPeriod = statsPeriod;
        this.calendarField = calendarField;
        this.paddingCount = paddingCount;
    }

    public final StatsPeriod getStatsPeriod() {
        return statsPeriod;
    }

    public final int getCalendarField() {
        return calendarField;
    }

    public final int getPaddingCount() {
        return paddingCount;
    }
}
