/*
 * Reads a bike's battery history over a time range and its current battery state from the REST
 * calls. The range bounds are encoded with LocationRepository.encodeDate, so battery and location
 * calls format and escape dates the same way.
 */
package com.privalio.repository;

import com.privalio.ctkit.sdk.data.CTBatteryStatisticsModel;
import com.privalio.ctkit.sdk.data.CTCurrentBatteryStateModel;
import com.privalio.services.RestService;

import io.reactivex.Observable;

import java.util.Date;
import java.util.List;

public final class BatteryStatsRepository {

    /**
     * The battery readings of the bike between from and till.
     */
    public final Observable<List<CTBatteryStatisticsModel>> fetchBatteryStats(int bikeId, Date from, Date till) {
        // from and till are each formatted in the device's time zone and URL-encoded before they
        // reach the call.
        return RestService.configurator.getCalls().fetchBatteryStats(bikeId,
                LocationRepository.encodeDate(from), LocationRepository.encodeDate(till));
    }

    public final Observable<CTCurrentBatteryStateModel> fetchCurrentBatteryState(int bikeId) {
        // Emits the server's current battery model unchanged.
        return RestService.configurator.getCalls().fetchCurrentBatteryState(bikeId);
    }

    /**
     * Same request as fetchCurrentBatteryState.
     */
    public final Observable<CTCurrentBatteryStateModel> fetchCurrentBatteryState2(int bikeId) {
        return fetchCurrentBatteryState(bikeId);
    }
}
