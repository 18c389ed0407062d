/*
 * Holds five flags for location sections. Apart from getRange, callers read a flag by its JSON key
 * through isFieldEnabled. The no-argument constructor uses mask 31 to turn every flag on, and
 * equals, hashCode and toString cover all five flags in declared order.
 */
package com.privalio.features;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LocationDashboardFeature {
    @SerializedName("active_ride")
    private final boolean activeRide;
    @SerializedName("dealer")
    private final boolean dealer;
    @SerializedName("geofence")
    private final boolean geofence;
    @SerializedName("range")
    private final boolean range;
    @SerializedName("route")
    private final boolean route;

    public LocationDashboardFeature() {
        // Mask 31 sets all five bits, so the defaults are all true rather than false.
        this(false, false, false, false, false, 31, null);
    }


    public LocationDashboardFeature(boolean activeRide, boolean dealer, boolean geofence, boolean range, boolean route) {
        this.activeRide = activeRide;
        this.dealer = dealer;
        this.geofence = geofence;
        this.range = range;
        this.route = route;
    }

    // Default-arguments constructor: every bit set in mask enables the matching flag.
    public LocationDashboardFeature(boolean activeRide, boolean dealer, boolean geofence, boolean range, boolean route, int mask, DefaultConstructorMarker marker) {
        // Bits only switch flags on, and a clear bit keeps the argument as given.
        this((mask & 1) != 0 ? true : activeRide, (mask & 2) != 0 ? true : dealer, (mask & 4) != 0 ? true : geofence, (mask & 8) != 0 ? true : range, (mask & 16) != 0 ? true : route);
    }

    public final boolean getRange() {
        return this.range;
    }

    /**
     * Keys are compared against the JSON names, not the Java field names. So "active_ride" works,
     * but "activeRide" returns false even when that flag is on. An unknown key returns false, and
     * a null key throws from the not-null check before any comparison. For example, with only
     * dealer and route on, "route" gives true and "range" gives false.
     */
    public final boolean isFieldEnabled(String field) {
        Intrinsics.checkNotNullParameter(field, "field");
        if ((Intrinsics.areEqual(field, "dealer") && this.dealer) || ((Intrinsics.areEqual(field, "range") && this.range) || ((Intrinsics.areEqual(field, "geofence") && this.geofence) || ((Intrinsics.areEqual(field, "route") && this.route) || (Intrinsics.areEqual(field, "active_ride") && this.activeRide))))) {
            return true;
        }
        return false;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocationDashboardFeature)) {
            return false;
        }
        LocationDashboardFeature locationDashboardFeature = (LocationDashboardFeature) obj;
        if (this.activeRide != locationDashboardFeature.activeRide || this.dealer != locationDashboardFeature.dealer || this.geofence != locationDashboardFeature.geofence || this.range != locationDashboardFeature.range || this.route != locationDashboardFeature.route) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // With only activeRide on, the fold goes 31, 961, 29791, 923521 and returns 923521. With
        // only route on, it returns 1.
        int result = (this.activeRide ? 1 : 0) * 31;
        result = (result + (this.dealer ? 1 : 0)) * 31;
        result = (result + (this.geofence ? 1 : 0)) * 31;
        result = (result + (this.range ? 1 : 0)) * 31;
        return result + (this.route ? 1 : 0);
    }

    public String toString() {
        return "LocationDashboardFeature(activeRide=" + this.activeRide + ", dealer=" + this.dealer + ", geofence=" + this.geofence + ", range=" + this.range + ", route=" + this.route + ")";
    }
}
