/*
 * Mutable holder that pairs a dashboard model with an int mode. The Companion factories build the
 * two preset states: mode 1 with no model, and mode 2 carrying the given model.
 */
package com.privalio.statistics.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class StatisticDashboardState {
    private StatisticDashboardModel model;
    /**
     * Stays 0 for a state built directly with new, which differs from the 1 and 2 that the
     * factories set.
     */
    private int mode;

    public final StatisticDashboardModel getModel() {
        return this.model;
    }

    public final int getMode() {
        return this.mode;
    }

    public final void setModel(StatisticDashboardModel model) {
        this.model = model;
    }

    public final void setMode(int mode) {
        this.mode = mode;
    }

    public static final class Companion {
        private Companion() {
        }

        public final StatisticDashboardState createLoading() {
            StatisticDashboardState state = new StatisticDashboardState();

            state.setMode(1);

            return state;
        }

        public final StatisticDashboardState createLoaded(StatisticDashboardModel row) {
            StatisticDashboardState item = new StatisticDashboardState();

            item.setModel(row);
            item.setMode(2);

            return item;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * One Companion instance is created eagerly when the class loads; the marker-taking
     * constructor only delegates to the private no-argument one.
     */
    public static final Companion Companion = new StatisticDashboardState.Companion((DefaultConstructorMarker) null);
}
