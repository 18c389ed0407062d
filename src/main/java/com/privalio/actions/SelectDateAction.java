/*
 * Immutable action carrying one boolean: true steps the chart forward one interval, false steps it
 * back.
 */
package com.privalio.actions;

import org.rekotlin.Action;

/**
 * Moves the chart one interval forward or back.
 */
public final class SelectDateAction implements Action {

    private final boolean forward;

    public SelectDateAction(boolean forward) {
        this.forward = forward;
    }

    public final boolean isForward() {
        return this.forward;
    }
}
