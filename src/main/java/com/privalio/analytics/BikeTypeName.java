/*
 * Single-constant enum pairing BIKE_TYPE_NAME with its string key, which getType returns.
 */
package com.privalio.analytics;

public enum BikeTypeName {
    BIKE_TYPE_NAME("bike_type_name");

    private final String type;

    BikeTypeName(String type) {
        this.type = type;
    }

    public final String getType() {
        return this.type;
    }
}
