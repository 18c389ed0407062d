package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import standin.backend.BackendServer.HttpError;
import standin.backend.BackendServer.Request;

import static standin.backend.Backend.array;
import static standin.backend.Backend.bool;
import static standin.backend.Backend.integer;
import static standin.backend.Backend.o;
import static standin.backend.Backend.string;

/**
 * Bikes (registered, or known to the server but not registered), bike types, bike state and
 * battery readings, invites and invite codes, dealers, bike health and claims. A registered bike
 * is seen by its owner and by users whose invite the owner accepted.
 */
public final class Bikes {

    /** One bike: its JSON as the app reads it, and what the server keeps beside it. */
    static final class BikeRec {
        final int id;
        final JsonObject json;
        /** Newest first: ecu_locked, powered_on, range, and battery_percentage, charging when read. */
        final List<JsonObject> states = new ArrayList<>();
        final List<JsonObject> invites = new ArrayList<>();
        String inviteCode;
        boolean claimed;
        String email;

        BikeRec(int id, JsonObject json) {
            this.id = id;
            this.json = json;
        }

        int owner() {
            return integer(json, "user_id", 0);
        }
    }

    private static final String[] NOTIFICATIONS = {"lowbattery", "highspeed", "moving", "motion"};

    private final Backend b;
    final Map<Integer, BikeRec> bikes = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> types = new LinkedHashMap<>();
    private final Map<String, Integer> articles = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> dealers = new LinkedHashMap<>();

    Bikes(Backend backend) {
        this.b = backend;
        String[] connected = {"bluetooth", "ecu_lock", "power_toggle", "light_toggle", "charge_indication",
                "last_full_charge_date", "range", "power_distribution", "odometer", "shift_advice"};
        addBikeType("Stella Connect", "imei_flow", "ST-CONNECT-01", connected);
        addBikeType("Stella Classic", "frame_number_only_flow", "ST-CLASSIC-01", "non_connected", "uninsurable");
        addBikeType("Stella Booklet", "booklet_flow", "ST-BOOKLET-01", connected);
        addDealer("Stella Store Amsterdam", "Damrak 1", "1012 LG", "Amsterdam", 52.3745, 4.8979);
        addDealer("Stella Store Utrecht", "Oudegracht 100", "3511 AX", "Utrecht", 52.0907, 5.1214);
        addDealer("Fietsenmaker De Spaak", "Grote Markt 5", "9711 LV", "Groningen", 53.2194, 6.5665);
    }

    void register(BackendServer s) {
        s.route("GET", "bike", r -> {
            int u = b.userId(r);
            List<JsonObject> list = new ArrayList<>();
            for (BikeRec rec : bikes.values()) {
                if (rec.owner() != 0 && (rec.owner() == u || friend(rec, u))) {
                    list.add(view(rec, u));
                }
            }
            return array(list);
        });
        s.route("POST", "bike", this::registerBike);
        s.route("GET", "bike/{id}", r -> view(access(r, r.intParam("id"), false), b.userId(r)));
        s.route("PATCH", "bike/{id}", this::patchBike);
        s.route("GET", "bike/search", this::search);
        s.route("POST", "tools/start-all-in-period", r -> {
            BikeRec rec = access(r, integer(r.json(), "bike_id", 0), true);
            rec.claimed = true;
            return null;
        });
        s.route("POST", "bike/{id}/invite-code", r -> {
            BikeRec rec = access(r, r.intParam("id"), true);
            rec.inviteCode = UUID.randomUUID().toString().substring(0, 8);
            return view(rec, rec.owner());
        });
        s.route("DELETE", "bike/{id}/invite-code", r -> {
            access(r, r.intParam("id"), true).inviteCode = null;
            return null;
        });
        s.route("POST", "invite/{code}", r -> {
            String id = requestInvite(b.userId(r), r.params.get("code"));
            for (BikeRec rec : bikes.values()) {
                for (JsonObject i : rec.invites) {
                    if (id.equals(string(i, "id"))) {
                        return i;
                    }
                }
            }
            return null;
        });
        s.route("GET", "bike/{id}/invite", r -> Backend.envelope(access(r, r.intParam("id"), true).invites, r,
                r.query.get("filter"), r.query.get("order")));
        s.route("GET", "bike/{id}/invite/{inviteId}", r -> invite(access(r, r.intParam("id"), true), r.params.get("inviteId")));
        s.route("PATCH", "bike/{id}/invite/{inviteId}", this::patchInvite);
        s.route("GET", "bike/{id}/state", r -> array(access(r, r.intParam("id"), false).states));
        s.route("POST", "bike/{id}/state", r -> {
            BikeRec rec = access(r, r.intParam("id"), false);
            JsonObject state = stateCopy(rec);
            JsonObject answer = new JsonObject();
            for (String key : new String[]{"ecu_locked", "powered_on"}) {
                if (r.json().has(key)) {
                    state.addProperty(key, r.json().get(key).getAsBoolean());
                }
                answer.add(key, state.get(key));
            }
            state.addProperty("date", b.now());
            rec.states.add(0, state);
            return answer;
        });
        s.route("GET", "bike/{id}/battery/current-state", r -> currentBattery(access(r, r.intParam("id"), false)));
        s.route("GET", "bike/{id}/health", r -> health(access(r, r.intParam("id"), false)));
        s.route("GET", "bike-type/{id}", r -> type(r.intParam("id")));
        s.route("GET", "bike-type/article-number/{number}", r -> {
            Integer type = articles.get(r.params.get("number"));
            if (type == null) {
                throw new HttpError(404, "unknown article number");
            }
            return o("article_number", r.params.get("number"), "bike_type", types.get(type));
        });
        s.route("GET", "dealer", r -> Backend.envelope(new ArrayList<>(dealers.values()), r, null, "name;asc"));
        s.route("GET", "dealer/{id}", r -> {
            JsonObject d = dealers.get(r.intParam("id"));
            if (d == null) {
                throw new HttpError(404, "no dealer");
            }
            return d;
        });
    }

    // ---- seed methods ----

    /** Adds a bike registered to this user; returns its id. */
    public int addBike(int userId, String name, String frameNumber, String imei, int bikeTypeId) {
        synchronized (b) {
            BikeRec rec = bikes.get(addKnownBike(frameNumber, imei, UUID.randomUUID().toString().substring(0, 8), bikeTypeId));
            registerTo(rec, userId, name);
            return rec.id;
        }
    }

    /** Adds a bike the server knows but nobody registered (found by bike search); returns its id. */
    public int addKnownBike(String frameNumber, String imei, String activationCode, int bikeTypeId) {
        synchronized (b) {
            int id = b.newId();
            String article = null;
            for (Map.Entry<String, Integer> e : articles.entrySet()) {
                article = article == null && e.getValue() == bikeTypeId ? e.getKey() : article;
            }
            JsonObject json = o("id", id, "name", null, "imei", imei, "frame_number", frameNumber, "key_number", null,
                    "activation_code", activationCode,
                    "bluetooth_name", frameNumber == null ? null : "STELLA-" + frameNumber.substring(Math.max(0, frameNumber.length() - 4)),
                    "bluetooth_password", imei == null ? null : imei.substring(Math.max(0, imei.length() - 6)),
                    "article_number", article, "bike_type_id", bikeTypeId, "dealer_id", null, "user_id", 0,
                    "creation_date", null, "image_url", null, "lowbattery", true, "highspeed", false, "moving", true, "motion", true);
            BikeRec rec = new BikeRec(id, json);
            rec.states.add(o("ecu_locked", false, "powered_on", false, "range", null, "date", b.now()));
            bikes.put(id, rec);
            return id;
        }
    }

    /** A copy of the bike as the server keeps it (owner in user_id), with whether it was claimed. */
    public JsonObject getBike(int bikeId) {
        synchronized (b) {
            JsonObject copy = bikes.get(bikeId).json.deepCopy();
            copy.addProperty("claimed", bikes.get(bikeId).claimed);
            return copy;
        }
    }

    /** The e-mail a bike search shows for a known bike (who pre-registered it). */
    public void setKnownBikeEmail(int bikeId, String email) {
        synchronized (b) {
            bikes.get(bikeId).email = email;
        }
    }

    /** Adds a bike type with the given flow (imei_flow, booklet_flow, frame_number_only_flow), article number and features that are on. */
    public int addBikeType(String name, String flow, String articleNumber, String... features) {
        synchronized (b) {
            int id = types.size() + 1;
            JsonObject f = new JsonObject();
            for (String key : new String[]{"bluetooth", "erl_lock", "ecu_lock", "power_toggle", "light_toggle",
                    "charge_indication", "last_full_charge_date", "range", "crash_detection", "power_distribution",
                    "odometer", "shift_advice", "non_connected", "uninsurable", "rides_disabled",
                    "troubleshooting_disabled", "notification_settings_disabled"}) {
                f.addProperty(key, List.of(features).contains(key));
            }
            types.put(id, o("id", id, "name", name, "registration_flow", flow,
                    "second_factor_location_translation_key", flow.equals("imei_flow") ? "imei_location_frame" : null,
                    "second_factor_location_image", null, "images", new JsonArray(), "features", f,
                    "characteristics", o("range_km", "80")));
            articles.put(articleNumber, id);
            return id;
        }
    }

    public int addDealer(String name, String address, String postalCode, String city, double lat, double lon) {
        synchronized (b) {
            int id = dealers.size() + 1;
            dealers.put(id, o("id", id, "name", name, "reference", "D" + (1000 + id), "address", address,
                    "postal_code", postalCode, "city", city, "email", "info" + id + "@dealer.invalid",
                    "phone_number", "+31 20 000 00" + String.format("%02d", id), "website", "https://dealer" + id + ".invalid",
                    "location", o("lat", lat, "lon", lon), "is_fixed", false));
            return id;
        }
    }

    /** The bike's newest state (ecu_locked, powered_on, range...), as a test reads what the app stored. */
    public JsonObject currentState(int bikeId) {
        synchronized (b) {
            return bikes.get(bikeId).states.get(0).deepCopy();
        }
    }

    /** Records a battery reading of the bike (as its tracker would report it). */
    public void addBatteryReading(int bikeId, Date date, int percentage, boolean charging) {
        synchronized (b) {
            BikeRec rec = bikes.get(bikeId);
            JsonObject state = stateCopy(rec);
            state.addProperty("battery_percentage", percentage);
            state.addProperty("charging", charging);
            state.addProperty("range", percentage * rangeKm(rec) / 100);
            state.addProperty("date", Backend.format(date.getTime()));
            rec.states.add(0, state);
            rec.states.sort((x, y) -> Long.compare(Backend.dateOf(y, "date"), Backend.dateOf(x, "date")));
        }
    }

    /** The bike's invite code, or null when it has none. */
    public String getInviteCode(int bikeId) {
        synchronized (b) {
            return bikes.get(bikeId).inviteCode;
        }
    }

    /** True once the bike's owner started its connectivity period (a claim). */
    public boolean isClaimed(int bikeId) {
        synchronized (b) {
            return bikes.get(bikeId).claimed;
        }
    }

    /** Seeds a friend: this user's invite for the bike is asked for and accepted by its owner. */
    public void addFriend(int bikeId, int userId) throws HttpError {
        synchronized (b) {
            requestInvite(userId, bikes.get(bikeId).inviteCode);
            setInviteStatus(getInvite(bikeId, userId), "accepted");
        }
    }

    /** The invite of this user for the bike, as stored, or null. */
    public JsonObject getInvite(int bikeId, int userId) {
        synchronized (b) {
            for (JsonObject i : bikes.get(bikeId).invites) {
                if (integer(i, "user_id", 0) == userId) {
                    return i;
                }
            }
            return null;
        }
    }

    /** A user asks to share a bike through its invite code; returns the invite's id. */
    public String requestInvite(int userId, String code) throws HttpError {
        synchronized (b) {
            for (BikeRec rec : bikes.values()) {
                if (code != null && code.equals(rec.inviteCode)) {
                    if (rec.owner() == userId) {
                        throw new HttpError(409, "own bike");
                    }
                    for (JsonObject i : rec.invites) {
                        if (integer(i, "user_id", 0) == userId && !"revoked".equals(string(i, "invite_status")) && !"denied".equals(string(i, "invite_status"))) {
                            return string(i, "id");
                        }
                    }
                    JsonObject user = b.basicUser(userId);
                    String id = "inv-" + b.newId();
                    rec.invites.add(o("id", id, "avatar_url", user.get("avatar_url"), "user_id", userId,
                            "display_name", user.get("display_name"), "status_changed_on", b.now(),
                            "invite_status", "open", "is_emergency_contact", false));
                    b.services.activity(rec.owner(), "activity_invite_received", Backend.strings(string(user, "display_name")),
                            "activity_invite_received_sub", Backend.strings(name(rec)), "content:invite_info?bike_id=" + rec.id);
                    return id;
                }
            }
            throw new HttpError(404, "unknown invite code");
        }
    }

    // ---- access ----

    /** The bike of a request's user: its owner's, or a friend's unless ownerOnly. */
    BikeRec access(Request r, int bikeId, boolean ownerOnly) throws HttpError {
        int u = b.userId(r);
        BikeRec rec = bikes.get(bikeId);
        if (rec == null || rec.owner() == 0 || (rec.owner() != u && !friend(rec, u))) {
            throw new HttpError(404, "no bike " + bikeId);
        }
        if (ownerOnly && rec.owner() != u) {
            throw new HttpError(403, "not the owner");
        }
        return rec;
    }

    static boolean friend(BikeRec rec, int userId) {
        for (JsonObject i : rec.invites) {
            if (integer(i, "user_id", 0) == userId && "accepted".equals(string(i, "invite_status"))) {
                return true;
            }
        }
        return false;
    }

    static String name(BikeRec rec) {
        String name = string(rec.json, "name");
        return name != null ? name : string(rec.json, "frame_number");
    }

    /** The bike as this user sees it. */
    JsonObject view(BikeRec rec, int viewer) {
        JsonObject v = rec.json.deepCopy();
        boolean owner = rec.owner() == viewer;
        v.addProperty("is_owner", owner);
        v.add("owning_user", b.basicUser(rec.owner()));
        v.addProperty("stolen", b.services.stolen(rec.id));
        v.addProperty("ride_in_progress", b.rides.rideInProgress(rec.id));
        v.add("last_location", b.rides.lastLocation(rec.id));
        v.addProperty("invite_code_uri", owner && rec.inviteCode != null ? "/invite/" + rec.inviteCode : null);
        if (!owner) {
            v.remove("activation_code");
        }
        return v;
    }

    private int rangeKm(BikeRec rec) {
        JsonObject type = types.get(integer(rec.json, "bike_type_id", 0));
        return type == null ? 80 : Integer.parseInt(string(type.getAsJsonObject("characteristics"), "range_km"));
    }

    private JsonObject type(int id) throws HttpError {
        JsonObject type = types.get(id);
        if (type == null) {
            throw new HttpError(404, "no bike type " + id);
        }
        return type;
    }

    // ---- registration, patch, removal ----

    private Object registerBike(Request r) throws HttpError {
        int u = b.userId(r);
        JsonObject sent = r.json();
        String code = string(sent, "activation_code");
        String imei = string(sent, "imei");
        if (code == null && imei == null) {
            throw new HttpError(422, "activation_code or imei is required");
        }
        for (BikeRec rec : bikes.values()) {
            // The IMEI flow sends the frame number where the other flows send the activation code.
            boolean codeFits = code == null || code.equalsIgnoreCase(string(rec.json, "activation_code"))
                    || imei != null && code.equalsIgnoreCase(string(rec.json, "frame_number"));
            // The frame-number-only flow sends the first digits of the IMEI that the search showed.
            boolean imeiFits = imei == null || string(rec.json, "imei") != null && string(rec.json, "imei").startsWith(imei);
            if (codeFits && imeiFits) {
                if (rec.owner() != 0) {
                    throw new HttpError(409, "bike already registered", true);
                }
                registerTo(rec, u, string(sent, "name"));
                return view(rec, u);
            }
        }
        throw new HttpError(404, "no bike with this activation code or imei", true);
    }

    private void registerTo(BikeRec rec, int userId, String name) {
        rec.json.addProperty("user_id", userId);
        rec.json.addProperty("name", name);
        rec.json.addProperty("creation_date", b.now());
        rec.inviteCode = UUID.randomUUID().toString().substring(0, 8);
    }

    private Object patchBike(Request r) throws HttpError {
        int u = b.userId(r);
        BikeRec rec = access(r, r.intParam("id"), false);
        JsonObject sent = r.json();
        JsonObject before = view(rec, u);
        if (Backend.removal(sent)) {
            if (rec.owner() == u) {
                unregister(rec);
            } else {
                for (JsonObject i : rec.invites) {
                    if (integer(i, "user_id", 0) == u) {
                        setInviteStatus(i, "revoked");
                    }
                }
            }
            return before;
        }
        if (rec.owner() != u) {
            throw new HttpError(403, "not the owner");
        }
        if (sent.has("dealer_id") && !sent.get("dealer_id").isJsonNull() && !dealers.containsKey(sent.get("dealer_id").getAsInt())) {
            throw new HttpError(422, "unknown dealer");
        }
        Backend.merge(rec.json, sent, "name", "image_url", "dealer_id", "key_number", "bluetooth_name");
        Backend.merge(rec.json, sent, NOTIFICATIONS);
        return view(rec, u);
    }

    /** The owner removed the bike: it is known but unregistered again, without its history. */
    private void unregister(BikeRec rec) {
        rec.json.addProperty("user_id", 0);
        rec.json.add("name", null);
        rec.json.add("dealer_id", null);
        rec.json.add("image_url", null);
        rec.json.add("creation_date", null);
        rec.invites.clear();
        rec.inviteCode = null;
        rec.claimed = false;
        JsonObject state = rec.states.get(0);
        rec.states.clear();
        rec.states.add(state);
        b.rides.forgetBike(rec.id);
    }

    void userRemoved(int userId) {
        for (BikeRec rec : bikes.values()) {
            if (rec.owner() == userId) {
                unregister(rec);
            }
            rec.invites.removeIf(i -> integer(i, "user_id", 0) == userId);
        }
    }

    private Object search(Request r) {
        String code = r.query.getOrDefault("activation_code", "").trim();
        JsonArray found = new JsonArray();
        for (BikeRec rec : bikes.values()) {
            String imei = string(rec.json, "imei");
            boolean byCode = code.equalsIgnoreCase(string(rec.json, "activation_code"));
            if (rec.owner() == 0 && !code.isEmpty()
                    && (byCode || code.equalsIgnoreCase(string(rec.json, "frame_number")) || code.equals(imei))) {
                found.add(o("imei_first_digits", imei == null ? null : imei.substring(0, Math.min(imei.length(), 10)),
                        "bike_type_id", rec.json.get("bike_type_id"),
                        "params", o("frame_number", string(rec.json, "frame_number"),
                                "activation_code", byCode ? string(rec.json, "activation_code") : null, "email", rec.email)));
            }
        }
        return found;
    }

    // ---- invites ----

    private JsonObject invite(BikeRec rec, String id) throws HttpError {
        for (JsonObject i : rec.invites) {
            if (id.equals(string(i, "id"))) {
                return i;
            }
        }
        throw new HttpError(404, "no invite " + id);
    }

    private Object patchInvite(Request r) throws HttpError {
        int u = b.userId(r);
        BikeRec rec = bikes.get(r.intParam("id"));
        if (rec == null || rec.owner() == 0) {
            throw new HttpError(404, "no bike");
        }
        JsonObject invite = invite(rec, r.params.get("inviteId"));
        if (rec.owner() != u && integer(invite, "user_id", 0) != u) {
            throw new HttpError(403, "not yours");
        }
        JsonObject sent = r.json();
        if (sent.has("invite_status")) {
            String status = sent.get("invite_status").getAsString();
            if (!List.of("open", "accepted", "denied", "revoked").contains(status)) {
                throw new HttpError(422, "bad invite_status");
            }
            setInviteStatus(invite, status);
            if (status.equals("accepted")) {
                b.services.activity(integer(invite, "user_id", 0), "activity_invite_accepted", Backend.strings(name(rec)),
                        "activity_invite_accepted_sub", Backend.strings(string(b.basicUser(rec.owner()), "display_name")),
                        "content:invite_info?bike_id=" + rec.id);
            }
        }
        if (sent.has("is_emergency_contact")) {
            boolean on = sent.get("is_emergency_contact").getAsBoolean();
            if (on && !"accepted".equals(string(invite, "invite_status"))) {
                throw new HttpError(422, "only an accepted friend can be an emergency contact");
            }
            invite.addProperty("is_emergency_contact", on);
        }
        return invite;
    }

    private void setInviteStatus(JsonObject invite, String status) {
        invite.addProperty("invite_status", status);
        invite.addProperty("status_changed_on", b.now());
        if (!status.equals("accepted")) {
            invite.addProperty("is_emergency_contact", false);
        }
    }

    // ---- state, battery, health ----

    /** The current lock and power state, to change into a new entry. */
    private static JsonObject stateCopy(BikeRec rec) {
        JsonObject now = rec.states.get(0);
        return o("ecu_locked", now.get("ecu_locked"), "powered_on", now.get("powered_on"), "range", now.get("range"));
    }

    private JsonObject lastReading(BikeRec rec, boolean full) {
        for (JsonObject s : rec.states) {
            if (s.has("battery_percentage") && (!full || integer(s, "battery_percentage", 0) >= 100)) {
                return s;
            }
        }
        return null;
    }

    private JsonObject currentBattery(BikeRec rec) {
        JsonObject last = lastReading(rec, false);
        JsonObject full = lastReading(rec, true);
        Integer pct = last == null ? null : integer(last, "battery_percentage", 0);
        boolean charging = last != null && Boolean.TRUE.equals(bool(last, "charging"));
        String fullAt = null;
        if (charging && pct < 100) {
            // a full charge takes about three hours
            fullAt = Backend.format(Backend.dateOf(last, "date") + (100 - pct) * 108_000L);
        }
        return o("current", pct, "battery_percentage", pct, "last_battery_update", last == null ? null : last.get("date"),
                "last_full_charge", full == null ? null : full.get("date"), "charging", last == null ? null : charging,
                "range", pct == null ? null : pct * rangeKm(rec) / 100, "full_charge_indication", fullAt);
    }

    private JsonArray health(BikeRec rec) {
        JsonArray items = new JsonArray();
        JsonObject last = b.rides.lastLocation(rec.id);
        long seen = last == null ? 0 : Backend.dateOf(last, "date");
        items.add(item("last_location_update", seen > 0, seen > 0 ? Backend.format(seen) : "", "datetime"));
        items.add(item("gps_signal", seen > b.millis() - 24 * 3600_000L, String.valueOf(seen > b.millis() - 24 * 3600_000L), "bool"));
        JsonObject battery = lastReading(rec, false);
        int pct = battery == null ? -1 : integer(battery, "battery_percentage", 0);
        items.add(item("bike_battery", pct > 20, pct < 0 ? "bike_battery_disconnected" : String.valueOf(pct), "percentage"));
        JsonObject state = rec.states.get(0);
        items.add(item("powered_on", Boolean.TRUE.equals(bool(state, "powered_on")), String.valueOf(bool(state, "powered_on")), "bool"));
        items.add(item("ecu_locked", true, String.valueOf(bool(state, "ecu_locked")), "bool"));
        return items;
    }

    private static JsonObject item(String key, boolean ok, String value, String type) {
        return o("key", key, "status", ok, "value", value, "value_type", type);
    }

    JsonElement typeName(BikeRec rec) {
        JsonObject type = types.get(integer(rec.json, "bike_type_id", 0));
        return type == null ? null : type.get("name");
    }
}
