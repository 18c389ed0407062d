/*
 * Each constant stores the lower-case key text given to its constructor, and that text never
 * changes afterwards.
 */
package com.privalio.status;

/**
 * Keys of the values the app reads from remote config. getKey and key give the same key text.
 */
public enum RemoteConfigKey {
    FEATURES("features"),
    FAQ_URL("faq_url");

    private final String key;

    RemoteConfigKey(String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }

    public final String key() {
        return key;
    }
}
