/*
 * Enum of the two caller kinds that CallerIndexAction records.
 */
package com.privalio.actions;

public enum RefreshSource {
    BIKE_REFRESH,
    LOAD_MORE
}
