/*
 * Immutable value holding a location, an integer range and an optional no-argument callback.
 * equals and hashCode both cover all three fields. Two models with the same location and range
 * therefore match only when their callbacks are equal by the callback's own equals, or both are
 * null.
 */
package com.privalio.location.range;

import com.privalio.ctkit.sdk.data.Location;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RangeModel {
    /**
     * Checked non-null at construction, so equals and hashCode can call its methods without a null
     * guard.
     */
    private final Location location;
    private final int range;
    /**
     * Nullable; may be null when built through the mask constructor.
     */
    private final Function0<Unit> onNoRangeFound;

    public RangeModel(Location location, int range, Function0<Unit> onNoRangeFound) {
        Intrinsics.checkNotNullParameter(location, "location");
        this.location = location;
        this.range = range;
        this.onNoRangeFound = onNoRangeFound;
    }

    // Bit 4 of the mask leaves onNoRangeFound at its default (null)
    public RangeModel(Location location, int range, Function0 onNoRangeFound, int mask, DefaultConstructorMarker marker) {
        this(location, range, (mask & 4) != 0 ? null : onNoRangeFound);
    }

    public final Location getLocation() {
        return this.location;
    }

    public final Function0<Unit> getOnNoRangeFound() {
        return this.onNoRangeFound;
    }

    public final int getRange() {
        return this.range;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RangeModel)) {
            return false;
        }
        RangeModel rangeModel = (RangeModel) obj;
        if (!Intrinsics.areEqual(this.location, rangeModel.location)) {
            return false;
        }
        if (this.range != rangeModel.range) {
            return false;
        }
        // areEqual is null-safe, so two models that both lack a callback compare equal on this
        // field.
        return Intrinsics.areEqual(this.onNoRangeFound, rangeModel.onNoRangeFound);
    }

    public int hashCode() {
        // Standard 31-multiplier combination: for a location hash 10 and range 5 this gives
        // (10*31+5)*31 = 9765, and a null callback then adds 0.
        int hashCode = ((this.location.hashCode() * 31) + Integer.hashCode(this.range)) * 31;
        Function0<Unit> callback = this.onNoRangeFound;
        return hashCode + (callback == null ? 0 : callback.hashCode());
    }

    public String toString() {
        return "RangeModel(location=" + this.location + ", range=" + this.range + ", onNoRangeFound=" + this.onNoRangeFound + ')';
    }
}
