/*
 * Folds driving report actions into a WeeklyReportState holding four reports: global and user,
 * overall and daily. Loading keeps all four and clears the error, and the loaded action replaces
 * all four at once. An error keeps them and stores its payload. Other actions return the given
 * state.
 */
package com.privalio.reducer;

import com.privalio.core.actions.DrivingReportErrorAction;
import com.privalio.core.actions.DrivingReportLoadedAction;
import com.privalio.core.actions.DrivingReportLoadingAction;
import com.privalio.state.DialogSection;
import com.privalio.state.WeeklyReportState;

import org.rekotlin.Action;

/**
 * Reducer for the driving report.
 */
public final class ScanReducer {

    public static WeeklyReportState reduce(Action action, WeeklyReportState state) {
        if (state == null) {
            // A null state starts from DialogSection.create().
            state = DialogSection.create();
        }
        if (action instanceof DrivingReportLoadingAction) {
            state = state.copy(true, false, state.getGlobalReport(), state.getUserReport(), state.getDailyGlobalReport(),
                    state.getDailyUserReport(), null);
        } else if (action instanceof DrivingReportLoadedAction) {
            DrivingReportLoadedAction loaded = (DrivingReportLoadedAction) action;
            // All four reports come from one action, so a loaded state never mixes reports from
            // two loads.
            state = state.copy(false, true, loaded.getGlobalReport(), loaded.getUserReport(), loaded.getDailyGlobalReport(),
                    loaded.getDailyUserReport(), null);
        } else if (action instanceof DrivingReportErrorAction) {
            state = state.copy(false, false, state.getGlobalReport(), state.getUserReport(), state.getDailyGlobalReport(),
                    state.getDailyUserReport(), ((DrivingReportErrorAction) action).getPayload());
        }
        return state;
    }
}
