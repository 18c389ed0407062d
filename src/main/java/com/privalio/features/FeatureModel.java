/*
 * Gathers nine per-section feature objects, each under its own JSON key, into one immutable value
 * that Gson can fill from a single document. The nine-argument constructor rejects any null
 * sub-object, and equals, hashCode and toString all depend on every field being present. The
 * no-argument constructor sets all nine mask bits, so each section is replaced by a default
 * instance. In those defaults the dashboard, health and location sections have every flag on,
 * while the generic-error section is marked not usable and has no strings.
 */
package com.privalio.features;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FeatureModel {
    /**
     * The order of these fields sets the order used by equals, hashCode and toString. It also sets
     * the bit each field owns in the mask constructor, from 1 for this field up to 256 for
     * genericErrorFeature.
     */
    @SerializedName("activity_center_dashboard")
    private final ActivityCenterDashboardFeature activityCenterDashboard;
    @SerializedName("bike_dashboard")
    private final BikeDashboardFeature bikeDashboard;
    @SerializedName("dashboard")
    private final DashboardFeature dashboard;
    @SerializedName("health_dashboard")
    private final HealthDashboardFeature healthDashboard;
    @SerializedName("location_dashboard")
    private final LocationDashboardFeature locationDashboard;
    @SerializedName("settings")
    private final SettingsFeature settings;
    @SerializedName("bike_registration")
    private final BikeRegistrationFeature bikeRegistration;
    @SerializedName("bike_pairing")
    private final BikePairingFeature bikePairing;
    @SerializedName("generic_error")
    private final GenericErrorFeature genericErrorFeature;

    public FeatureModel() {
        // 511 is 2^9 - 1, so all nine bits are set. Every null passed here is swapped for a
        // default instance before the null checks run.
        this(null, null, null, null, null, null, null, null, null, 511, null);
    }

    public FeatureModel(ActivityCenterDashboardFeature activityCenterDashboard, BikeDashboardFeature bikeDashboard, DashboardFeature dashboard, HealthDashboardFeature healthDashboard, LocationDashboardFeature locationDashboard, SettingsFeature settings, BikeRegistrationFeature bikeRegistration, BikePairingFeature bikePairing, GenericErrorFeature genericErrorFeature) {
        // Each check throws as soon as it meets a null and names the parameter. Fields are
        // assigned only after all nine checks pass, so a failing call returns no object.
        Intrinsics.checkNotNullParameter(activityCenterDashboard, "activityCenterDashboard");
        Intrinsics.checkNotNullParameter(bikeDashboard, "bikeDashboard");
        Intrinsics.checkNotNullParameter(dashboard, "dashboard");
        Intrinsics.checkNotNullParameter(healthDashboard, "healthDashboard");
        Intrinsics.checkNotNullParameter(locationDashboard, "locationDashboard");
        Intrinsics.checkNotNullParameter(settings, "settings");
        Intrinsics.checkNotNullParameter(bikeRegistration, "bikeRegistration");
        Intrinsics.checkNotNullParameter(bikePairing, "bikePairing");
        Intrinsics.checkNotNullParameter(genericErrorFeature, "genericErrorFeature");
        this.activityCenterDashboard = activityCenterDashboard;
        this.bikeDashboard = bikeDashboard;
        this.dashboard = dashboard;
        this.healthDashboard = healthDashboard;
        this.locationDashboard = locationDashboard;
        this.settings = settings;
        this.bikeRegistration = bikeRegistration;
        this.bikePairing = bikePairing;
        this.genericErrorFeature = genericErrorFeature;
    }

    // Default-arguments constructor: every bit set in mask replaces the matching argument with a default instance.
    public FeatureModel(ActivityCenterDashboardFeature activityCenterDashboard, BikeDashboardFeature bikeDashboard, DashboardFeature dashboard, HealthDashboardFeature healthDashboard, LocationDashboardFeature locationDashboard, SettingsFeature settings, BikeRegistrationFeature bikeRegistration, BikePairingFeature bikePairing, GenericErrorFeature genericErrorFeature, int mask, DefaultConstructorMarker marker) {
        // An argument whose bit is clear is passed on unchanged, even if it is null, and the
        // nine-argument constructor then rejects that null. The nested masks turn on all flags of
        // the default DashboardFeature (63), HealthDashboardFeature (31) and
        // LocationDashboardFeature (31). GenericErrorFeature's mask 3 instead gives false and an
        // empty map.
        this((mask & 1) != 0 ? new ActivityCenterDashboardFeature() : activityCenterDashboard, (mask & 2) != 0 ? new BikeDashboardFeature(false, false, false, false, false, null, 63, null) : bikeDashboard, (mask & 4) != 0 ? new DashboardFeature(false, false, false, false, false, false, 63, null) : dashboard, (mask & 8) != 0 ? new HealthDashboardFeature(false, false, false, false, false, 31, null) : healthDashboard, (mask & 16) != 0 ? new LocationDashboardFeature(false, false, false, false, false, 31, null) : locationDashboard, (mask & 32) != 0 ? new SettingsFeature() : settings, (mask & 64) != 0 ? new BikeRegistrationFeature(false, false, null, null, null, false, 63, null) : bikeRegistration, (mask & 128) != 0 ? new BikePairingFeature(false, 0, false, 7, null) : bikePairing, (mask & 256) != 0 ? new GenericErrorFeature(false, null, 3, null) : genericErrorFeature);
    }

    public final BikeDashboardFeature getBikeDashboard() {
        return this.bikeDashboard;
    }

    public final BikePairingFeature getBikePairing() {
        return this.bikePairing;
    }

    public final BikeRegistrationFeature getBikeRegistration() {
        return this.bikeRegistration;
    }

    public final DashboardFeature getDashboard() {
        return this.dashboard;
    }

    public final GenericErrorFeature getGenericErrorFeature() {
        return this.genericErrorFeature;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FeatureModel)) {
            return false;
        }
        FeatureModel featureModel = (FeatureModel) obj;
        // Intrinsics.areEqual compares each pair of sub-objects with their own equals, and the
        // first mismatch returns false.
        if (!Intrinsics.areEqual(this.activityCenterDashboard, featureModel.activityCenterDashboard) || !Intrinsics.areEqual(this.bikeDashboard, featureModel.bikeDashboard) || !Intrinsics.areEqual(this.dashboard, featureModel.dashboard) || !Intrinsics.areEqual(this.healthDashboard, featureModel.healthDashboard) || !Intrinsics.areEqual(this.locationDashboard, featureModel.locationDashboard) || !Intrinsics.areEqual(this.settings, featureModel.settings) || !Intrinsics.areEqual(this.bikeRegistration, featureModel.bikeRegistration) || !Intrinsics.areEqual(this.bikePairing, featureModel.bikePairing) || !Intrinsics.areEqual(this.genericErrorFeature, featureModel.genericErrorFeature)) {
            return false;
        }
        return true;
    }

    public final HealthDashboardFeature getHealthDashboard() {
        return this.healthDashboard;
    }

    public final LocationDashboardFeature getLocationDashboard() {
        return this.locationDashboard;
    }

    public final SettingsFeature getSettings() {
        return this.settings;
    }

    public int hashCode() {
        // Calls hashCode on every field with no null test, which relies on the constructor's
        // non-null guarantee. Each step multiplies the running value by 31 and adds the next
        // field's hash, in declared order.
        return (((((((((((((((this.activityCenterDashboard.hashCode() * 31) + this.bikeDashboard.hashCode()) * 31) + this.dashboard.hashCode()) * 31) + this.healthDashboard.hashCode()) * 31) + this.locationDashboard.hashCode()) * 31) + this.settings.hashCode()) * 31) + this.bikeRegistration.hashCode()) * 31) + this.bikePairing.hashCode()) * 31) + this.genericErrorFeature.hashCode();
    }

    public String toString() {
        return "FeatureModel(activityCenterDashboard=" + this.activityCenterDashboard + ", bikeDashboard=" + this.bikeDashboard + ", dashboard=" + this.dashboard + ", healthDashboard=" + this.healthDashboard + ", locationDashboard=" + this.locationDashboard + ", settings=" + this.settings + ", bikeRegistration=" + this.bikeRegistration + ", bikePairing=" + this.bikePairing + ", genericErrorFeature=" + this.genericErrorFeature + ")";
    }
}
