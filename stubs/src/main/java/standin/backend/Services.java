/*
 * Keeps theft cases, subscription grants, products, uploaded files, activity items, content pages,
 * addresses, push devices and support requests in memory, and serves them through routes
 * registered on a BackendServer. Test code seeds and reads this state through public methods,
 * which lock the shared Backend. Every answer comes only from this state. For example, the
 * postcode look-up finds only the two seeded addresses and those added through addAddress, and a
 * bike has subscriptions only after grantSubscription creates them.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import standin.backend.BackendServer.HttpError;
import standin.backend.BackendServer.Raw;
import standin.backend.BackendServer.Request;
import standin.backend.Bikes.BikeRec;

import static standin.backend.Backend.array;
import static standin.backend.Backend.dateOf;
import static standin.backend.Backend.integer;
import static standin.backend.Backend.o;
import static standin.backend.Backend.string;

/**
 * Theft cases and recovery partners, subscriptions and products (billing: nothing is paid for
 * unless {@link #grantSubscription} says so), uploads, the activity center, content pages, the
 * status page, postcode look-up, the routing service's isolines (a bicycle's reach around a
 * point), push devices and support requests.
 */
public final class Services {

    private static final List<String> OPEN_CASE = List.of("reported", "in recovery");

    private final Backend b;
    private final Map<Integer, JsonObject> cases = new LinkedHashMap<>();
    private final Map<String, long[]> caseLinks = new HashMap<>();
    private final Map<Integer, JsonObject> partners = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> grants = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> products = new LinkedHashMap<>();
    private final Map<Integer, Raw> files = new HashMap<>();
    private final Map<Integer, List<JsonObject>> activities = new HashMap<>();
    private final Map<String, String> pages = new LinkedHashMap<>();
    private final List<JsonObject> addresses = new ArrayList<>();
    private final Map<String, Integer> devices = new LinkedHashMap<>();
    private final List<JsonObject> supportRequests = new ArrayList<>();
    private JsonObject status = o("indicator", "none", "description", "All Systems Operational");

    Services(Backend backend) {
        this.b = backend;
        partners.put(1, o("id", 1, "name", "Stella Recovery", "logo", null, "has_recovery", true, "files_theft_report", true));
        partners.put(2, o("id", 2, "name", "Theft Report Desk", "logo", null, "has_recovery", false, "files_theft_report", true));
        products.put(1, product(1, "Stella Connect", 4.99, "1", null));
        products.put(2, product(2, "Theft insurance", 9.99, "2", "1"));
        products.put(3, product(3, "Casco insurance", 14.99, "2", "2"));
        addContent("welcome", "# Welcome\nYour bike, connected.\n===SWIPE_ITEMS_START===\n===SWIPE_ITEM===\n# Track\nSee where your bike is.\n"
                + "===SWIPE_ITEM===\n# Share\nInvite friends to ride your bike.\n===SWIPE_ITEMS_END===");
        addContent("ride_summary", "# Ride ended\nYour ride has been saved. Open the ride list to see its route.");
        addContent("geofence_alert", "# Geofence\nYour bike crossed one of its geofences. Check its location on the map.");
        addContent("invite_info", "# Sharing your bike\nFriends you accept can see and ride your bike.");
        addContent("theft_help", "# Bike stolen?\nReport it in the app; the recovery partner takes it from there.\n===ACTION===\n[Report theft](app://stella/theft)");
        addresses.add(o("street", "Damrak", "house_number", "1", "addition", null, "postcode", "1012LG", "city", "Amsterdam", "country_code", "NL"));
        addresses.add(o("street", "Oudegracht", "house_number", "100", "addition", "A", "postcode", "3511AX", "city", "Utrecht", "country_code", "NL"));
    }

    void register(BackendServer s) {
        s.route("POST", "theft-case", this::createCase);
        s.route("GET", "theft-case", r -> Backend.envelope(ownCases(b.userId(r)), r, r.query.get("filter[]"), r.query.get("order[]")));
        s.route("GET", "theft-case/{id}", r -> Backend.envelope(List.of(theftCase(r)), r, null, null));
        s.route("PATCH", "theft-case/{id}", this::patchCase);
        s.route("POST", "theft-case/{id}/access-token", r -> {
            JsonObject c = theftCase(r);
            if (!c.get("linkable").getAsBoolean()) {
                throw new HttpError(409, "case closed");
            }
            String token = UUID.randomUUID().toString();
            caseLinks.put(token, new long[]{integer(c, "id", 0), b.millis() + integer(r.json(), "duration_in_hours", 168) * 3600_000L});
            return o("url", r.baseUrl() + "theft-case-link/" + token);
        });
        s.route("GET", "theft-case-link/{token}", r -> {
            long[] link = caseLinks.get(r.params.get("token"));
            if (link == null || link[1] < b.millis()) {
                throw new HttpError(link == null ? 404 : 410, "no such link");
            }
            return cases.get((int) link[0]);
        });
        s.route("GET", "theft-case-partner", r -> array(partners(Boolean.parseBoolean(r.query.get("bike_is_insured")))));
        s.route("GET", "theft-case-partner/{id}", r -> {
            JsonObject p = partners.get(r.intParam("id"));
            if (p == null) {
                throw new HttpError(404, "no partner");
            }
            return array(List.of(p));
        });
        s.route("GET", "api/bikes/{imei}/features", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject g : grantsOf(bikeByImei(r.params.get("imei")))) {
                out.add(o("status", o("id", String.valueOf(integer(g, "id", 0)), "feature", g.get("feature"),
                        "startDate", g.get("start_date"), "endDate", g.get("end_date"), "cancelDate", g.get("cancel_date"))));
            }
            return out;
        });
        s.route("GET", "v1/subscription/bike/{id}", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject g : grantsOf(bikeOf(r.params.get("id")))) {
                BikeRec bike = b.bikes.bikes.get(integer(g, "bike_id", 0));
                out.add(o("id", g.get("id"), "bike_id", g.get("bike_id"), "user_id", bike.owner(), "product_id", g.get("product_id"),
                        "product", products.get(integer(g, "product_id", 0)), "start_date", g.get("start_date"),
                        "end_date", g.get("end_date"), "cancelled", g.get("cancelled"), "payment_id", "pay-" + g.get("id"),
                        "payment_status", 1, "insurance", g.get("insurance")));
            }
            return out;
        });
        s.route("GET", "v1/subscription/bike/{id}/product-type", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject g : grantsOf(bikeOf(r.params.get("id")))) {
                JsonObject product = products.get(integer(g, "product_id", 0));
                out.add(o("start_date", g.get("start_date"), "end_date", g.get("end_date"), "cancelled", g.get("cancelled"),
                        "product_type_id", product.get("type"), "insurance", g.get("insurance"),
                        "logo_url", product.get("logo_url"), "active", active(g)));
            }
            return out;
        });
        s.route("GET", "v1/product", r -> array(new ArrayList<>(products.values())));
        s.route("POST", "upload", this::upload);
        s.route("GET", "files/{id}", r -> {
            Raw file = files.get(r.intParam("id"));
            if (file == null) {
                throw new HttpError(404, "no file");
            }
            return file;
        });
        s.route("GET", "activity", r -> Backend.envelope(activities.getOrDefault(b.userId(r), new ArrayList<>()), r, null, null));
        s.route("DELETE", "activity", r -> {
            activities.getOrDefault(b.userId(r), new ArrayList<>()).removeIf(a -> a.get("is_dismissable").getAsBoolean());
            return null;
        });
        s.route("DELETE", "activity/{id}", r -> {
            List<JsonObject> list = activities.getOrDefault(b.userId(r), new ArrayList<>());
            for (JsonObject a : list) {
                if (r.params.get("id").equals(string(a, "id"))) {
                    if (!a.get("is_dismissable").getAsBoolean()) {
                        throw new HttpError(403, "not dismissable");
                    }
                    list.remove(a);
                    return null;
                }
            }
            throw new HttpError(404, "no activity");
        });
        s.route("GET", "{id}", r -> {
            String page = pages.get(r.params.get("id"));
            if (page == null) {
                throw new HttpError(404, "no content " + r.params.get("id"));
            }
            return o("id", r.params.get("id"), "content", page);
        });
        // Returns only the status object. The public status-page format for status.json also
        // carries a page object beside status, which holds the page's id, name, url and update
        // time, so a client reading that part gets nothing here.
        s.route("GET", "api/v2/status.json", r -> o("status", status));
        s.route("GET", "status", r -> o("status", status));
        s.route("GET", "isoline.json", Services::isoline);
        s.route("GET", "postcode", r -> {
            String postcode = r.query.getOrDefault("postcode", "").replace(" ", "").toUpperCase(Locale.ROOT);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject a : addresses) {
                if (postcode.equals(string(a, "postcode")) && r.query.getOrDefault("house_number", "").equals(string(a, "house_number"))
                        && (r.query.get("country_code") == null || r.query.get("country_code").equalsIgnoreCase(string(a, "country_code")))
                        && (r.query.get("addition") == null || r.query.get("addition").isEmpty()
                        || r.query.get("addition").equalsIgnoreCase(string(a, "addition")))) {
                    found.add(a);
                }
            }
            return array(found);
        });
        s.route("POST", "device", r -> {
            int u = b.userId(r);
            JsonObject sent = r.json();
            if (string(sent, "device_identifier") == null) {
                throw new HttpError(422, "device_identifier is required");
            }
            devices.put(string(sent, "device_identifier"), u);
            return o("device_identifier", sent.get("device_identifier"), "device_type", string(sent, "device_type") == null ? "android" : sent.get("device_type"));
        });
        s.route("POST", "tools/support-request", r -> {
            supportRequests.add(o("user_id", b.userId(r), "activation_code", r.json().get("activation_code"), "date", b.now()));
            return null;
        });
    }

    // ---- seed methods and what tests read ----

    /** Gives a bike a paid feature ("connectivity" or "insurance", "casco" for casco insurance) for the period; returns its id. */
    public int grantSubscription(int bikeId, String feature, Date start, Date end) {
        synchronized (b) {
            if (!b.bikes.bikes.containsKey(bikeId)) {
                throw new IllegalArgumentException("no bike " + bikeId);
            }
            int id = b.newId();
            boolean insurance = !feature.equals("connectivity");
            grants.put(id, o("id", id, "bike_id", bikeId, "feature", insurance ? "insurance" : "connectivity",
                    "product_id", feature.equals("casco") ? 3 : insurance ? 2 : 1,
                    "start_date", Backend.format(start.getTime()), "end_date", Backend.format(end.getTime()), "cancelled", false,
                    "cancel_date", null, "insurance", insurance ? o("provider", "Stella Insurance", "casco_coverage", feature.equals("casco")) : null));
            return id;
        }
    }

    public void cancelSubscription(int id) {
        synchronized (b) {
            grants.get(id).addProperty("cancelled", true);
            grants.get(id).addProperty("cancel_date", b.now());
        }
    }

    /** Moves a theft case on, as the recovery partner would (in recovery, found, returned, ...). */
    public void setTheftCaseStatus(int caseId, String status) {
        synchronized (b) {
            setStatus(cases.get(caseId), status);
        }
    }

    public void addContent(String id, String markdown) {
        synchronized (b) {
            pages.put(id, markdown);
        }
    }

    /** The status page answer: indicator none, minor, major or critical. */
    public void setSystemStatus(String indicator, String description) {
        synchronized (b) {
            status = o("indicator", indicator, "description", description);
        }
    }

    public void addAddress(String street, String houseNumber, String addition, String postcode, String city, String countryCode) {
        synchronized (b) {
            addresses.add(o("street", street, "house_number", houseNumber, "addition", addition,
                    "postcode", postcode.replace(" ", "").toUpperCase(Locale.ROOT), "city", city, "country_code", countryCode));
        }
    }

    /** Adds an activity-center item for the user; returns its id. */
    public String addActivity(int userId, String header, String subHeader, boolean featured) {
        synchronized (b) {
            JsonObject a = activity(userId, header, new JsonArray(), subHeader, new JsonArray(), null);
            a.addProperty("is_featured", featured);
            return string(a, "id");
        }
    }

    /** The user's activity-center items, newest first. */
    public List<JsonObject> activities(int userId) {
        synchronized (b) {
            return new ArrayList<>(activities.getOrDefault(userId, new ArrayList<>()));
        }
    }

    public List<JsonObject> supportRequests() {
        synchronized (b) {
            return new ArrayList<>(supportRequests);
        }
    }

    /** The push device identifiers registered by the user. */
    public List<String> devices(int userId) {
        synchronized (b) {
            List<String> list = new ArrayList<>();
            devices.forEach((device, user) -> {
                if (user == userId) {
                    list.add(device);
                }
            });
            return list;
        }
    }

    // ---- what other parts use ----

    /** A bike is stolen while one of its theft cases is open. */
    boolean stolen(int bikeId) {
        for (JsonObject c : cases.values()) {
            if (integer(c, "bike_id", 0) == bikeId && OPEN_CASE.contains(string(c, "case_status"))) {
                return true;
            }
        }
        return false;
    }

    /** Posts an activity-center item to the user, newest first. */
    JsonObject activity(int userId, String header, JsonArray headerArgs, String subHeader, JsonArray subArgs, String action) {
        JsonObject a = o("id", "act-" + b.newId(), "header", header, "header_args", headerArgs, "sub_header", subHeader,
                "sub_header_args", subArgs, "text", null, "text_args", new JsonArray(),
                "button", action == null ? null : o("text", "activity_button_open", "text_args", new JsonArray(), "action", action),
                "icon_url", null, "is_featured", false, "is_dismissable", true, "language", "en", "creation_date", b.now());
        activities.computeIfAbsent(userId, k -> new ArrayList<>()).add(0, a);
        return a;
    }

    // ---- theft cases ----

    private List<JsonObject> ownCases(int userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : cases.values()) {
            BikeRec bike = b.bikes.bikes.get(integer(c, "bike_id", 0));
            if (bike != null && bike.owner() == userId) {
                list.add(c);
            }
        }
        return list;
    }

    private JsonObject theftCase(Request r) throws HttpError {
        JsonObject c = cases.get(r.intParam("id"));
        if (c == null || !ownCases(b.userId(r)).contains(c)) {
            throw new HttpError(404, "no theft case");
        }
        return c;
    }

    private List<JsonObject> partners(boolean insured) {
        List<JsonObject> list = new ArrayList<>();
        partners.values().forEach(p -> {
            if (p.get("has_recovery").getAsBoolean() == insured) {
                list.add(p);
            }
        });
        return list;
    }

    private Object createCase(Request r) throws HttpError {
        int u = b.userId(r);
        JsonObject sent = r.json();
        BikeRec bike = b.bikes.access(r, integer(sent, "bike_id", 0), true);
        if (stolen(bike.id)) {
            throw new HttpError(409, "the bike already has an open theft case");
        }
        return openCase(bike, u, sent);
    }

    /** Seeds an open theft case for a registered bike, as its owner would report it; returns its id. */
    public int addTheftCase(int bikeId) {
        BikeRec bike = b.bikes.bikes.get(bikeId);
        return integer(openCase(bike, bike.owner(), o("bike_id", bikeId)), "id", 0);
    }

    /** A stored theft case, as the app would read it. */
    public JsonObject getTheftCase(int id) {
        return cases.get(id);
    }

    private JsonObject openCase(BikeRec bike, int u, JsonObject sent) {
        boolean insured = false;
        for (JsonObject g : grantsOf(bike)) {
            insured |= g.get("feature").getAsString().equals("insurance") && active(g);
        }
        int id = b.newId();
        JsonObject user = b.userOrNull(u);
        JsonObject partner = partners(insured).get(0);
        JsonObject c = sent.deepCopy();
        for (Object[] field : new Object[][]{{"owner_name", user.get("name")}, {"owner_email", user.get("email")},
                {"bike_type", b.bikes.typeName(bike)}, {"contacts_user", true}, {"always_replace", false}}) {
            if (!c.has((String) field[0]) || c.get((String) field[0]).isJsonNull()) {
                c.add((String) field[0], Backend.json(field[1]));
            }
        }
        c.add("id", Backend.json(id));
        c.addProperty("case_number", String.format("TC-%06d", id));
        c.addProperty("partner_case_number", "P-" + id);
        c.addProperty("bike_is_insured", insured);
        c.add("partner", partner);
        c.add("partner_id", partner.get("id"));
        c.addProperty("report_date", b.now());
        c.add("case_status_log", new JsonArray());
        setStatus(c, "reported");
        cases.put(id, c);
        List<Integer> notified = new ArrayList<>(List.of(u));
        bike.invites.forEach(i -> {
            if (i.get("is_emergency_contact").getAsBoolean()) {
                notified.add(integer(i, "user_id", 0));
            }
        });
        for (int user2 : notified) {
            activity(user2, "activity_theft_reported", Backend.strings(Bikes.name(bike)), "activity_theft_reported_sub",
                    Backend.strings(string(c, "case_number")), "content:theft_help?bike_id=" + bike.id);
        }
        return c;
    }

    private Object patchCase(Request r) throws HttpError {
        JsonObject c = theftCase(r);
        JsonObject sent = r.json();
        if (sent.has("police_case_number")) {
            c.add("police_case_number", sent.get("police_case_number"));
        }
        if (sent.has("case_status")) {
            if (!"cancelled".equals(string(sent, "case_status"))) {
                throw new HttpError(422, "a user can only cancel a case");
            }
            if (!c.get("cancellable").getAsBoolean()) {
                throw new HttpError(409, "the case can no longer be cancelled");
            }
            setStatus(c, "cancelled");
        }
        return c;
    }

    private void setStatus(JsonObject c, String status) {
        c.addProperty("case_status", status);
        c.getAsJsonArray("case_status_log").add(o("case_status", status, "log_date", b.now()));
        boolean open = OPEN_CASE.contains(status);
        c.addProperty("finalized", !open);
        c.addProperty("cancellable", status.equals("reported"));
        c.addProperty("linkable", open);
    }

    // ---- billing ----

    private static JsonObject product(int id, String title, double price, String type, String insurance) {
        return o("id", id, "title", title, "subtitle", title, "description", title + " for your bike", "logo_url", null,
                "price", price, "activation_fee", 0.0, "currency", "EUR", "min_duration", 12, "interval", 1,
                "type", type, "insurance_id", insurance, "provider_id", 1, "child_product", 0);
    }

    private boolean active(JsonObject g) {
        long now = b.millis();
        return !g.get("cancelled").getAsBoolean() && dateOf(g, "start_date") <= now && now <= dateOf(g, "end_date");
    }

    private BikeRec bikeByImei(String imei) {
        for (BikeRec bike : b.bikes.bikes.values()) {
            if (imei != null && imei.equals(string(bike.json, "imei"))) {
                return bike;
            }
        }
        return null;
    }

    /** A bike named by its id or, as some callers send, its IMEI. */
    private BikeRec bikeOf(String idOrImei) {
        BikeRec byImei = bikeByImei(idOrImei);
        try {
            BikeRec byId = b.bikes.bikes.get(Integer.parseInt(idOrImei));
            return byId != null ? byId : byImei;
        } catch (NumberFormatException e) {
            return byImei;
        }
    }

    private List<JsonObject> grantsOf(BikeRec bike) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : grants.values()) {
            if (bike != null && integer(g, "bike_id", 0) == bike.id) {
                list.add(g);
            }
        }
        return list;
    }

    // ---- uploads ----

    private Object upload(Request r) throws HttpError {
        b.userId(r);
        JsonArray out = new JsonArray();
        for (BackendServer.Part part : r.parts()) {
            if (part.bytes.length == 0) {
                continue;
            }
            int id = b.newId();
            files.put(id, new Raw(part.bytes, part.contentType == null ? "application/octet-stream" : part.contentType));
            out.add(o("is_original", true, "is_default", true, "quality", 100, "download_url", r.baseUrl() + "files/" + id,
                    "creation_date", b.now()));
        }
        if (out.size() == 0) {
            throw new HttpError(422, "no file part");
        }
        return out;
    }

    /**
     * The routing service's isodistance: the points within "value" metres of lat/lng, as a ring
     * of [lng, lat] points around it (a circle on the earth's surface); nothing lies out of reach
     * inside it, so its interior holds no ring.
     */
    private static JsonObject isoline(Request r) throws HttpError {
        double lat, lng, metres;
        try {
            lat = Double.parseDouble(r.query.get("lat"));
            lng = Double.parseDouble(r.query.get("lng"));
            metres = Double.parseDouble(r.query.get("value"));
        } catch (NullPointerException | NumberFormatException e) {
            throw new HttpError(400, "lat, lng and value are required");
        }
        // Draws a circle on a sphere with a radius of 6,371 km, using 36 points at 10-degree
        // bearings; the loop runs to i = 36, and 36 % 36 repeats bearing 0 to close the ring. A
        // routing service's isodistance is measured along the road network, so its rings are
        // irregular and can have holes; here the ring is always round and the interior is always
        // empty. Example: value 1000 gives an angle of about 0.000157 radians, which puts the
        // north point about 0.009 degrees of latitude above lat.
        double angle = metres / 6_371_000d;
        double phi = Math.toRadians(lat), lambda = Math.toRadians(lng);
        JsonArray exterior = new JsonArray();
        for (int i = 0; i <= 36; i++) {
            double bearing = Math.toRadians(i % 36 * 10);
            double phi2 = Math.asin(Math.sin(phi) * Math.cos(angle) + Math.cos(phi) * Math.sin(angle) * Math.cos(bearing));
            double lambda2 = lambda + Math.atan2(Math.sin(bearing) * Math.sin(angle) * Math.cos(phi),
                    Math.cos(angle) - Math.sin(phi) * Math.sin(phi2));
            JsonArray point = new JsonArray();
            point.add(Math.toDegrees(lambda2));
            point.add(Math.toDegrees(phi2));
            exterior.add(point);
        }
        JsonArray polygons = new JsonArray();
        polygons.add(o("exterior", exterior, "interior", new JsonArray()));
        return o("polygons", polygons);
    }
}
