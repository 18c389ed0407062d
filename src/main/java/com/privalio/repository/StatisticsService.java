/*
 * Requests a bike's statistics for a period between two dates. The dates are formatted as ISO-like
 * strings with a numeric zone offset, and the device's time zone ID is sent with them.
 */
package com.privalio.repository;

import com.privalio.services.RestService;
import com.privalio.model.enums.StatsPeriod;
import com.privalio.ctkit.sdk.data.Statistic;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;

public final class StatisticsService {

    private final String formatDate(Date date) {
        // The Z pattern gives a numeric offset; a zone one hour east of UTC, for example, ends in
        // "+0100". Locale.US keeps the digits in ASCII.
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(date);
    }

    public final Observable<List<Statistic>> fetchStatistics(int bikeId, StatsPeriod type, Date from, Date till) {
        String id = TimeZone.getDefault().getID();
        // Asia/Calcutta is the legacy ID of Asia/Kolkata
        String timezone = Intrinsics.areEqual(id, "Asia/Calcutta") ? "Asia/Kolkata" : id;
        // The request uses the period's wire value, both formatted bounds and the normalised zone
        // ID.
        return RestService.configurator.getCalls().fetchStatisticsWithBikeId(
                bikeId,
                type.getValue(),
                formatDate(from),
                formatDate(till),
                timezone
        );
    }
}
