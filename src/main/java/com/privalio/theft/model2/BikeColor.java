/*
 * Mutable value holder for one color choice: a non-null hex string, a non-null color string, two
 * int fields, and a selected flag that setSelected can flip after construction. equals, hashCode
 * and toString cover all five fields, so two instances are equal only when their selected flags
 * also match.
 */
package com.privalio.theft.model2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BikeColor {

    private String hexColor;
    private int colorCode;
    private int colorName;

    private String colorString;
    private boolean selected;

    /**
     * Throws on a null hexColor or colorString before any field is assigned; the int fields are
     * stored as given, with no range check.
     */
    public BikeColor(String hexColor, int colorCode, int colorName, String colorString, boolean selected) {
        Intrinsics.checkNotNullParameter(hexColor, "hexColor");
        Intrinsics.checkNotNullParameter(colorString, "colorString");
        this.hexColor = hexColor;
        this.colorCode = colorCode;
        this.colorName = colorName;
        this.colorString = colorString;
        this.selected = selected;
    }

    // Applies the default value for every argument flagged in mask.
    public BikeColor(String hexColor, int colorCode, int colorName, String colorString, boolean selected, int mask, DefaultConstructorMarker marker) {
        // Only bit 0x10 is read, and it forces selected to false. For example, mask 0x10 with
        // selected true still builds an unselected color, while hexColor, colorCode, colorName and
        // colorString always pass through unchanged.
        this(hexColor, colorCode, colorName, colorString, (mask & 0x10) != 0 ? false : selected);
    }

    public final String getHexColor() {
        return hexColor;
    }

    public final int getColorCode() {
        return colorCode;
    }

    public final int getColorName() {
        return colorName;
    }

    public final String getColorString() {
        return colorString;
    }

    public final boolean isSelected() {
        return selected;
    }

    /**
     * Because selected is part of equals and hashCode, flipping it on an instance already held in
     * a hash-based collection changes its hash and can leave it unfindable there.
     */
    public final void setSelected(boolean z) {
        this.selected = z;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BikeColor)) return false;

        BikeColor bikeColor = (BikeColor) other;

        if (!Intrinsics.areEqual(this.hexColor, bikeColor.hexColor)) return false;
        if (this.colorCode != bikeColor.colorCode) return false;
        if (this.colorName != bikeColor.colorName) return false;
        if (!Intrinsics.areEqual(this.colorString, bikeColor.colorString)) return false;
        if (this.selected != bikeColor.selected) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Fields are combined in declaration order with a multiplier of 31, and the flag adds 1 or
        // 0 last, so two colors that differ only in selected differ by exactly 1 in hash.
        int result = hexColor.hashCode();
        result = 31 * result + Integer.valueOf(this.colorCode).hashCode();
        result = 31 * result + Integer.valueOf(this.colorName).hashCode();
        result = 31 * result + this.colorString.hashCode();
        result = 31 * result + (this.selected ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "BikeColor(hexColor=" + this.hexColor + ", colorCode=" + this.colorCode + ", colorName=" + this.colorName + ", colorString=" + this.colorString + ", selected=" + this.selected + ")";
    }
}
