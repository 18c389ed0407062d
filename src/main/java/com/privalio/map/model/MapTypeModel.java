/*
 * Holds one map type choice, made of its name and image resource, together with a mutable selected
 * flag.
 */
package com.privalio.map.model;

import kotlin.jvm.internal.Intrinsics;

public final class MapTypeModel {
    private final String mapType;
    private final int mapTypeImageRes;
    private boolean selected;

    public MapTypeModel(String mapType, int mapTypeImageRes) {
        Intrinsics.checkNotNullParameter(mapType, "mapType");
        this.mapType = mapType;
        this.mapTypeImageRes = mapTypeImageRes;
    }

    /**
     * Equality uses only mapType and mapTypeImageRes. Two models that differ only in selection are
     * therefore equal and collide in hash-based sets and maps.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MapTypeModel)) {
            return false;
        }
        MapTypeModel mapTypeModel = (MapTypeModel) other;
        return Intrinsics.areEqual(this.mapType, mapTypeModel.mapType) && this.mapTypeImageRes == mapTypeModel.mapTypeImageRes;
    }

    
    public final String getMapType() {
        return this.mapType;
    }

    public final int getMapTypeImageRes() {
        return this.mapTypeImageRes;
    }

    @Override
    public int hashCode() {
        // Example: a mapType hash of 100 and an image resource of 7 give 100 * 31 + 7 = 3107.
        // Larger values wrap as ordinary int arithmetic.
        return (this.mapType.hashCode() * 31) + this.mapTypeImageRes;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        // selected is left out here, as it is in equals.
        return "MapTypeModel(mapType=" + this.mapType + ", mapTypeImageRes=" + this.mapTypeImageRes + ')';
    }
}
