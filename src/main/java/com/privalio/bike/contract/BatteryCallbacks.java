package com.privalio.bike.contract;

import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.CTBatteryStatisticsModel;
import com.privalio.ctkit.sdk.data.CTCurrentBatteryStateModel;

import java.util.List;

/**
 * Battery details screen. The three durations (range, status and charge) are in seconds.
 */
public interface BatteryCallbacks {
    void showBatteryDetails(List<CTBatteryStatisticsModel> statistics);

    void updateRange(int time);

    void updateStatus(int time);

    void showBike(Bike bike);

    void showBatteryState(CTCurrentBatteryStateModel ctCurrentBatteryStateModel);

    void showCharge(int time);
}
