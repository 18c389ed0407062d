/*
 * Holds one immutable view of the product-types load for a bike: two flags, the CTProductTypeModel
 * list and the last Throwable. copy builds a new state from four explicit values. copy$default
 * lets a caller change only some fields by passing a mask whose set bits keep the current ones.
 * getProducts, getItems and getProductTypes all return the same list, and isEmpty depends on the
 * loading flag alone.
 */
package com.privalio.state;

import com.privalio.ctkit.sdk.data.CTProductTypeModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import store.core.State;

/**
 * Immutable snapshot of the product types offered for a bike: flags, the product types and the
 * last error.
 */
public final class BikeSubscriptionState implements State {

    private final boolean loading;
    private final boolean loaded;
    private final List<CTProductTypeModel> productTypes;
    private final Throwable error;

    public BikeSubscriptionState(boolean loading, boolean loaded, List<CTProductTypeModel> productTypes, Throwable error) {
        this.loading = loading;
        this.loaded = loaded;
        this.productTypes = productTypes;
        this.error = error;
    }

    public final BikeSubscriptionState copy(boolean loading, boolean loaded, List<CTProductTypeModel> productTypes, Throwable error) {
        return new BikeSubscriptionState(loading, loaded, productTypes, error);
    }

    /**
     * Each set bit in mask keeps the current value of the matching field (bit 0 is the first
     * field) instead of the given one.
     */
    public static BikeSubscriptionState copy$default(BikeSubscriptionState state, boolean loading, boolean loaded, List<CTProductTypeModel> productTypes, Throwable error, int mask, Object marker) {
        // Mask bits map 1 to loading, 2 to loaded, 4 to productTypes and 8 to error. With mask 13
        // (1+4+8) only loaded takes the given value, so a call that marks the load finished keeps
        // the current list and error.
        return state.copy((mask & 1) != 0 ? state.loading : loading,
                (mask & 2) != 0 ? state.loaded : loaded,
                (mask & 4) != 0 ? state.productTypes : productTypes,
                (mask & 8) != 0 ? state.error : error);
    }

    public final boolean isLoading() {
        return loading;
    }

    public final boolean isLoaded() {
        return loaded;
    }

    public final List<CTProductTypeModel> getProductTypes() {
        return productTypes;
    }

    public final Throwable getError() {
        return error;
    }

    /**
     * The product types, under the name some callers use.
     */
    public final List<CTProductTypeModel> getProducts() {
        return productTypes;
    }

    /**
     * The product types, under the name some callers use.
     */
    public final List<CTProductTypeModel> getItems() {
        return productTypes;
    }

    /**
     * True when no product-type load is pending (the callers wait for this before moving on, for
     * bikes with and without products alike).
     */
    public final boolean isEmpty() {
        // Ignores the list and the loaded flag. A state with loading false and an empty list
        // returns true, and one with loading true and products present returns false.
        return !loading;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof BikeSubscriptionState))
            return false;
        BikeSubscriptionState state = (BikeSubscriptionState) other;
        if (loading != state.loading)
            return false;
        if (loaded != state.loaded)
            return false;
        // Lists compare by content in order, so a reload that returns equal product types yields
        // an equal state.
        if (!Intrinsics.areEqual(productTypes, state.productTypes))
            return false;
        if (!Intrinsics.areEqual(error, state.error))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = (loading ? 1 : 0);
        result = result * 31 + (loaded ? 1 : 0);
        result = result * 31 + (productTypes != null ? productTypes.hashCode() : 0);
        result = result * 31 + (error != null ? error.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "BikeSubscriptionState(loading=" + loading + ", loaded=" + loaded + ", productTypes=" + productTypes + ", error=" + error + ")";
    }
}
