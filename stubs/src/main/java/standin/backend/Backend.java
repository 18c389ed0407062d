package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import standin.backend.BackendServer.HttpError;
import standin.backend.BackendServer.Request;

/**
 * The stand-in backend's data, kept in memory, and the endpoints that read and change it. Records
 * are kept as the JSON the app sent, with the fields the server owns (ids, dates) added.
 */
public final class Backend {

    private final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new LinkedHashMap<>();
    private final Map<String, String> passwords = new LinkedHashMap<>();
    private int nextId = 1;

    synchronized int newId() {
        return nextId++;
    }

    void register(BackendServer server) {
        server.route("POST", "oauth", this::token);
        server.route("GET", "oauth/idtoken", r -> BackendServer.map("id_token", "id-" + userId(r)));
        server.route("POST", "user", this::createUser);
        server.route("GET", "user/me", r -> user(userId(r)));
        server.route("PATCH", "user/me", this::patchUser);
        server.route("POST", "user/recover", r -> {
            JsonObject mail = r.json();
            if (findUser(string(mail, "email")) == null) {
                throw new HttpError(404, "unknown email");
            }
            return mail;
        });
        server.route("GET", "user/{id}", r -> user(r.intParam("id")));
    }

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

    private int insertUser(JsonObject user, String password) {
        int id = newId();
        user.addProperty("id", id);
        user.addProperty("creation_date", java.time.Instant.now().toString());
        if (!user.has("agreed_to_privacy_statement")) {
            user.addProperty("agreed_to_privacy_statement", true);
        }
        users.put(id, user);
        passwords.put(string(user, "email"), password);
        return id;
    }

    private synchronized Object createUser(Request r) throws HttpError {
        JsonObject sent = r.json();
        String email = string(sent, "email");
        String password = string(sent, "password");
        if (email == null || email.isEmpty() || password == null || password.isEmpty()) {
            throw new HttpError(422, "email and password are required");
        }
        if (findUser(email) != null) {
            throw new HttpError(409, "email already in use");
        }
        sent.remove("password");
        if (!sent.has("username")) {
            sent.addProperty("username", email);
        }
        return users.get(insertUser(sent, password));
    }

    private synchronized Object patchUser(Request r) throws HttpError {
        int id = userId(r);
        JsonObject user = users.get(id);
        JsonObject sent = r.json();
        if (sent.has("active") && !sent.get("active").getAsBoolean()) {
            users.remove(id);
            passwords.remove(string(user, "email"));
            tokens.values().removeIf(v -> v == id);
            return null;
        }
        for (Map.Entry<String, JsonElement> field : sent.entrySet()) {
            if (!field.getKey().equals("id") && !field.getValue().isJsonNull()) {
                user.add(field.getKey(), field.getValue());
            }
        }
        return user;
    }

    private synchronized Object token(Request r) throws HttpError {
        Map<String, String> f = r.form;
        String grant = f.get("grant_type");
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

    /** The signed-in user of a request, from its bearer token. */
    synchronized int userId(Request r) throws HttpError {
        String auth = r.authorization;
        Integer id = auth == null ? null : tokens.get(auth.substring(auth.indexOf(' ') + 1));
        if (id == null || !users.containsKey(id)) {
            throw new HttpError(401, "unauthorized");
        }
        return id;
    }

    private synchronized JsonObject user(int id) throws HttpError {
        JsonObject user = users.get(id);
        if (user == null) {
            throw new HttpError(404, "no user " + id);
        }
        return user;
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

    static String string(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
