/*
 * Defines an immutable rekotlin Action that carries what the location history filters loaded for
 * one day. It holds the day, the loaded FilterData and the FilterType values that were enabled. It
 * hands all three to whatever handles it in the store. The constructor stores the list as given
 * and does not copy it, so a caller that later changes that list also changes what getFilters
 * returns.
 */
package com.privalio.actions;

import com.privalio.history.filter.FilterType;
import com.privalio.middleware.FilterData;

import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.rekotlin.Action;

/**
 * Carries what the enabled location history filters loaded for a day.
 */
public final class TripsLoaded implements Action {

    /**
     * Null is accepted; nothing in this class checks or defaults the day.
     */
    @Nullable
    private final Date date;
    @NotNull
    private final FilterData filterData;
    @NotNull
    private final List<FilterType> filters;

    public TripsLoaded(@Nullable Date date, @NotNull FilterData filterData, @NotNull List<FilterType> filters) {
        this.date = date;
        this.filterData = filterData;
        this.filters = filters;
    }

    @Nullable
    public final Date getDate() {
        return this.date;
    }

    @NotNull
    public final FilterData getFilterData() {
        return this.filterData;
    }

    @NotNull
    public final List<FilterType> getFilters() {
        return this.filters;
    }
}
