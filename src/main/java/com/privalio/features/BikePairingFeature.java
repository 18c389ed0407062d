/*
 * Immutable pairing options read by Gson from JSON: an automatic flag, an hour count and a request
 * flag, compared and hashed by value. The no-argument constructor passes mask 7, so its result is
 * automatic false, hours 1 and requestPairing false. The 0 it passes for hours is replaced, not
 * kept.
 */
package com.privalio.features;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BikePairingFeature {

    @SerializedName("automatic") private final boolean automatic;
    @SerializedName("hours") private final int hours;
    @SerializedName("request_pairing") private final boolean requestPairing;

    public BikePairingFeature() {
        this(false, 0, false, 7, null);
    }

    public BikePairingFeature(final boolean automatic, final int hours, final boolean requestPairing) {
        this.automatic = automatic;
        this.hours = hours;
        this.requestPairing = requestPairing;
    }


    // Each set bit of overloadMarker replaces the matching argument with its default value
    public BikePairingFeature(final boolean automatic, final int hours, final boolean requestPairing, final int overloadMarker, final DefaultConstructorMarker constructorMarker) {
        // Example: mask 2 alone keeps both flags as given and replaces hours with 1.
        this((overloadMarker & 1) != 0 ? false : automatic, (overloadMarker & 2) != 0 ? 1 : hours, (overloadMarker & 4) != 0 ? false : requestPairing);
    }

    public final boolean isAutomatic() {
        return this.automatic;
    }

    public final int getHours() {
        return this.hours;
    }

    public final boolean isRequestPairing() {
        return this.requestPairing;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BikePairingFeature)) {
            return false;
        } else {
            BikePairingFeature otherFeature = (BikePairingFeature)other;
            if (this.automatic != otherFeature.automatic) {
                return false;
            } else if (this.hours != otherFeature.hours) {
                return false;
            } else {
                return this.requestPairing == otherFeature.requestPairing;
            }
        }
    }

    @Override
    public int hashCode() {
        int result = this.automatic ? 1 : 0;
        result = result * 31 + Integer.hashCode(this.hours);
        return result * 31 + (this.requestPairing ? 1 : 0);
    }

    @Override
    public String toString() {
        return "BikePairingFeature(automatic=" + this.automatic + ", hours=" + this.hours + ", requestPairing=" + this.requestPairing + ")";
    }
}
