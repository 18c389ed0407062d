/*
 * Reduces chart actions into a chart detail state through copy$default. Reload and date selection
 * only set loading, and an interval change also stores the new interval. A view-state result
 * stores its dates, statistics, and charging and driving series, along with merged lists built
 * from them and the current period.
 */
package com.privalio.reducer;

import com.privalio.actions.IntervalChangedEvent;
import com.privalio.actions.ReloadAction;
import com.privalio.actions.SelectDateAction;
import com.privalio.actions.ViewStateAction;
import com.privalio.state.BikeDashboardStateDefaults;
import com.privalio.state.ChartDetailState;

import java.util.List;

import org.rekotlin.Action;
import kotlin.collections.CollectionsKt;

/**
 * reducer for statistic processing.
 */
public final class StatisticReducer {

    /**
     * reducer for statistic processing.
     * The mask passed to copy$default marks the fields that keep their current value.
     */
    public static ChartDetailState reduce(Action action, ChartDetailState state) {
        if (state == null) {
            state = BikeDashboardStateDefaults.create();
        }

        if (action instanceof ReloadAction) {
            // 8188 sets every mask bit from 2 to 12, so only the two flags change.
            return  (ChartDetailState.copy$default(state, true, false, null, null, null, null, null, null, null,null, null, null, null, 8188, null));
        } else if (action instanceof SelectDateAction) {
            // Selecting a date resets the flags exactly as a reload does, leaving the data for the
            // next result.
            return  (ChartDetailState.copy$default(state, true, false, null, null, null, null, null, null, null,null, null, null, null, 8188, null));
        } else if (action instanceof IntervalChangedEvent) {
            // 8184 leaves bit 2 clear as well, so the interval payload is written to the third
            // field while all later fields are kept.
            return  (ChartDetailState.copy$default(state, true, false, ((IntervalChangedEvent)action).getPayload(), null, null, null, null, null, null,null, null, null, null, 8184, null));
        } else if (action instanceof ViewStateAction) {
            ViewStateAction viewStateAction = (ViewStateAction)action;
            // CollectionsKt.plus returns a new list holding the series followed by the statistics
            // of the current state's period.
            List chargingMerged = CollectionsKt.plus(viewStateAction.getState().getChargingStats(), state.getPeriod().getStatistics());
            List drivingMerged = CollectionsKt.plus(viewStateAction.getState().getDrivingStats(), state.getPeriod().getStatistics());
            // Mask 12 keeps only the third and fourth fields; every other field is written,
            // including the last, which is cleared to null.
            return (ChartDetailState.copy$default(state, false, true, null, null, viewStateAction.getState().getDate(), viewStateAction.getState().getEndDate(), viewStateAction.getState().getStartDate(), viewStateAction.getState().getStatistics(), viewStateAction.getState().getChargingStats(), viewStateAction.getState().getDrivingStats(), chargingMerged, drivingMerged, null, 12, null));
        }
        return state;
    }

}
