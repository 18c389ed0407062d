package standin.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.function.LongSupplier;

import standin.backend.BackendServer.HttpError;
import standin.backend.BackendServer.Request;

/**
 * The stand-in backend's data, kept in memory, and the endpoints that read and change it. Records
 * are kept as the JSON the app sent, with the fields the server owns (ids, dates) added. This class
 * holds users, tokens and the shared helpers; {@link Bikes}, {@link Rides} and {@link Services} hold
 * the rest. Every request runs while holding this object's lock; seed methods take it too.
 */
public final class Backend {

    static final Gson GSON = new Gson();
    static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";

    private final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new LinkedHashMap<>();
    private final Map<String, String> passwords = new LinkedHashMap<>();
    private int nextId = 1;
    private LongSupplier clock = System::currentTimeMillis;

    public final Bikes bikes = new Bikes(this);
    public final Rides rides = new Rides(this);
    public final Services services = new Services(this);

    synchronized int newId() {
        return nextId++;
    }

    void register(BackendServer server) {
        server.route("POST", "oauth", this::token);
        server.route("GET", "oauth/idtoken", r -> BackendServer.map("token", "id-" + userId(r)));
        server.route("GET", "jwt/activityCenter", r -> BackendServer.map("token", issueToken(userId(r))));
        server.route("GET", "jwt/contentapi", r -> BackendServer.map("token", issueToken(userId(r))));
        server.route("POST", "user", this::createUser);
        server.route("GET", "user/me", r -> user(userId(r)));
        server.route("PATCH", "user/me", this::patchUser);
        server.route("POST", "user/recover", r -> {
            JsonObject mail = r.json();
            if (findUser(string(mail, "email")) == null) {
                throw new HttpError(404, "unknown email", true);
            }
            return mail;
        });
        server.route("GET", "user/{id}", r -> user(r.intParam("id")));
        bikes.register(server);
        rides.register(server);
        services.register(server);
    }

    // ---- seed methods for tests ----

    /** Adds a user who can sign in with this email and password; returns the user's id. */
    public synchronized int addUser(String email, String password, String name) {
        JsonObject user = new JsonObject();
        user.addProperty("email", email);
        user.addProperty("username", email);
        user.addProperty("name", name);
        return insertUser(user, password);
    }

    /** The stored user, as the app would read it. */
    public synchronized JsonObject getUser(int id) {
        return users.get(id);
    }

    /** The stored users with this email, as the app would read them. */
    public synchronized List<JsonObject> usersWithEmail(String email) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject user : users.values()) {
            if (email.equalsIgnoreCase(string(user, "email"))) {
                found.add(user);
            }
        }
        return found;
    }

    /** A bearer token for this user, as if it had signed in. */
    public synchronized String signIn(int userId) {
        return issueToken(userId);
    }

    /** Adds a bike registered to this user; returns its id. See {@link Bikes#addBike}. */
    public synchronized int addBike(int userId, String name, String frameNumber, String imei, int bikeTypeId) {
        return bikes.addBike(userId, name, frameNumber, imei, bikeTypeId);
    }

    /** Adds a bike the server knows but nobody registered; returns its id. */
    public synchronized int addKnownBike(String frameNumber, String imei, String activationCode, int bikeTypeId) {
        return bikes.addKnownBike(frameNumber, imei, activationCode, bikeTypeId);
    }

    /** Gives a bike a paid feature ("connectivity" or "insurance") for the period; returns its id. */
    public synchronized int grantSubscription(int bikeId, String feature, Date start, Date end) {
        return services.grantSubscription(bikeId, feature, start, end);
    }

    /** Replaces the clock (milliseconds since the epoch) that stamps what the server records. */
    public synchronized void setClock(LongSupplier clock) {
        this.clock = clock;
    }

    // ---- users and tokens ----

    private int insertUser(JsonObject user, String password) {
        int id = newId();
        user.addProperty("id", id);
        user.addProperty("creation_date", now());
        if (!user.has("agreed_to_privacy_statement")) {
            user.addProperty("agreed_to_privacy_statement", true);
        }
        if (user.get("agreed_to_privacy_statement").getAsBoolean()) {
            user.addProperty("privacy_statement_accepted_on", now());
        }
        users.put(id, user);
        passwords.put(string(user, "email"), password);
        return id;
    }

    private Object createUser(Request r) throws HttpError {
        JsonObject sent = r.json();
        String email = string(sent, "email");
        String password = string(sent, "password");
        if (email == null || email.isEmpty() || password == null || password.isEmpty()) {
            throw new HttpError(422, "email and password are required");
        }
        if (findUser(email) != null) {
            throw new HttpError(406, "api.error.406.username-already-taken", true);
        }
        sent.remove("password");
        if (!sent.has("username")) {
            sent.addProperty("username", email);
        }
        return users.get(insertUser(sent, password));
    }

    private Object patchUser(Request r) throws HttpError {
        int id = userId(r);
        JsonObject user = users.get(id);
        JsonObject sent = r.json();
        if (removal(sent)) {
            users.remove(id);
            passwords.remove(string(user, "email"));
            tokens.values().removeIf(v -> v == id);
            bikes.userRemoved(id);
            return null;
        }
        String password = string(sent, "password");
        if (password != null && !password.isEmpty()) {
            passwords.put(string(user, "email"), password);
        }
        sent.remove("password");
        for (Map.Entry<String, JsonElement> field : sent.entrySet()) {
            if (!field.getKey().equals("id") && !field.getKey().equals("email") && !field.getValue().isJsonNull()) {
                user.add(field.getKey(), field.getValue());
            }
        }
        if (sent.has("agreed_to_privacy_statement")) {
            user.addProperty("privacy_statement_accepted_on", now());
        }
        return user;
    }

    private Object token(Request r) throws HttpError {
        Map<String, String> f = r.form;
        Integer user;
        if (f.containsKey("username")) {
            user = findUser(f.get("username"));
            if (user == null || !f.get("password").equals(passwords.get(string(users.get(user), "email")))) {
                throw new HttpError(400, "invalid_grant");
            }
        } else if (f.containsKey("refresh_token")) {
            user = tokens.get(f.get("refresh_token"));
            if (user == null) {
                throw new HttpError(400, "invalid_grant");
            }
        } else {
            // Social and IDS sign-in are stand-ins: the provider's token (or code) names the user.
            String external = f.containsKey("facebook_token") ? f.get("facebook_token")
                    : f.containsKey("google_token") ? f.get("google_token") : f.get("code");
            if (external == null) {
                return tokenAnswer(null);
            }
            String email = external + "@social.invalid";
            user = findUser(email);
            if (user == null) {
                user = addUser(email, UUID.randomUUID().toString(), external);
            }
        }
        return tokenAnswer(user);
    }

    private Object tokenAnswer(Integer user) {
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        if (user != null) {
            tokens.put(access, user);
            tokens.put(refresh, user);
        }
        return BackendServer.map("access_token", access, "refresh_token", refresh, "token_type", "Bearer",
                "expires_in", 3600, "scope", "", "id_token", "id-" + user);
    }

    private String issueToken(int user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user);
        return token;
    }

    /** The signed-in user of a request, from its bearer token. */
    synchronized int userId(Request r) throws HttpError {
        String auth = r.authorization;
        Integer id = auth == null ? null : tokens.get(auth.substring(auth.indexOf(' ') + 1));
        if (id == null || !users.containsKey(id)) {
            throw new HttpError(401, "unauthorized");
        }
        return id;
    }

    private JsonObject user(int id) throws HttpError {
        JsonObject user = users.get(id);
        if (user == null) {
            throw new HttpError(404, "no user " + id);
        }
        return user;
    }

    JsonObject userOrNull(int id) {
        return users.get(id);
    }

    /** The user as other users see it: id, display_name, avatar_url. */
    JsonObject basicUser(int id) {
        JsonObject u = users.get(id);
        return o("id", id, "display_name", u == null ? null : string(u, "name"), "avatar_url", u == null ? null : string(u, "avatar_url"));
    }

    private Integer findUser(String email) {
        for (Map.Entry<Integer, JsonObject> e : users.entrySet()) {
            String known = string(e.getValue(), "email");
            if (known != null && known.equalsIgnoreCase(email)) {
                return e.getKey();
            }
        }
        return null;
    }

    // ---- shared helpers ----

    long millis() {
        return clock.getAsLong();
    }

    /** The current time in the app's date format (numeric zone offset). */
    String now() {
        return format(millis());
    }

    static String format(long millis) {
        SimpleDateFormat f = new SimpleDateFormat(DATE_FORMAT, Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }

    static String format(long millis, TimeZone zone) {
        SimpleDateFormat f = new SimpleDateFormat(DATE_FORMAT, Locale.US);
        f.setTimeZone(zone);
        return f.format(new Date(millis));
    }

    /**
     * Reads a date sent in the app's format; a '+' that a query string turned into a space is put
     * back. Returns null for null; a date in no known form is a 400.
     */
    static Long parse(String s) throws HttpError {
        if (s == null || s.isEmpty()) {
            return null;
        }
        String t = s.trim().replace(' ', '+');
        for (String pattern : new String[]{DATE_FORMAT, "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd"}) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
                f.setTimeZone(TimeZone.getTimeZone("UTC"));
                f.setLenient(false);
                return f.parse(t).getTime();
            } catch (ParseException e) {
                // next pattern
            }
        }
        throw new HttpError(400, "bad date " + s);
    }

    /** The zone of a date's numeric offset (such as +0100), or UTC. */
    static TimeZone zoneOf(String s) {
        String t = s == null ? "" : s.trim().replace(' ', '+');
        if (t.length() >= 5 && (t.charAt(t.length() - 5) == '+' || t.charAt(t.length() - 5) == '-')) {
            return TimeZone.getTimeZone("GMT" + t.substring(t.length() - 5));
        }
        return TimeZone.getTimeZone("UTC");
    }

    static long dateOf(JsonObject o, String name) {
        try {
            Long t = parse(string(o, name));
            return t == null ? 0 : t;
        } catch (HttpError e) {
            return 0;
        }
    }

    /** True for a body that removes its record: {"active": 2}, 0 or false. */
    static boolean removal(JsonObject sent) {
        JsonElement a = sent.get("active");
        if (a == null || a.isJsonNull() || !a.isJsonPrimitive()) {
            return false;
        }
        JsonPrimitive p = a.getAsJsonPrimitive();
        return p.isBoolean() ? !p.getAsBoolean() : p.isNumber() ? p.getAsInt() != 1 : !p.getAsString().equals("true");
    }

    /** A JSON object from name, value pairs; values may be JSON, strings, numbers, booleans, lists or null. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], json(kv[i + 1]));
        }
        return o;
    }

    static JsonElement json(Object v) {
        return v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v);
    }

    static JsonArray array(Collection<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    static JsonArray strings(String... items) {
        JsonArray a = new JsonArray();
        for (String s : items) {
            a.add(s);
        }
        return a;
    }

    /** Copies the sent fields that are named into a record. */
    static void merge(JsonObject into, JsonObject sent, String... names) {
        for (String name : names) {
            if (sent.has(name)) {
                into.add(name, sent.get(name));
            }
        }
    }

    /** The named child object, or null when it is missing or no object. */
    static JsonObject child(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static String string(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int integer(JsonObject o, String name, int fallback) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? fallback : e.getAsInt();
    }

    static double number(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    static Boolean bool(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsBoolean();
    }

    /**
     * The pagination envelope (data, meta with total_records, limit and offset, filers,
     * order_clauses) of the records that pass the filter ("or;field;eq;value"), in the order asked
     * ("field;desc"), cut by the request's offset and limit.
     */
    static JsonObject envelope(List<JsonObject> all, Request r, String filter, String order) {
        List<JsonObject> list = new ArrayList<>();
        JsonArray filters = new JsonArray();
        String[] f = filter == null ? null : filter.split(";", 4);
        for (JsonObject item : all) {
            if (f == null || f.length < 4 || matches(item, f[1], f[2], f[3])) {
                list.add(item);
            }
        }
        if (f != null && f.length == 4) {
            filters.add(o("fieldName", f[1], "operator", f[2], "filter_value", f[3], "type", f[0]));
        }
        JsonArray orders = new JsonArray();
        if (order != null && !order.isEmpty()) {
            String[] by = order.split(";");
            boolean desc = by.length > 1 && by[1].equalsIgnoreCase("desc");
            list.sort((a, b) -> (desc ? -1 : 1) * compare(a.get(by[0]), b.get(by[0])));
            orders.add(o("fieldname", by[0], "order", desc ? "desc" : "asc"));
        }
        int offset = Math.max(0, r.queryInt("offset", 0));
        int limit = Math.max(0, r.queryInt("limit", list.size()));
        List<JsonObject> page = list.subList(Math.min(offset, list.size()), Math.min(list.size(), offset + limit));
        return o("data", array(page), "meta", o("total_records", list.size(), "limit", limit, "offset", offset),
                "filers", filters, "order_clauses", orders);
    }

    private static boolean matches(JsonObject item, String field, String op, String value) {
        String have = string(item, field);
        boolean eq = value.equalsIgnoreCase(have);
        return op.equals("neq") ? !eq : op.equals("like") ? have != null && have.toLowerCase(Locale.ROOT).contains(value.toLowerCase(Locale.ROOT)) : eq;
    }

    private static int compare(JsonElement a, JsonElement b) {
        boolean an = a == null || a.isJsonNull();
        boolean bn = b == null || b.isJsonNull();
        if (an || bn) {
            return Boolean.compare(!an, !bn);
        }
        if (a.getAsJsonPrimitive().isNumber() && b.getAsJsonPrimitive().isNumber()) {
            return Double.compare(a.getAsDouble(), b.getAsDouble());
        }
        try {
            Long ta = parse(a.getAsString());
            Long tb = parse(b.getAsString());
            return Long.compare(ta, tb);
        } catch (HttpError | RuntimeException e) {
            return a.getAsString().compareTo(b.getAsString());
        }
    }
}
