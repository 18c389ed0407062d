package com.privalio.bike.contract;

import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.CTBatteryStatisticsModel;
import com.privalio.ctkit.sdk.data.CTCurrentBatteryStateModel;

import java.util.List;

/**
 * Receives battery results; unlike the other callbacks, failures arrive as an integer status code,
 * not a Throwable.
 */
public interface BatteryCallbacks {
    void onBatteryStatisticsLoaded(List<CTBatteryStatisticsModel> statistics);

    void onBatteryPercentage(int percentage);

    void onBatteryRange(int range);

    void onBikeBatteryLoaded(Bike bike);

    void onCurrentBatteryState(CTCurrentBatteryStateModel ctCurrentBatteryStateModel);

    void onBatteryError(int statusCode);
}
