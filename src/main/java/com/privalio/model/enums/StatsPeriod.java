/*
 * Each constant carries its own lowercase text, so renaming a constant does not change what
 * getValue returns.
 */
package com.privalio.model.enums;

/**
 * Bucket size of bike statistics. getValue gives the text sent as the type parameter.
 */
public enum StatsPeriod {
    HOURLY("hourly"),
    DAILY("daily"),
    MONTHLY("monthly");

    private final String value;

    StatsPeriod(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
