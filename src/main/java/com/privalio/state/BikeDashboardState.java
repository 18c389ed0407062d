/*
 * Groups three independently loaded slices into one store State, so the dashboard can observe them
 * as a single value. The constructor only stores references. equals, hashCode and toString are
 * value-based over the three slices in declaration order, so two dashboards built from equal
 * slices compare equal and hash alike.
 */
package com.privalio.state;

import kotlin.jvm.internal.Intrinsics;
import store.core.State;

/**
 * The three slices the bike dashboard shows together: bike state, features and dealers.
 */
public final class BikeDashboardState implements State {

    private final BikeStateState bikeStateState;
    private final BikeFeaturesState bikeFeaturesState;
    private final DealerListState dealerListState;

    public BikeDashboardState(BikeStateState bikeStateState, BikeFeaturesState bikeFeaturesState, DealerListState dealerListState) {
        this.bikeStateState = bikeStateState;
        this.bikeFeaturesState = bikeFeaturesState;
        this.dealerListState = dealerListState;
    }

    public final BikeStateState getBikeStateState() {
        return bikeStateState;
    }

    public final BikeFeaturesState getBikeFeaturesState() {
        return bikeFeaturesState;
    }

    public final DealerListState getDealerListState() {
        return dealerListState;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof BikeDashboardState))
            return false;
        BikeDashboardState state = (BikeDashboardState) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first
        // argument, so a null slice is allowed.
        if (!Intrinsics.areEqual(bikeStateState, state.bikeStateState))
            return false;
        if (!Intrinsics.areEqual(bikeFeaturesState, state.bikeFeaturesState))
            return false;
        if (!Intrinsics.areEqual(dealerListState, state.dealerListState))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Each null slice adds 0, so with all three null the hash is 0; with slice hashes a, b and
        // c it is (a*31 + b)*31 + c.
        int result = (bikeStateState != null ? bikeStateState.hashCode() : 0);
        result = result * 31 + (bikeFeaturesState != null ? bikeFeaturesState.hashCode() : 0);
        result = result * 31 + (dealerListState != null ? dealerListState.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "BikeDashboardState(bikeStateState=" + bikeStateState + ", bikeFeaturesState=" + bikeFeaturesState + ", dealerListState=" + dealerListState + ")";
    }
}
