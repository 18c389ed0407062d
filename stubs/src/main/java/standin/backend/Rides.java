/*
 * Holds each bike's locations (kept in date order), its rides, any phone ride in progress and its
 * geofences in memory, and serves them through the routes that register adds to the server; the
 * public seed methods lock on the backend object before touching that shared state. A phone ride
 * opens at the first registerloc or registermeta call and becomes a ride at endride, whose
 * distance and speed, like those of posted rides, are computed from the locations stored between
 * its start and end. Adding a location that moves a bike across a geofence boundary sends an
 * activity to the bike's owner, and statistics, driving reports, battery history and geofence
 * counts are all derived from these stored rides, locations and bike states when requested.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import standin.backend.BackendServer.HttpError;
import standin.backend.BackendServer.Request;
import standin.backend.Bikes.BikeRec;

import static standin.backend.Backend.array;
import static standin.backend.Backend.bool;
import static standin.backend.Backend.dateOf;
import static standin.backend.Backend.format;
import static standin.backend.Backend.integer;
import static standin.backend.Backend.number;
import static standin.backend.Backend.o;
import static standin.backend.Backend.parse;
import static standin.backend.Backend.string;

/**
 * Locations, phone rides, rides and what is computed from them: statistics, driving reports,
 * battery history, geofences with their entries and exits. Distances are metres, speeds km/h.
 */
public final class Rides {

    private final Backend b;
    /** Per bike, oldest first. */
    private final Map<Integer, List<JsonObject>> locations = new HashMap<>();
    private final Map<Integer, JsonObject> rides = new LinkedHashMap<>();
    /** Per bike, the phone ride in progress: start, active_time, error_mask. */
    private final Map<Integer, JsonObject> open = new HashMap<>();
    private final Map<Integer, JsonObject> geofences = new LinkedHashMap<>();

    Rides(Backend backend) {
        this.b = backend;
    }

    void register(BackendServer s) {
        s.route("GET", "bike/{id}/location", r -> {
            int bike = b.bikes.access(r, r.intParam("id"), false).id;
            long from = range(r.query.get("from"), 0L);
            long till = range(r.query.get("till"), Long.MAX_VALUE);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject l : locations.getOrDefault(bike, List.of())) {
                if (dateOf(l, "date") >= from && dateOf(l, "date") <= till) {
                    list.add(l);
                }
            }
            return array(list);
        });
        s.route("POST", "bike/{id}/ride/phone/registerloc", r -> {
            BikeRec bike = b.bikes.access(r, r.intParam("id"), false);
            JsonObject ride = openRide(bike.id, b.userId(r));
            JsonObject loc = Backend.child(Backend.child(r.json(), "tracker"), "loc");
            JsonObject geo = Backend.child(loc, "geo");
            if (geo != null && geo.has("coordinates") && geo.get("coordinates").isJsonArray() && geo.getAsJsonArray("coordinates").size() >= 2) {
                JsonArray c = geo.getAsJsonArray("coordinates");
                addLocation(bike.id, c.get(1).getAsDouble(), c.get(0).getAsDouble(), b.millis(), integer(loc, "sp", 0));
                ride.addProperty("points", integer(ride, "points", 0) + 1);
            }
            return null;
        });
        s.route("POST", "bike/{id}/ride/phone/registermeta", r -> {
            BikeRec bike = b.bikes.access(r, r.intParam("id"), false);
            Backend.merge(openRide(bike.id, b.userId(r)), r.json(), "active_time", "error_mask");
            return null;
        });
        s.route("POST", "bike/{id}/ride/phone/endride", r -> {
            BikeRec bike = b.bikes.access(r, r.intParam("id"), false);
            JsonObject ride = openRide(bike.id, b.userId(r));
            Backend.merge(ride, r.json(), "active_time", "error_mask");
            open.remove(bike.id);
            JsonObject done = makeRide(bike, integer(ride, "user_id", 0), dateOf(ride, "start"), b.millis(),
                    ride.has("active_time") && !ride.get("active_time").isJsonNull() ? ride.get("active_time").getAsLong() : null);
            done.add("error_mask", ride.get("error_mask"));
            done.addProperty("ride_type", "phone");
            return done;
        });
        s.route("POST", "bike/{id}/ride", r -> {
            BikeRec bike = b.bikes.access(r, r.intParam("id"), false);
            JsonObject sent = r.json();
            Long start = parse(string(sent, "start_date"));
            Long end = parse(string(sent, "end_date"));
            if (start == null || end == null || end < start) {
                throw new HttpError(422, "start_date and end_date are required");
            }
            JsonObject ride = makeRide(bike, b.userId(r), start, end, null);
            Backend.merge(ride, sent, "name", "rating", "ride_type");
            return ride;
        });
        s.route("GET", "bike/{id}/ride", r -> {
            int bike = b.bikes.access(r, r.intParam("id"), false).id;
            List<JsonObject> list = new ArrayList<>(ridesOf(Set.of(bike)));
            if (!r.query.containsKey("offset") && !r.query.containsKey("limit")) {
                list.sort((x, y) -> Long.compare(dateOf(y, "start_date"), dateOf(x, "start_date")));
                return array(list);
            }
            return Backend.envelope(list, r, r.query.get("filter"), r.query.getOrDefault("order", "start_date;desc"));
        });
        s.route("GET", "bike/ride/{id}", r -> ride(r));
        s.route("PATCH", "bike/ride/{id}", this::patchRide);
        s.route("PATCH", "bike/{bikeId}/ride/{id}", this::patchRide);
        s.route("GET", "bike/{id}/ride/stats", r -> behaviour(r, Set.of(b.bikes.access(r, r.intParam("id"), false).id), false));
        s.route("GET", "bike/ride/stats", r -> {
            b.userId(r);
            Set<Integer> all = new LinkedHashSet<>();
            rides.values().forEach(x -> all.add(integer(x, "bike_id", 0)));
            return behaviour(r, all, true);
        });
        s.route("GET", "bike/{id}/stats", this::statistics);
        s.route("GET", "bike/{id}/battery", this::battery);
        s.route("POST", "bike/{id}/geofence", r -> {
            int bike = b.bikes.access(r, r.intParam("id"), true).id;
            JsonObject g = o("id", b.newId(), "bike_id", bike, "name", null, "boundaries", null, "radius", 0, "center", null);
            Backend.merge(g, r.json(), "name", "boundaries", "radius", "center");
            g.addProperty("active_state", 1);
            check(g);
            geofences.put(integer(g, "id", 0), g);
            return g;
        });
        s.route("GET", "bike/{id}/geofence", r -> {
            int bike = b.bikes.access(r, r.intParam("id"), false).id;
            List<JsonObject> list = new ArrayList<>();
            geofences.values().forEach(g -> {
                if (integer(g, "bike_id", 0) == bike) {
                    list.add(g);
                }
            });
            return array(list);
        });
        s.route("GET", "bike/geofence/{id}", r -> geofence(r, false));
        s.route("PATCH", "bike/geofence/{id}", r -> {
            JsonObject g = geofence(r, true);
            if (Backend.removal(r.json())) {
                geofences.remove(integer(g, "id", 0));
                g.addProperty("active_state", 2);
                return g;
            }
            JsonObject changed = g.deepCopy();
            Backend.merge(changed, r.json(), "name", "boundaries", "radius", "center");
            check(changed);
            Backend.merge(g, changed, "name", "boundaries", "radius", "center");
            return g;
        });
        s.route("GET", "bike/geofence/{id}/stats", r -> {
            JsonObject g = geofence(r, false);
            long from = range(r.query.get("from"), 0L);
            long till = range(r.query.get("till"), Long.MAX_VALUE);
            int[] counts = new int[4];
            Boolean was = null;
            for (JsonObject l : locations.getOrDefault(integer(g, "bike_id", 0), List.of())) {
                boolean in = inside(g, number(l, "lat"), number(l, "lon"));
                if (was != null && in != was) {
                    boolean within = dateOf(l, "date") >= from && dateOf(l, "date") <= till;
                    counts[in ? 0 : 2]++;
                    counts[in ? 1 : 3] += within ? 1 : 0;
                }
                was = in;
            }
            return o("entries_all_time", counts[0], "entries_in_timespan", counts[1],
                    "exits_all_time", counts[2], "exits_in_timespan", counts[3]);
        });
    }

    // ---- seed methods ----

    /** Records a location of the bike (as its tracker would report it). */
    public void addLocation(int bikeId, double lat, double lon, Date date, int speed) {
        synchronized (b) {
            addLocation(bikeId, lat, lon, date.getTime(), speed);
        }
    }

    /** Records a ride of the bike between the two dates, computed from the locations held; returns its id. */
    public int addRide(int bikeId, Date start, Date end) {
        synchronized (b) {
            BikeRec bike = b.bikes.bikes.get(bikeId);
            return integer(makeRide(bike, bike.owner(), start.getTime(), end.getTime(), null), "id", 0);
        }
    }

    /** Adds a round geofence to the bike; returns its id. */
    public int addGeofence(int bikeId, String name, double lat, double lon, int radius) {
        synchronized (b) {
            int id = b.newId();
            geofences.put(id, o("id", id, "bike_id", bikeId, "name", name, "boundaries", null, "radius", radius,
                    "center", o("lat", lat, "lon", lon), "active_state", 1));
            return id;
        }
    }

    /** The geofences of the bike as the backend holds them. */
    public List<JsonObject> geofencesOf(int bikeId) {
        synchronized (b) {
            List<JsonObject> list = new ArrayList<>();
            geofences.values().forEach(g -> {
                if (integer(g, "bike_id", 0) == bikeId) {
                    list.add(g);
                }
            });
            return list;
        }
    }

    /** The bike's last recorded location, or null. */
    public JsonObject lastLocationOf(int bikeId) {
        synchronized (b) {
            return lastLocation(bikeId);
        }
    }

    /** The ride as the backend holds it, or null. */
    public JsonObject getRide(int rideId) {
        synchronized (b) {
            return rides.get(rideId);
        }
    }

    /** The bike's rides, oldest first, as the server keeps them. */
    public List<JsonObject> rides(int bikeId) {
        synchronized (b) {
            return ridesOf(List.of(bikeId));
        }
    }

    /** Whether a phone ride of the bike is in progress. */
    public boolean phoneRideOpen(int bikeId) {
        synchronized (b) {
            return open.containsKey(bikeId);
        }
    }

    // ---- what other parts read ----

    boolean rideInProgress(int bikeId) {
        return open.containsKey(bikeId);
    }

    JsonObject lastLocation(int bikeId) {
        List<JsonObject> list = locations.get(bikeId);
        return list == null || list.isEmpty() ? null : list.get(list.size() - 1);
    }

    void forgetBike(int bikeId) {
        locations.remove(bikeId);
        open.remove(bikeId);
        rides.values().removeIf(x -> integer(x, "bike_id", 0) == bikeId);
        geofences.values().removeIf(x -> integer(x, "bike_id", 0) == bikeId);
    }

    // ---- locations and rides ----

    private void addLocation(int bikeId, double lat, double lon, long time, int speed) {
        List<JsonObject> list = locations.computeIfAbsent(bikeId, k -> new ArrayList<>());
        JsonObject l = o("id", "loc-" + b.newId(), "lat", lat, "lon", lon, "date", format(time), "speed", speed,
                "bike_id", bikeId, "is_moving", speed > 0);
        int at = list.size();
        while (at > 0 && dateOf(list.get(at - 1), "date") > time) {
            at--;
        }
        list.add(at, l);
        if (at == 0) {
            return;
        }
        JsonObject prev = list.get(at - 1);
        BikeRec bike = b.bikes.bikes.get(bikeId);
        for (JsonObject g : geofences.values()) {
            if (integer(g, "bike_id", 0) != bikeId) {
                continue;
            }
            boolean was = inside(g, number(prev, "lat"), number(prev, "lon"));
            boolean is = inside(g, lat, lon);
            if (was != is && bike != null && bike.owner() != 0) {
                b.services.activity(bike.owner(), is ? "activity_geofence_entered" : "activity_geofence_left",
                        Backend.strings(string(g, "name")), "activity_geofence_sub", Backend.strings(Bikes.name(bike)),
                        "content:geofence_alert?bike_id=" + bikeId);
            }
        }
    }

    private JsonObject openRide(int bikeId, int userId) {
        return open.computeIfAbsent(bikeId, k -> o("start", b.now(), "user_id", userId));
    }

    /** A ride from start to end, its distance and speed computed from the locations held. */
    private JsonObject makeRide(BikeRec bike, int userId, long start, long end, Long activeTime) {
        double metres = 0;
        JsonObject prev = null;
        for (JsonObject l : locations.getOrDefault(bike.id, List.of())) {
            long t = dateOf(l, "date");
            if (t >= start && t <= end) {
                if (prev != null) {
                    metres += distance(number(prev, "lat"), number(prev, "lon"), number(l, "lat"), number(l, "lon"));
                }
                prev = l;
            }
        }
        long seconds = activeTime != null && activeTime > 0 ? activeTime : (end - start) / 1000;
        int id = b.newId();
        JsonObject ride = o("id", id, "bike_id", bike.id, "user_id", userId, "name", null,
                "start_date", format(start), "end_date", format(end), "distance_traveled", Math.round(metres * 10) / 10.0,
                "average_speed", seconds > 0 ? Math.round(metres / seconds * 36) / 10.0 : 0.0,
                "calories", calories(metres), "active_time", seconds, "error_mask", null, "rating", null, "ride_type", null);
        rides.put(id, ride);
        if (bike.owner() != 0) {
            b.services.activity(bike.owner(), "activity_ride_ended", Backend.strings(Bikes.name(bike)), "activity_ride_ended_sub",
                    Backend.strings(String.format(java.util.Locale.US, "%.1f", metres / 1000), String.valueOf(seconds / 60)),
                    "content:ride_summary?bike_id=" + bike.id);
        }
        return ride;
    }

    private static int calories(double metres) {
        return (int) Math.round(metres / 1000 * 25);
    }

    private static int co2(double metres) {
        return (int) Math.round(metres / 1000 * 150);
    }

    private List<JsonObject> ridesOf(Collection<Integer> bikes) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject x : rides.values()) {
            if (bikes.contains(integer(x, "bike_id", 0))) {
                list.add(x);
            }
        }
        return list;
    }

    private JsonObject ride(Request r) throws HttpError {
        JsonObject ride = rides.get(r.intParam("id"));
        if (ride == null) {
            throw new HttpError(404, "no ride");
        }
        b.bikes.access(r, integer(ride, "bike_id", 0), false);
        return ride;
    }

    private Object patchRide(Request r) throws HttpError {
        JsonObject ride = ride(r);
        JsonObject sent = r.json();
        if (Backend.removal(sent)) {
            rides.remove(integer(ride, "id", 0));
            return ride;
        }
        Backend.merge(ride, sent, "name", "rating", "ride_type");
        return ride;
    }

    // ---- statistics ----

    private static long range(String s, long fallback) throws HttpError {
        Long t = parse(s);
        return t == null ? fallback : t;
    }

    private Object statistics(Request r) throws HttpError {
        int bike = b.bikes.access(r, r.intParam("id"), false).id;
        List<JsonObject> list = ridesOf(Set.of(bike));
        String type = r.query.get("type");
        String tz = r.query.get("tz");
        TimeZone zone = tz != null ? TimeZone.getTimeZone(tz) : Backend.zoneOf(r.query.get("from"));
        long from = range(r.query.get("from"), list.stream().mapToLong(x -> dateOf(x, "start_date")).min().orElse(b.millis()));
        long till = range(r.query.get("till"), b.millis());
        JsonArray out = new JsonArray();
        Calendar cal = Calendar.getInstance(zone);
        cal.setTimeInMillis(from);
        int unit = type == null ? -1 : switch (type) {
            case "hourly" -> Calendar.HOUR_OF_DAY;
            case "weekly" -> Calendar.WEEK_OF_YEAR;
            case "monthly" -> Calendar.MONTH;
            default -> Calendar.DAY_OF_MONTH;
        };
        if (unit != -1) {
            cal.set(Calendar.MILLISECOND, 0);
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MINUTE, 0);
            if (unit != Calendar.HOUR_OF_DAY) {
                cal.set(Calendar.HOUR_OF_DAY, 0);
            }
            if (unit == Calendar.WEEK_OF_YEAR) {
                cal.setFirstDayOfWeek(Calendar.MONDAY);
                cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            }
            if (unit == Calendar.MONTH) {
                cal.set(Calendar.DAY_OF_MONTH, 1);
            }
        }
        while (cal.getTimeInMillis() < till && out.size() < 5000) {
            long start = cal.getTimeInMillis();
            if (unit == -1) {
                cal.setTimeInMillis(till);
            } else {
                cal.add(unit, 1);
            }
            long end = cal.getTimeInMillis();
            double metres = 0;
            long seconds = 0;
            for (JsonObject x : list) {
                long t = dateOf(x, "start_date");
                if (t >= start && t < end && t >= from && t <= till) {
                    metres += number(x, "distance_traveled");
                    seconds += integer(x, "active_time", 0);
                }
            }
            out.add(o("from", format(start, zone), "till", format(end, zone), "distance", (int) Math.round(metres),
                    "average_speed", seconds > 0 ? (int) Math.round(metres / seconds * 3.6) : 0,
                    "calories", calories(metres), "co2", co2(metres)));
        }
        return out;
    }

    /** Driving report items: per time-of-day slot or weekday, or one total; global ones per bike on average. */
    private Object behaviour(Request r, Set<Integer> bikes, boolean average) throws HttpError {
        long from = range(r.query.get("from"), 0L);
        long till = range(r.query.get("till"), b.millis());
        TimeZone zone = Backend.zoneOf(r.query.get("from"));
        String grouping = r.query.get("grouping_type");
        List<String> groups = "time_of_day".equals(grouping) ? java.util.Arrays.asList("morning", "afternoon", "evening", "night")
                : "day_of_week".equals(grouping) ? java.util.Arrays.asList("0", "1", "2", "3", "4", "5", "6") : java.util.Arrays.asList((String) null);
        Map<String, double[]> sums = new LinkedHashMap<>();
        groups.forEach(g -> sums.put(g, new double[3]));
        Set<Integer> riding = new LinkedHashSet<>();
        for (JsonObject x : ridesOf(bikes)) {
            long t = dateOf(x, "start_date");
            if (t < from || t > till) {
                continue;
            }
            Calendar cal = Calendar.getInstance(zone);
            cal.setTimeInMillis(t);
            int hour = cal.get(Calendar.HOUR_OF_DAY);
            String group = grouping == null ? null : grouping.equals("day_of_week") ? String.valueOf(cal.get(Calendar.DAY_OF_WEEK) - 1)
                    : hour < 6 ? "night" : hour < 12 ? "morning" : hour < 18 ? "afternoon" : "evening";
            double[] sum = sums.get(groups.contains(group) ? group : groups.get(0));
            sum[0]++;
            sum[1] += number(x, "distance_traveled");
            sum[2] += integer(x, "active_time", 0);
            riding.add(integer(x, "bike_id", 0));
        }
        int n = average ? Math.max(1, riding.size()) : 1;
        JsonArray out = new JsonArray();
        sums.forEach((group, sum) -> out.add(o("calories", calories(sum[1]) / n, "speed", sum[2] > 0 ? (int) Math.round(sum[1] / sum[2] * 3.6) : 0,
                "carbon_dioxide", co2(sum[1]) / n, "num_rides", (int) sum[0] / n, "grouping", group, "grouping_type", grouping,
                "distance", (int) Math.round(sum[1] / n), "avg_power_distribution", 0, "shift_advice", 0)));
        return out;
    }

    /** The battery readings in the range, each with the seconds ridden and charged since the one before. */
    private Object battery(Request r) throws HttpError {
        BikeRec bike = b.bikes.access(r, r.intParam("id"), false);
        long from = range(r.query.get("from"), 0L);
        long till = range(r.query.get("till"), Long.MAX_VALUE);
        List<JsonObject> readings = new ArrayList<>();
        for (JsonObject s : bike.states) {
            if (s.has("battery_percentage")) {
                readings.add(0, s);
            }
        }
        JsonArray out = new JsonArray();
        for (int i = 0; i < readings.size(); i++) {
            JsonObject reading = readings.get(i);
            long t = dateOf(reading, "date");
            if (t < from || t > till) {
                continue;
            }
            long since = i == 0 ? t : dateOf(readings.get(i - 1), "date");
            long ridden = 0;
            for (JsonObject x : ridesOf(Set.of(bike.id))) {
                ridden += Math.max(0, Math.min(t, dateOf(x, "end_date")) - Math.max(since, dateOf(x, "start_date")));
            }
            boolean charged = i > 0 && Boolean.TRUE.equals(bool(readings.get(i - 1), "charging"));
            out.add(o("date", reading.get("date"), "battery_percentage", reading.get("battery_percentage"),
                    "charging", reading.get("charging"), "seconds_in_ride", ridden / 1000, "seconds_charging", charged ? (t - since) / 1000 : 0));
        }
        return out;
    }

    // ---- geofences ----

    private JsonObject geofence(Request r, boolean owner) throws HttpError {
        JsonObject g = geofences.get(r.intParam("id"));
        if (g == null) {
            throw new HttpError(404, "no geofence");
        }
        b.bikes.access(r, integer(g, "bike_id", 0), owner);
        return g;
    }

    private static void check(JsonObject g) throws HttpError {
        JsonElement bounds = g.get("boundaries");
        boolean polygon = bounds != null && bounds.isJsonArray() && bounds.getAsJsonArray().size() >= 3;
        boolean circle = g.get("center") != null && g.get("center").isJsonObject() && integer(g, "radius", 0) > 0;
        if (!polygon && !circle) {
            throw new HttpError(422, "a geofence needs a center and radius, or three boundary points");
        }
    }

    static boolean inside(JsonObject g, double lat, double lon) {
        JsonElement bounds = g.get("boundaries");
        if (bounds != null && bounds.isJsonArray() && bounds.getAsJsonArray().size() >= 3) {
            JsonArray p = bounds.getAsJsonArray();
            boolean in = false;
            for (int i = 0, j = p.size() - 1; i < p.size(); j = i++) {
                double yi = number(p.get(i).getAsJsonObject(), "lat"), xi = number(p.get(i).getAsJsonObject(), "lon");
                double yj = number(p.get(j).getAsJsonObject(), "lat"), xj = number(p.get(j).getAsJsonObject(), "lon");
                if ((yi > lat) != (yj > lat) && lon < (xj - xi) * (lat - yi) / (yj - yi) + xi) {
                    in = !in;
                }
            }
            return in;
        }
        JsonObject c = g.getAsJsonObject("center");
        return distance(number(c, "lat"), number(c, "lon"), lat, lon) <= integer(g, "radius", 0);
    }

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6_371_000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
