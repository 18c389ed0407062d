/*
 * An immutable set of dashboard feature switches plus a date limit string, read by Gson from the
 * JSON keys in its annotations and compared by value. The no-argument constructor goes through the
 * marker constructor with mask 63, which sets all six bits. The result is connectivity, insurance
 * and linkDealer true, managedSubscriptions and showActivationCode false, and a null date limit.
 */
package com.privalio.features;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BikeDashboardFeature {

    @SerializedName("connectivity") private final boolean connectivity;
    @SerializedName("insurance") private final boolean insurance;
    @SerializedName("link_dealer") private final boolean linkDealer;
    @SerializedName("managed_subscriptions") private final boolean managedSubscriptions;
    @SerializedName("show_activation_code") private final boolean showActivationCode;
    /**
     * Kept as the raw string from JSON; nothing here parses it.
     */
    @SerializedName("renewable_insurance_date_limit") private final String renewableInsuranceDateLimit;

    /**
     * Since a no-argument constructor exists, Gson builds instances through it, so a key missing
     * from the JSON keeps the default from this constructor.
     */
    public BikeDashboardFeature() {
        this(false, false, false, false, false, null, 63, null);
    }

    public BikeDashboardFeature(final boolean connectivity, final boolean insurance, final boolean linkDealer, final boolean managedSubscriptions, final boolean showActivationCode, final String renewableInsuranceDateLimit) {
        this.connectivity = connectivity;
        this.insurance = insurance;
        this.linkDealer = linkDealer;
        this.managedSubscriptions = managedSubscriptions;
        this.showActivationCode = showActivationCode;
        this.renewableInsuranceDateLimit = renewableInsuranceDateLimit;
    }

    // Each set bit of overloadMarker replaces the matching argument with its default value
    public BikeDashboardFeature(final boolean connectivity, final boolean insurance, final boolean linkDealer, final boolean managedSubscriptions, final boolean showActivationCode, final String renewableInsuranceDateLimit, final int overloadMarker, final DefaultConstructorMarker constructorMarker) {
        // Example: mask 8 keeps the first three arguments and the date limit, and forces
        // managedSubscriptions to false. The DefaultConstructorMarker argument is never read.
        this((overloadMarker & 1) != 0 ? true : connectivity, (overloadMarker & 2) != 0 ? true : insurance,
                (overloadMarker & 4) == 0 ? linkDealer : true,
                (overloadMarker & 8) != 0 ? false : managedSubscriptions,
                (overloadMarker & 16) != 0 ? false : showActivationCode,
                (overloadMarker & 32) != 0 ? null : renewableInsuranceDateLimit);
    }

    public final boolean isConnectivity() {
        return this.connectivity;
    }

    public final boolean isInsurance() {
        return this.insurance;
    }

    public final boolean isLinkDealer() {
        return this.linkDealer;
    }

    public final boolean isManagedSubscriptions() {
        return this.managedSubscriptions;
    }

    public final String getRenewableInsuranceDateLimit() {
        return this.renewableInsuranceDateLimit;
    }

    public final boolean isShowActivationCode() {
        return this.showActivationCode;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BikeDashboardFeature)) {
            return false;
        } else {
            BikeDashboardFeature otherFeature = (BikeDashboardFeature)other;
            if (this.connectivity != otherFeature.connectivity) {
                return false;
            } else if (this.insurance != otherFeature.insurance) {
                return false;
            } else if (this.linkDealer != otherFeature.linkDealer) {
                return false;
            } else if (this.managedSubscriptions != otherFeature.managedSubscriptions) {
                return false;
            } else if (this.showActivationCode != otherFeature.showActivationCode) {
                return false;
            } else {
                return Intrinsics.areEqual(this.renewableInsuranceDateLimit, otherFeature.renewableInsuranceDateLimit);
            }
        }
    }


    @Override
    public int hashCode() {
        int result = this.connectivity ? 1 : 0;
        result = (result * 31 + (this.insurance ? 1 : 0));
        result = (result * 31 + (this.linkDealer ? 1 : 0));
        result = (result * 31 + (this.managedSubscriptions ? 1 : 0));
        result = (result * 31 + (this.showActivationCode ? 1 : 0));
        return result * 31 + (this.renewableInsuranceDateLimit == null ? 0 : this.renewableInsuranceDateLimit.hashCode());
    }

    @Override
    public String toString() {
        return "BikeDashboardFeature(connectivity=" + this.connectivity + ", insurance=" + this.insurance + ", linkDealer=" + this.linkDealer + ", managedSubscriptions=" + this.managedSubscriptions + ", showActivationCode=" + this.showActivationCode + ", renewableInsuranceDateLimit=" + this.renewableInsuranceDateLimit + ")";
    }

}
