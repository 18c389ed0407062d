/*
 * Turns battery actions into a battery state holding loading and loaded flags, a statistics list,
 * the current battery state, seconds charging, seconds in ride, seconds idle and an error. A
 * history request marks loading, and a loaded history fills gaps in the battery percentages and
 * totals the time figures. A current-state result replaces only the current state, a failure
 * records the error, and a reset returns the defaults. Field order for copy$default is loading,
 * loaded, statistics, current, charging, in ride, idle, error, followed by the mask.
 */
package com.privalio.reducer;

import com.privalio.ctkit.sdk.data.CTBatteryStatisticsModel;
import com.privalio.ctkit.sdk.data.CTCurrentBatteryStateModel;
import com.privalio.actions.BatteryHistoryFailed;
import com.privalio.actions.BatteryHistoryLoaded;
import com.privalio.actions.BatteryHistoryRequest;
import com.privalio.redux.actions.BatteryResetAction;
import com.privalio.actions.BatteryStateLoaded;
import com.privalio.state.BatteryState;
import com.privalio.state.BikeBatteryStateDefaults;

import java.util.ArrayList;
import java.util.List;

import org.rekotlin.Action;

/**
 * Reducer for the battery history and the current battery state.
 */
public final class BatteryStatisticsReducer {

    /**
     * Reducer for the battery history and the current battery state.
     * The mask passed to copy$default marks the fields that keep their current value.
     */
    public static BatteryState reduce(Action action, BatteryState state) {
        int charging;
        int inRide;
        int charged;
        CTCurrentBatteryStateModel current;
        int pos;
        int idle;
        List<CTBatteryStatisticsModel> statistics;
        int orDefault;
        Throwable error;
        Integer batteryPercentage = null;
        if (state == null) {
            state = BikeBatteryStateDefaults.create();
        }

        if (action instanceof BatteryHistoryRequest) {
            current = null;
            inRide = 0;
            statistics = null;
            pos = 0;
            idle = 0;
            error = null;
            // Mask 124 sets bits 2 to 6, so statistics, the current state and the three second
            // counts keep their values; only the two flags change and the error is cleared.
            state = BatteryState.copy$default(state, true, false, statistics, current, pos, inRide, idle, error, 124, null);
        } else if (action instanceof BatteryHistoryLoaded) {
            List<CTBatteryStatisticsModel> filteredHistory = new ArrayList<>();
            List<CTBatteryStatisticsModel> payload = ((BatteryHistoryLoaded) action).getPayload();
            // first entry that carries a battery percentage
            for (CTBatteryStatisticsModel element : payload) {
                // The loop stops at the first entry with a non-null percentage; if no entry has
                // one, batteryPercentage ends as null.
                if (element.getBatteryPercentage() != null) {
                    batteryPercentage = element.getBatteryPercentage();
                }
                else {
                    batteryPercentage = null;
                }
                if (batteryPercentage != null) {
                    break;
                }
            }
            Integer lastBatteryPercentage = batteryPercentage;
            // That first known percentage seeds the fill value, so leading entries without one
            // take it; with no percentage anywhere the fill is 0.
            orDefault = (lastBatteryPercentage != null) ? lastBatteryPercentage : 0;
            charged = 0;
            charging = 0;
            for (CTBatteryStatisticsModel model : payload) {
                // charging sums the charging seconds, while charged sums the in-ride seconds.
                charging += model.getSecondsCharging();
                charged += model.getSecondsInRide();
                // entries without a percentage take over the last known one
                if (model.getBatteryPercentage() == null) {
                    // The payload's own model is also changed in place, not only the copy added
                    // below.
                    model.setBatteryPercentage(orDefault);
                } else {
                    orDefault = model.getBatteryPercentage().intValue();
                }
                // Example: percentages null, 40, null, 30 become 40, 40, 40, 30.
                filteredHistory.add(new CTBatteryStatisticsModel(model.getDate(), orDefault, model.getCharging(), model.getSecondsInRide(), model.getSecondsCharging()));
            }
            // Rounds the ride seconds down to a whole minute, for example 130 becomes 120.
            inRide = (charged - (charged % 60));
            // Counts 15 minutes per history entry, in seconds, minus ride time; 4 entries with 120
            // ride seconds give 3600 - 120 = 3480.
            idle = (15 * ((BatteryHistoryLoaded)action).getPayload().size() * 60) - inRide;
            statistics = filteredHistory;
            current = state.getCurrentState();
            // Mask 128 keeps the existing error, so the null passed for it has no effect.
            state = BatteryState.copy$default(state, false, true, statistics, current, charging, inRide, idle, (Throwable)null, 128, null);
        } else if (action instanceof BatteryStateLoaded) {
            statistics = state.getStatistics();
            orDefault = state.getSecondsCharging();
            charged = state.getSecondsInRide();
            inRide = state.getSecondsIdle();
            current = ((BatteryStateLoaded)action).getPayload();
            // The variables are reused with shifted meanings: orDefault carries charging seconds,
            // charged carries in-ride seconds and inRide carries idle seconds, so every field
            // except the current state is passed back unchanged.
            state = BatteryState.copy$default(state, false, true, statistics, current, orDefault, charged, inRide, (Throwable)null, 128, (Object)null);
        } else if (action instanceof BatteryHistoryFailed) {
            statistics = null;
            current = null;
            charging = 0;
            inRide = 0;
            charged = 0;
            error = ((BatteryHistoryFailed)action).getPayload();
            // With mask 124, the nulls and zeros given for statistics, current state and seconds
            // are ignored; only the flags and the error change.
            state = BatteryState.copy$default(state, false, false, statistics, current, charging, inRide, charged, error, 124, (Object)null);
        } else if (action instanceof BatteryResetAction) {
            state = BikeBatteryStateDefaults.create();
        }
        return state;
    }
}
