// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig), written from the app's
// callers. There is no Firebase backend here: the "server" values live in this process and are set
// with the test hook setStandInRemoteValues; fetchAndActivate makes them the active values. Reads
// take the active value, else the default, else the static default ("", 0, false). Tasks come from
// the real play-services-tasks and are already complete.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Pattern;

public class FirebaseRemoteConfig {
    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final long DEFAULT_VALUE_FOR_LONG = 0L;
    public static final double DEFAULT_VALUE_FOR_DOUBLE = 0D;
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;
    public static final byte[] DEFAULT_VALUE_FOR_BYTE_ARRAY = new byte[0];
    public static final int VALUE_SOURCE_STATIC = 0;
    public static final int VALUE_SOURCE_DEFAULT = 1;
    public static final int VALUE_SOURCE_REMOTE = 2;
    public static final int LAST_FETCH_STATUS_SUCCESS = -1;
    public static final int LAST_FETCH_STATUS_NO_FETCH_YET = 0;

    private static final Map<String, String> SERVER_VALUES = new HashMap<>();
    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> activeValues = new HashMap<>();
    private Map<String, String> fetchedValues;
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
    private int lastFetchStatus = LAST_FETCH_STATUS_NO_FETCH_YET;

    protected FirebaseRemoteConfig() {
    }

    /**
     * No FirebaseApp is needed here, unlike the library, whose getInstance throws
     * IllegalStateException when the default FirebaseApp has not been initialized.
     */
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /**
     * Stand-in's test hook: the values the "server" answers the next fetch with (replacing earlier
     * ones). They become readable after fetchAndActivate (or fetch and activate).
     */
    public static void setStandInRemoteValues(Map<String, String> values) {
        synchronized (SERVER_VALUES) {
            SERVER_VALUES.clear();
            if (values != null) {
                SERVER_VALUES.putAll(values);
            }
        }
    }

    /** Stand-in's test hook: one server value (null removes it); see setStandInRemoteValues. */
    public static void setStandInRemoteValue(String key, String value) {
        synchronized (SERVER_VALUES) {
            if (value == null) {
                SERVER_VALUES.remove(key);
            } else {
                SERVER_VALUES.put(key, value);
            }
        }
    }

    /** Fetches the server values and activates them; the result is whether anything was activated. */
    public Task<Boolean> fetchAndActivate() {
        fetchNow();
        return activate();
    }

    public Task<Void> fetch() {
        fetchNow();
        return Tasks.forResult(null);
    }

    /**
     * The argument is ignored here, while the library uses it in place of the settings' minimum
     * fetch interval for this call.
     */
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        return fetch();
    }

    private synchronized void fetchNow() {
        synchronized (SERVER_VALUES) {
            fetchedValues = new HashMap<>(SERVER_VALUES);
        }
        lastFetchStatus = LAST_FETCH_STATUS_SUCCESS;
    }

    /** Makes the last fetched values active; false when there was nothing new to activate. */
    public synchronized Task<Boolean> activate() {
        if (fetchedValues == null) {
            return Tasks.forResult(false);
        }
        boolean changed = !fetchedValues.equals(activeValues);
        activeValues.clear();
        activeValues.putAll(fetchedValues);
        fetchedValues = null;
        return Tasks.forResult(changed);
    }

    /**
     * Settings are only stored for getConfigSettings; no fetch here reads their timeout or
     * interval, unlike the library.
     */
    public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public synchronized FirebaseRemoteConfigSettings getConfigSettings() {
        return settings;
    }

    /** Values read when no active value has the key; strings, numbers, booleans or byte arrays. */
    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> defaultsMap) {
        defaults.clear();
        if (defaultsMap != null) {
            for (Map.Entry<String, Object> entry : defaultsMap.entrySet()) {
                Object value = entry.getValue();
                defaults.put(entry.getKey(), value instanceof byte[]
                        ? new String((byte[]) value, StandardCharsets.UTF_8) : String.valueOf(value));
            }
        }
        return Tasks.forResult(null);
    }

    public synchronized FirebaseRemoteConfigValue getValue(String key) {
        if (key != null && activeValues.containsKey(key)) {
            return new Value(activeValues.get(key), VALUE_SOURCE_REMOTE);
        }
        if (key != null && defaults.containsKey(key)) {
            return new Value(defaults.get(key), VALUE_SOURCE_DEFAULT);
        }
        return new Value(DEFAULT_VALUE_FOR_STRING, VALUE_SOURCE_STATIC);
    }

    public String getString(String key) {
        return getValue(key).asString();
    }

    /**
     * An active value that does not parse gives the static default at once, where the library
     * first tries the in-app default for the key; getLong and getDouble do the same.
     */
    public boolean getBoolean(String key) {
        FirebaseRemoteConfigValue value = getValue(key);
        try {
            return value.asBoolean();
        } catch (IllegalArgumentException e) {
            return DEFAULT_VALUE_FOR_BOOLEAN;
        }
    }

    public long getLong(String key) {
        FirebaseRemoteConfigValue value = getValue(key);
        try {
            return value.asLong();
        } catch (IllegalArgumentException e) {
            return DEFAULT_VALUE_FOR_LONG;
        }
    }

    public double getDouble(String key) {
        FirebaseRemoteConfigValue value = getValue(key);
        try {
            return value.asDouble();
        } catch (IllegalArgumentException e) {
            return DEFAULT_VALUE_FOR_DOUBLE;
        }
    }

    public synchronized Set<String> getKeysByPrefix(String prefix) {
        Set<String> keys = new TreeSet<>();
        Set<String> all = new HashSet<>(defaults.keySet());
        all.addAll(activeValues.keySet());
        for (String key : all) {
            if (prefix == null || key.startsWith(prefix)) {
                keys.add(key);
            }
        }
        return keys;
    }

    public synchronized Map<String, FirebaseRemoteConfigValue> getAll() {
        Map<String, FirebaseRemoteConfigValue> all = new HashMap<>();
        for (String key : getKeysByPrefix("")) {
            all.put(key, getValue(key));
        }
        return all;
    }

    public synchronized int getLastFetchStatus() {
        return lastFetchStatus;
    }

    /** Drops active values and defaults. */
    public synchronized Task<Void> reset() {
        activeValues.clear();
        defaults.clear();
        fetchedValues = null;
        lastFetchStatus = LAST_FETCH_STATUS_NO_FETCH_YET;
        return Tasks.forResult(null);
    }

    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    private static final class Value implements FirebaseRemoteConfigValue {
        private final String value;
        private final int source;

        Value(String value, int source) {
            this.value = value;
            this.source = source;
        }

        @Override
        public long asLong() {
            if (source == VALUE_SOURCE_STATIC) {
                return DEFAULT_VALUE_FOR_LONG;
            }
            try {
                return Long.parseLong(value.trim());
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException("[Value: " + value + "] cannot be converted to a long.", e);
            }
        }

        @Override
        public double asDouble() {
            if (source == VALUE_SOURCE_STATIC) {
                return DEFAULT_VALUE_FOR_DOUBLE;
            }
            try {
                return Double.parseDouble(value.trim());
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException("[Value: " + value + "] cannot be converted to a double.", e);
            }
        }

        @Override
        public String asString() {
            return source == VALUE_SOURCE_STATIC ? DEFAULT_VALUE_FOR_STRING : value;
        }

        @Override
        public byte[] asByteArray() {
            return source == VALUE_SOURCE_STATIC ? DEFAULT_VALUE_FOR_BYTE_ARRAY : value.getBytes(StandardCharsets.UTF_8);
        }

        @Override
        public boolean asBoolean() {
            if (source == VALUE_SOURCE_STATIC) {
                return DEFAULT_VALUE_FOR_BOOLEAN;
            }
            String trimmed = value.trim();
            if (TRUE.matcher(trimmed).matches()) {
                return true;
            }
            if (FALSE.matcher(trimmed).matches()) {
                return false;
            }
            throw new IllegalArgumentException("[Value: " + value + "] cannot be interpreted as a boolean.");
        }

        @Override
        public int getSource() {
            return source;
        }

        @Override
        public String toString() {
            return asString();
        }
    }
}
