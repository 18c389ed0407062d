/*
 * Holds six on/off switches for dashboard sections, which Gson reads from JSON under the
 * SerializedName keys and which callers read through getters. Instances are immutable, and equals,
 * hashCode and toString all cover the six flags in the order they are declared. The no-argument
 * constructor goes through the mask constructor with every bit set, so a new instance starts with
 * every flag on rather than off.
 */
package com.privalio.features;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DashboardFeature {
    @SerializedName("activity_center")
    private final boolean activityCenter;
    @SerializedName("bike")
    private final boolean bike;
    @SerializedName("paag")
    private final boolean paag;
    @SerializedName("location")
    private final boolean location;
    @SerializedName("health")
    private final boolean health;
    @SerializedName("settings")
    private final boolean settings;

    public DashboardFeature() {
        // Mask 63 is 1+2+4+8+16+32, one bit per flag, so every false passed here becomes true. If
        // Gson creates the object through this constructor, keys missing from the JSON keep their
        // true value.
        this(false, false, false, false, false, false, 63, null);
    }


    public DashboardFeature(boolean activityCenter, boolean bike, boolean paag, boolean location, boolean health, boolean settings) {
        this.activityCenter = activityCenter;
        this.bike = bike;
        this.paag = paag;
        this.location = location;
        this.health = health;
        this.settings = settings;
    }

    // Default-arguments constructor: every bit set in mask enables the matching flag.
    public DashboardFeature(boolean activityCenter, boolean bike, boolean paag, boolean location, boolean health, boolean settings, int mask, DefaultConstructorMarker marker) {
        // A set bit can only force a flag to true, and a clear bit passes the argument through
        // unchanged, so mask 0 behaves like the six-argument constructor.
        this((mask & 1) != 0 ? true : activityCenter, (mask & 2) != 0 ? true : bike, (mask & 4) != 0 ? true : paag, (mask & 8) != 0 ? true : location, (mask & 16) != 0 ? true : health, (mask & 32) != 0 ? true : settings);
    }

    public final boolean getActivityCenter() {
        return this.activityCenter;
    }

    public final boolean getBike() {
        return this.bike;
    }

    public final boolean getHealth() {
        return this.health;
    }

    public final boolean getLocation() {
        return this.location;
    }

    public final boolean getPaag() {
        return this.paag;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DashboardFeature)) {
            return false;
        }
        DashboardFeature dashboardFeature = (DashboardFeature) obj;
        // All six flags must match, settings included, and the first flag that differs returns
        // false.
        if (this.activityCenter != dashboardFeature.activityCenter || this.bike != dashboardFeature.bike || this.paag != dashboardFeature.paag || this.location != dashboardFeature.location || this.health != dashboardFeature.health || this.settings != dashboardFeature.settings) {
            return false;
        }
        return true;
    }

    public final boolean getSettings() {
        return this.settings;
    }

    public int hashCode() {
        // Folds the flags in declared order with multiplier 31, counting true as 1. With every
        // flag on, the running value goes 31, 992, 30783, 954304, 29583455, and 29583456 is
        // returned.
        int result = (this.activityCenter ? 1 : 0) * 31;
        result = (result + (this.bike ? 1 : 0)) * 31;
        result = (result + (this.paag ? 1 : 0)) * 31;
        result = (result + (this.location ? 1 : 0)) * 31;
        result = (result + (this.health ? 1 : 0)) * 31;
        return result + (this.settings ? 1 : 0);
    }

    public String toString() {
        return "DashboardFeature(activityCenter=" + this.activityCenter + ", bike=" + this.bike + ", paag=" + this.paag + ", location=" + this.location + ", health=" + this.health + ", settings=" + this.settings + ")";
    }
}
