/*
 * Holds the UUIDs of the bike's four characteristics and converts between their UTF-8 payloads and
 * string maps: decode for what the bike sends, encode for commands written to it. A map comes back
 * unchanged from encode followed by decode as long as keys are non-empty and free of '=' and no
 * key or value contains a newline.
 */
package com.privalio.ble.connection;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The bike's GATT profile as the app uses it: one characteristic per group of attributes, each
 * carrying UTF-8 text with one "key=value" pair per line.
 */
public final class BikeGatt {

    /** Read once per connection: versions of the Bluetooth module and the bike's software. */
    public static final UUID STATIC_INFO = UUID.fromString("0000b1c1-0000-1000-8000-00805f9b34fb");

    /** Read on request: battery, range and the switch states. */
    public static final UUID VARIABLE_INFO = UUID.fromString("0000b1c2-0000-1000-8000-00805f9b34fb");

    /** Notifies battery and support mode whenever they change. */
    public static final UUID VALUES = UUID.fromString("0000b1c3-0000-1000-8000-00805f9b34fb");

    /** Written with a command: the password line followed by the switch to change. */
    public static final UUID CONTROL = UUID.fromString("0000b1c4-0000-1000-8000-00805f9b34fb");

    private BikeGatt() {
    }

    /**
     * Lines without '=' are skipped; a later line with the same key wins. Example: "a=1\nb=2"
     * gives {a=1, b=2}.
     */
    public static HashMap<String, String> decode(byte[] payload) {
        HashMap<String, String> attributes = new HashMap<>();
        if (payload == null) {
            return attributes;
        }
        for (String line : new String(payload, StandardCharsets.UTF_8).split("\n")) {
            int separator = line.indexOf('=');
            // Only the first '=' splits, so "k=a=b" maps k to "a=b". Requiring separator > 0 also
            // drops lines that start with '=', so keys are never empty.
            if (separator > 0) {
                attributes.put(line.substring(0, separator), line.substring(separator + 1));
            }
        }
        return attributes;
    }

    public static byte[] encode(Map<String, String> attributes) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : attributes.entrySet()) {
            // Newlines go only between entries: one entry encodes as "k=v" with no trailing
            // newline, and an empty map encodes as zero bytes.
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return text.toString().getBytes(StandardCharsets.UTF_8);
    }
}
