/*
 * Holds two nullable Boolean flags, each of which can be null, true or false, with setters to
 * change either one after construction. equals and hashCode treat null as a value of its own, so
 * null and false compare unequal.
 */
package com.privalio.theft.model2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TheftCaseOverviewButtonState {

    private Boolean bikeFormFilledIn;
    private Boolean ownerInfoFilledIn;

    public TheftCaseOverviewButtonState() {
        // Mask 3 sets both bit 1 and bit 2, so both flags start as null rather than false.
        this(null, (Boolean) null, 3, (DefaultConstructorMarker) null);
    }

    public TheftCaseOverviewButtonState(Boolean bikeFormFilledIn, Boolean ownerInfoFilledIn) {
        this.bikeFormFilledIn = bikeFormFilledIn;
        this.ownerInfoFilledIn = ownerInfoFilledIn;
    }

    // Applies the default value for every argument flagged in mask.
    public TheftCaseOverviewButtonState(Boolean bikeFormFilledIn, Boolean ownerInfoFilledIn, int mask, DefaultConstructorMarker marker) {
        // Bit 1 forces bikeFormFilledIn to null and bit 2 forces ownerInfoFilledIn to null,
        // overriding whatever was passed for them.
        this((mask & 1) != 0 ? null : bikeFormFilledIn, (mask & 2) != 0 ? null : ownerInfoFilledIn);
    }

    public final Boolean getBikeFormFilledIn() {
        return this.bikeFormFilledIn;
    }

    public final Boolean getOwnerInfoFilledIn() {
        return this.ownerInfoFilledIn;
    }

    public final void setBikeFormFilledIn(Boolean bool) {
        this.bikeFormFilledIn = bool;
    }

    public final void setOwnerInfoFilledIn(Boolean bool) {
        this.ownerInfoFilledIn = bool;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TheftCaseOverviewButtonState)) return false;

        TheftCaseOverviewButtonState theftCaseOverviewButtonState = (TheftCaseOverviewButtonState) other;

        if (!Intrinsics.areEqual(this.bikeFormFilledIn, theftCaseOverviewButtonState.bikeFormFilledIn))
            return false;
        if (!Intrinsics.areEqual(this.ownerInfoFilledIn, theftCaseOverviewButtonState.ownerInfoFilledIn))
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        Boolean bool = this.bikeFormFilledIn;
        // Null contributes 0, and Boolean.hashCode gives 1231 for true and 1237 for false. For
        // example, (true, null) hashes to 1231 * 31 = 38161.
        int result = bool == null ? 0 : bool.hashCode();

        Boolean bool2 = this.ownerInfoFilledIn;

        result = result * 31;
        result += (bool2 != null ? bool2.hashCode() : 0);

        return result;
    }

    @Override
    public String toString() {
        return "TheftCaseOverviewButtonState(bikeFormFilledIn=" + this.bikeFormFilledIn + ", ownerInfoFilledIn=" + this.ownerInfoFilledIn + ")";
    }
}
