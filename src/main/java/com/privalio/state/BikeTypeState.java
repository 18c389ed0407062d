/*
 * Holds one immutable view of the bike-type load: two flags, the BikeType and the last Throwable.
 * copy makes a new state from all four values, and copy$default does the same but uses a bit mask
 * to keep chosen current fields. isSelected combines the loaded flag with a non-null type. equals
 * and hashCode are value-based over the four fields.
 */
package com.privalio.state;

import com.privalio.ctkit.sdk.data.BikeType;

import kotlin.jvm.internal.Intrinsics;
import store.core.State;

/**
 * Immutable snapshot of loading the bike type: the two flags, the loaded type and the last error.
 */
public final class BikeTypeState implements State {

    private final boolean loading;
    private final boolean loaded;
    private final BikeType bikeType;
    private final Throwable error;

    public BikeTypeState(boolean loading, boolean loaded, BikeType bikeType, Throwable error) {
        this.loading = loading;
        this.loaded = loaded;
        this.bikeType = bikeType;
        this.error = error;
    }

    public final BikeTypeState copy(boolean loading, boolean loaded, BikeType bikeType, Throwable error) {
        return new BikeTypeState(loading, loaded, bikeType, error);
    }

    /**
     * Each set bit in mask keeps the current value of the matching field (bit 0 is the first
     * field) instead of the given one.
     */
    public static BikeTypeState copy$default(BikeTypeState state, boolean loading, boolean loaded, BikeType bikeType, Throwable error, int mask, Object marker) {
        // Bits 1, 2, 4 and 8 stand for loading, loaded, bikeType and error. Mask 3 keeps both
        // flags and takes the given type and error, while mask 0 uses every given value.
        return state.copy((mask & 1) != 0 ? state.loading : loading,
                (mask & 2) != 0 ? state.loaded : loaded,
                (mask & 4) != 0 ? state.bikeType : bikeType,
                (mask & 8) != 0 ? state.error : error);
    }

    public final boolean isLoading() {
        return loading;
    }

    public final boolean isLoaded() {
        return loaded;
    }

    public final BikeType getBikeType() {
        return bikeType;
    }

    public final Throwable getError() {
        return error;
    }

    /**
     * True once a bike type has been loaded.
     */
    public final boolean isSelected() {
        // Needs both parts: loaded true with a null type returns false, and so does a type still
        // present with loaded false.
        return loaded && bikeType != null;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof BikeTypeState))
            return false;
        BikeTypeState state = (BikeTypeState) other;
        if (loading != state.loading)
            return false;
        if (loaded != state.loaded)
            return false;
        // A null type on both sides counts as equal; otherwise the BikeType's own equals decides.
        if (!Intrinsics.areEqual(bikeType, state.bikeType))
            return false;
        if (!Intrinsics.areEqual(error, state.error))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = (loading ? 1 : 0);
        result = result * 31 + (loaded ? 1 : 0);
        result = result * 31 + (bikeType != null ? bikeType.hashCode() : 0);
        result = result * 31 + (error != null ? error.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "BikeTypeState(loading=" + loading + ", loaded=" + loaded + ", bikeType=" + bikeType + ", error=" + error + ")";
    }
}
