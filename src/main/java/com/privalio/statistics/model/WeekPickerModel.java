/*
 * Immutable value describing one week entry: a week count, start and end labels as strings, and a
 * Date, with equality and hashing over all four fields.
 */
package com.privalio.statistics.model;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class WeekPickerModel {
    private final int weekCount;
    private final String startDate;
    private final String endDate;
    private final Date date;

    /**
     * The Date object is stored as given and not copied, so mutating it afterwards changes this
     * model's equality and hash.
     */
    public WeekPickerModel(int weekCount, String startDate, String endDate, Date date) {
        this.weekCount = weekCount;
        this.startDate = startDate;
        this.endDate = endDate;
        this.date = date;
    }

    public final Date getDate() {
        return this.date;
    }

    public final String getEndDate() {
        return this.endDate;
    }

    public final String getStartDate() {
        return this.startDate;
    }

    public final int getWeekCount() {
        return this.weekCount;
    }

    /**
     * Compares the int first, then the two strings and the Date with Intrinsics.areEqual, which
     * counts two nulls as equal. Date equality compares the millisecond time value.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof WeekPickerModel)) {
            return false;
        } else {
            WeekPickerModel that = (WeekPickerModel) other;
            if (this.weekCount != that.weekCount) {
                return false;
            } else if (!Intrinsics.areEqual(this.startDate, that.startDate)) {
                return false;
            } else if (!Intrinsics.areEqual(this.endDate, that.endDate)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.date, that.date);
            }
        }
    }

    /**
     * Uses the same 31-based fold as the other models, starting from the week count and adding
     * start, end and date in the order equals checks them.
     */
    @Override
    public int hashCode() {
        int result = Integer.hashCode(this.weekCount);

        result = result * 31 + this.startDate.hashCode();
        result = result * 31 + this.endDate.hashCode();
        result = result * 31 + this.date.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "WeekPickerModel(weekCount=" + this.weekCount + ", startDate=" + this.startDate + ", endDate=" + this.endDate + ", date=" + this.date + ")";
    }
}
