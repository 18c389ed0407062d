/*
 * Wraps one untyped value as a store State. withValue returns a fresh instance rather than
 * changing this one, and equals and hashCode follow the value, so an equal value gives an equal
 * state.
 */
package com.privalio.state;

import kotlin.jvm.internal.Intrinsics;
import store.core.State;

/**
 * The single dashboard value that DashboardValueAction sets.
 */
public final class DashboardState implements State {

    /**
     * Any object or null; callers must cast it themselves when reading it back.
     */
    private final Object value;

    public DashboardState(Object value) {
        this.value = value;
    }

    public final Object getValue() {
        return value;
    }

    /**
     * A new state holding the given value; this one is left as it is.
     */
    public final DashboardState withValue(Object value) {
        return new DashboardState(value);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof DashboardState))
            return false;
        DashboardState state = (DashboardState) other;
        if (!Intrinsics.areEqual(value, state.value))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A null value hashes to 0, so the starting state has hash 0.
        int result = (value != null ? value.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DashboardState(value=" + value + ")";
    }
}
