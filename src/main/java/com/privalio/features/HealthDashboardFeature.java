/*
 * Holds five flags that switch health sections on or off: the weekly report and four charts. The
 * JSON keys differ from the field names, for example chart_co2 maps to co2. Instances are
 * immutable, and equals, hashCode and toString cover the five flags in declared order. The
 * no-argument constructor turns every flag on.
 */
package com.privalio.features;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class HealthDashboardFeature {
    @SerializedName("weekly_report")
    private final boolean weeklyReport;
    @SerializedName("chart_calories")
    private final boolean calories;
    @SerializedName("chart_speed")
    private final boolean speed;
    @SerializedName("chart_distance")
    private final boolean distance;
    @SerializedName("chart_co2")
    private final boolean co2;

    public HealthDashboardFeature() {
        // 31 is 1+2+4+8+16, one bit per flag, so every false here becomes true.
        this(false, false, false, false, false, 31, null);
    }


    public HealthDashboardFeature(boolean weeklyReport, boolean calories, boolean speed, boolean distance, boolean co2) {
        this.weeklyReport = weeklyReport;
        this.calories = calories;
        this.speed = speed;
        this.distance = distance;
        this.co2 = co2;
    }

    // Default-arguments constructor: every bit set in mask enables the matching flag.
    public HealthDashboardFeature(boolean weeklyReport, boolean calories, boolean speed, boolean distance, boolean co2, int mask, DefaultConstructorMarker marker) {
        // A set bit can only force a flag to true, and a clear bit keeps the argument, so mask 0
        // matches the five-argument constructor.
        this((mask & 1) != 0 ? true : weeklyReport, (mask & 2) != 0 ? true : calories, (mask & 4) != 0 ? true : speed, (mask & 8) != 0 ? true : distance, (mask & 16) != 0 ? true : co2);
    }

    public final boolean getCalories() {
        return this.calories;
    }

    public final boolean getCo2() {
        return this.co2;
    }

    public final boolean getDistance() {
        return this.distance;
    }

    public final boolean getSpeed() {
        return this.speed;
    }

    public final boolean getWeeklyReport() {
        return this.weeklyReport;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HealthDashboardFeature)) {
            return false;
        }
        HealthDashboardFeature healthDashboardFeature = (HealthDashboardFeature) obj;
        // All five flags must match for equality.
        if (this.weeklyReport != healthDashboardFeature.weeklyReport || this.calories != healthDashboardFeature.calories || this.speed != healthDashboardFeature.speed || this.distance != healthDashboardFeature.distance || this.co2 != healthDashboardFeature.co2) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds the flags with multiplier 31, counting true as 1. With every flag on, the running
        // value goes 31, 992, 30783, 954304, and 954305 is returned. With only co2 on, the result
        // is 1.
        int result = (this.weeklyReport ? 1 : 0) * 31;
        result = (result + (this.calories ? 1 : 0)) * 31;
        result = (result + (this.speed ? 1 : 0)) * 31;
        result = (result + (this.distance ? 1 : 0)) * 31;
        return result + (this.co2 ? 1 : 0);
    }

    public String toString() {
        return "HealthDashboardFeature(weeklyReport=" + this.weeklyReport + ", calories=" + this.calories + ", speed=" + this.speed + ", distance=" + this.distance + ", co2=" + this.co2 + ")";
    }
}
