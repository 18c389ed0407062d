/*
 * Holds one immutable view of the location history filter. InviteSection.create makes the starting
 * value, and later values come from copy rather than from changing this one. The fields are final,
 * but the Date and the lists are kept as the caller passed them, so a later change to those
 * objects shows through every snapshot that holds them. isFilterActive forwards to
 * isFilterEnabled, and getSelectedDate returns the same Date as getDate. Equality and the hash
 * cover all eight fields, so a store comparing states sees a change in any of them.
 */
package com.privalio.state;

import com.privalio.ctkit.sdk.data.Dealer;
import com.privalio.ctkit.sdk.data.Geofence;
import com.privalio.ctkit.sdk.data.Location;
import com.privalio.history.filter.FilterType;

import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import store.core.State;

/**
 * Immutable snapshot of the location history filter: flags, the day shown, the enabled filters
 * and what each filter loaded for that day.
 */
public final class HomeSection implements State {

    private final boolean loading;
    private final boolean loaded;
    private final Date date;
    private final List<FilterType> filters;
    private final List<Location> routes;
    private final List<Geofence> geofences;
    private final List<Dealer> dealers;
    /**
     * Compared with != and added to the hash as is; the starting value sets it to 0.
     */
    private final int range;

    public HomeSection(boolean loading, boolean loaded, Date date, List<FilterType> filters, List<Location> routes, List<Geofence> geofences, List<Dealer> dealers, int range) {
        this.loading = loading;
        this.loaded = loaded;
        this.date = date;
        this.filters = filters;
        this.routes = routes;
        this.geofences = geofences;
        this.dealers = dealers;
        this.range = range;
    }

    /**
     * Every field must be passed, even an unchanged one, because there are no defaults; to keep a
     * value, read it from its getter and pass it back.
     */
    public final HomeSection copy(boolean loading, boolean loaded, Date date, List<FilterType> filters, List<Location> routes, List<Geofence> geofences, List<Dealer> dealers, int range) {
        return new HomeSection(loading, loaded, date, filters, routes, geofences, dealers, range);
    }

    public final boolean isLoading() {
        return loading;
    }

    public final boolean isLoaded() {
        return loaded;
    }

    public final Date getDate() {
        return date;
    }

    public final List<FilterType> getFilters() {
        return filters;
    }

    public final List<Location> getRoutes() {
        return routes;
    }

    public final List<Geofence> getGeofences() {
        return geofences;
    }

    public final List<Dealer> getDealers() {
        return dealers;
    }

    public final int getRange() {
        return range;
    }

    public final boolean isFilterEnabled(FilterType filterType) {
        // Relies on the list's contains, which is true when at least one element equals the
        // argument, so duplicate entries make no difference. A null filters list throws
        // NullPointerException here.
        return filters.contains(filterType);
    }

    /**
     * Same as isFilterEnabled, under the name some callers use.
     */
    public final boolean isFilterActive(FilterType filterType) {
        return isFilterEnabled(filterType);
    }

    /**
     * Same as getDate, under the name some callers use.
     */
    public final Date getSelectedDate() {
        return date;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof HomeSection))
            return false;
        HomeSection state = (HomeSection) other;
        if (loading != state.loading)
            return false;
        if (loaded != state.loaded)
            return false;
        // Date equality compares millisecond instants, so two dates on the same day but at
        // different times are not equal.
        if (!Intrinsics.areEqual(date, state.date))
            return false;
        if (!Intrinsics.areEqual(filters, state.filters))
            return false;
        if (!Intrinsics.areEqual(routes, state.routes))
            return false;
        if (!Intrinsics.areEqual(geofences, state.geofences))
            return false;
        if (!Intrinsics.areEqual(dealers, state.dealers))
            return false;
        if (range != state.range)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Each field folds into the running value as result*31 + fieldHash, with a boolean
        // counting as 1 or 0 and a null as 0. For example, loading=true and loaded=true give 1,
        // then 1*31+1 = 32.
        int result = (loading ? 1 : 0);
        result = result * 31 + (loaded ? 1 : 0);
        result = result * 31 + (date != null ? date.hashCode() : 0);
        result = result * 31 + (filters != null ? filters.hashCode() : 0);
        result = result * 31 + (routes != null ? routes.hashCode() : 0);
        result = result * 31 + (geofences != null ? geofences.hashCode() : 0);
        result = result * 31 + (dealers != null ? dealers.hashCode() : 0);
        // range is added raw. int overflow in the multiplications wraps silently, and the hash
        // still agrees with equals.
        result = result * 31 + range;
        return result;
    }

    @Override
    public String toString() {
        return "HomeSection(loading=" + loading + ", loaded=" + loaded + ", date=" + date + ", filters=" + filters + ", routes=" + routes + ", geofences=" + geofences + ", dealers=" + dealers + ", range=" + range + ")";
    }
}
