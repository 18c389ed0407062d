/*
 * Immutable request action holding a bike id and a time window as two Joda DateTime values, all
 * fixed at construction.
 */
package com.privalio.actions;

import org.joda.time.DateTime;

import org.jetbrains.annotations.NotNull;
import org.rekotlin.Action;

/**
 * Asks for the battery history of a bike between two moments.
 */
public final class BatteryHistoryRequest implements Action {

    private final int id;
    @NotNull
    private final DateTime from;
    @NotNull
    private final DateTime till;

    /**
     * Nothing here checks that from precedes till or that the id is positive; the values are
     * stored exactly as passed.
     */
    public BatteryHistoryRequest(int id, @NotNull DateTime from, @NotNull DateTime till) {
        this.id = id;
        this.from = from;
        this.till = till;
    }

    public final int getId() {
        return this.id;
    }

    @NotNull
    public final DateTime getFrom() {
        return this.from;
    }

    @NotNull
    public final DateTime getTill() {
        return this.till;
    }
}
