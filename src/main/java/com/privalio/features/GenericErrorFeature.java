/*
 * Carries whether the app is usable and a string-keyed map of error texts, both read from JSON.
 * Unlike the flag classes, its no-argument defaults are off: appUsable is false and the map is
 * empty.
 */
package com.privalio.features;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GenericErrorFeature {
    @SerializedName("app_usable")
    private final boolean appUsable;
    @SerializedName("error_strings")
    private final HashMap<String, String> errorStrings;

    public GenericErrorFeature() {
        // Mask 3 sets both bits, so appUsable becomes false and errorStrings becomes a new empty
        // HashMap. That empty map is what lets the null here pass the non-null check.
        this(false, null, 3, null);
    }

    public GenericErrorFeature(boolean appUsable, HashMap<String, String> errorStrings) {
        Intrinsics.checkNotNullParameter(errorStrings, "errorStrings");
        this.appUsable = appUsable;
        this.errorStrings = errorStrings;
    }

    // Default-arguments constructor: every bit set in mask replaces the matching argument with its default.
    public GenericErrorFeature(boolean appUsable, HashMap errorStrings, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? false : appUsable, (mask & 2) != 0 ? new HashMap() : errorStrings);
    }

    public final HashMap<String, String> getErrorStrings() {
        // Returns the stored map itself rather than a copy, so changes a caller makes show up in
        // this instance and alter its hashCode.
        return this.errorStrings;
    }

    public final boolean getAppUsable() {
        return this.appUsable;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GenericErrorFeature)) {
            return false;
        }
        GenericErrorFeature genericErrorFeature = (GenericErrorFeature) obj;
        if (this.appUsable != genericErrorFeature.appUsable || !Intrinsics.areEqual(this.errorStrings, genericErrorFeature.errorStrings)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // With appUsable true and an empty map, this gives 1 * 31 + 0 = 31.
        return ((this.appUsable ? 1 : 0) * 31) + this.errorStrings.hashCode();
    }

    public String toString() {
        return "GenericErrorFeature(isAppUsable=" + this.appUsable + ", errorStrings=" + this.errorStrings + ")";
    }
}
