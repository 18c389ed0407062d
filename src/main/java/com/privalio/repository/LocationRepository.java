/*
 * Fetches a bike's reported locations for a time range. It also provides encodeDate, which
 * BatteryStatsRepository uses as well, so all range calls share one date format and escaping.
 */
package com.privalio.repository;

import com.privalio.api.LocationService;
import com.privalio.ctkit.sdk.data.Location;
import com.privalio.services.RestService;

import io.reactivex.Observable;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class LocationRepository implements LocationService {

    /**
     * The location call takes its bounds already encoded, so the offset's "+" is sent as %2B.
     */
    static String encodeDate(Date date) {
        // Uses the device's default time zone. Locale.US keeps the digits ASCII. Z gives an offset
        // such as +0100.
        String formatted = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(date);
        try {
            // Example: "12:30:00+0100" becomes "12%3A30%3A00%2B0100". UTF-8 is always supported,
            // so the catch only satisfies the checked exception.
            return URLEncoder.encode(formatted, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The locations the bike reported between from and till.
     */
    @Override
    public Observable<List<Location>> fetchLocations(int id, Date from, Date till) {
        return RestService.configurator.getCalls().fetchWithBikeId(id, encodeDate(from), encodeDate(till));
    }
}
