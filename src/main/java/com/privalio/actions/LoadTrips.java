/*
 * Immutable request action grouping the filter list, the bike id and an optional day, all fixed at
 * construction.
 */
package com.privalio.actions;

import com.privalio.history.filter.FilterType;

import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.rekotlin.Action;

/**
 * Asks for the data of the enabled location history filters of a bike on a day. A null date
 * means today.
 */
public final class LoadTrips implements Action {

    /**
     * Stored by reference, not copied; an empty list is accepted, and its entries alone say which
     * filters to load.
     */
    @NotNull
    private final List<FilterType> filters;
    private final int bikeId;
    /**
     * Handlers must test for null before reading the date.
     */
    @Nullable
    private final Date date;

    public LoadTrips(@NotNull List<FilterType> filters, int bikeId, @Nullable Date date) {
        this.filters = filters;
        this.bikeId = bikeId;
        this.date = date;
    }

    @NotNull
    public final List<FilterType> getFilters() {
        return this.filters;
    }

    public final int getBikeId() {
        return this.bikeId;
    }

    @Nullable
    public final Date getDate() {
        return this.date;
    }
}
