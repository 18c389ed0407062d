// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig), written from the app's
// callers: one config value, read as a string, number or boolean, and where it came from.
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigValue {
    long asLong() throws IllegalArgumentException;

    double asDouble() throws IllegalArgumentException;

    String asString();

    byte[] asByteArray();

    boolean asBoolean() throws IllegalArgumentException;

    /** FirebaseRemoteConfig.VALUE_SOURCE_STATIC, _DEFAULT or _REMOTE. */
    int getSource();
}
