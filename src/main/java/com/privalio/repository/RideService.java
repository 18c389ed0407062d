/*
 * Wraps ride calls: create, delete, paginated fetch, single fetch and patches. It also builds a
 * localisable name key from a ride's start time, combining the weekday with a time-of-day bucket.
 */
package com.privalio.repository;

import com.privalio.services.RestService;
import com.privalio.ctkit.sdk.data.ActiveState;
import com.privalio.ctkit.sdk.data.Ride;
import com.privalio.ctkit.sdk.data.pagination.Envelope;

import io.reactivex.Observable;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kotlin.ranges.IntRange;

import org.joda.time.DateTime;

public final class RideService {

    /**
     * Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes the
     * array. The weekday is taken in the device's default time zone.
     */
    private final String dayOfWeek(Date date) {
        Calendar cal;
        String[] dayOfWeeks = {
                "sunday",
                "monday",
                "tuesday",
                "wednesday",
                "thursday",
                "friday",
                "saturday"
        };

        if (date == null) return "unknown";
        cal = Calendar.getInstance();
        cal.setTime(date);
        return dayOfWeeks[cal.get(Calendar.DAY_OF_WEEK) - 1];
    }

    private final String timeOfDay(DateTime date) {
        // Hours map to buckets: 0–5 night, 6–11 morning, 12–17 afternoon, 18–23 evening. For
        // example, hour 14 gives "afternoon". A null date falls through to "day".
        Integer hour = date == null ? null : date.getHourOfDay();
        return hour != null && new IntRange(0, 5).contains(hour) ? "night" :
        hour != null && new IntRange(6, 11).contains(hour) ? "morning" :
        hour != null && new IntRange(12, 17).contains(hour) ? "afternoon" :
        hour != null && new IntRange(18, 23).contains(hour) ? "evening" :
        "day";
    }

    private static final Integer returnId(int id, Ride it) {
        return id;
    }

    public final Observable<Ride> createRide2(int bikeId, Date startDate, Date endDate,
                                         String name, String type) {
        // The bike id is set on the body and also passed as the path argument.
        Ride ride = new Ride();
        ride.setBikeId(bikeId);
        ride.setStartDate(startDate);
        ride.setEndDate(endDate);
        ride.setName(name);
        ride.setRideType(type);
        return RestService.configurator.getCalls().createRide(bikeId, ride);
    }

    public final Observable<Integer> deleteRide2(int id) {
        // ActiveState(2) is sent to the delete call. The response ride is replaced by the
        // requested id, so subscribers receive the id they passed in.
        return RestService.configurator.getCalls().deleteRide(id,
                new ActiveState(2)).map((Ride it) -> returnId(id, it));
    }

    /**
     * Sorted by start_date descending, so each page lists newest rides first.
     */
    public final Observable<Envelope<List<Ride>>> fetchRidesPage(int bikeId, int page, int pageSize) {
        // pages are 1-based, the API takes an offset
        return RestService.configurator.getCalls().fetchAllRidesPaginated(bikeId,
                (page - 1) * pageSize, pageSize,
                new String[]{"start_date;desc"});
    }

    public final Observable<Ride> fetchRide(int rideId) {
        return RestService.configurator.getCalls().fetchRideWithId(rideId);
    }

    /**
     * Builds the ride name key for a ride
     * @param ride ride whose start date is used
     * @return ride name key
     */
    public final String buildRideName(Ride ride) {
        // Example: a Monday 07:30 start gives "ride_name_monday_morning". If the start date is
        // null, the weekday becomes "unknown", while Joda's DateTime treats null as the current
        // time.
        return "ride_name_"
                + dayOfWeek(ride.getStartDate())
                + "_"
                + timeOfDay(new DateTime(ride.getStartDate()));
    }

    public final Observable<Ride> patchRide2(Ride ride) {
        return RestService.configurator.getCalls().patchRide(ride.getId(), ride);
    }

    public final Observable<Ride> patchPhoneRide2(int bikeId, Ride ride) {
        // Unlike patchRide2, this variant also takes the bike id as a path argument.
        return RestService.configurator.getCalls().patchPhoneRide(bikeId,
                ride.getId(), ride);
    }
}
