/*
 * Value holder with final fields for a route of locations, dealer and geofence lists, and an
 * optional range, any of which may be null. equals, hashCode and toString all cover every field.
 */
package com.privalio.middleware;

import com.privalio.ctkit.sdk.data.Dealer;
import com.privalio.ctkit.sdk.data.Geofence;
import com.privalio.ctkit.sdk.data.Location;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FilterData
{

    private final List<Location> route;

    private final List<Dealer> dealers;

    private final List<Geofence> geofences;

    /**
     * Boxed, so an absent range can be null.
     */
    private final Integer range;

    public final List<Dealer> getDealers()
    {
        return dealers;
    }

    public final List<Geofence> getGeofences()
    {
        return geofences;
    }

    public final Integer getRange()
    {
        return range;
    }

    public final List<Location> getRoute()
    {
        return route;
    }

    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!(obj instanceof FilterData))
        {
            return false;
        }
        FilterData filterdata = (FilterData)obj;
        // Each field uses null-aware equality, so two nulls match; the lists compare through
        // List.equals, element by element in order.
        return Intrinsics.areEqual(route, filterdata.route) && Intrinsics.areEqual(dealers, filterdata.dealers) && Intrinsics.areEqual(geofences, filterdata.geofences) && Intrinsics.areEqual(range, filterdata.range);
    }

    public int hashCode()
    {
        int j = 0;
        int k;
        int l;
        int i1;
        if (route == null)
        {
            k = 0;
        } else
        {
            k = route.hashCode();
        }
        if (dealers == null)
        {
            l = 0;
        } else
        {
            l = dealers.hashCode();
        }
        if (geofences == null)
        {
            i1 = 0;
        } else
        {
            i1 = geofences.hashCode();
        }
        if (range != null)
        {
            j = range.hashCode();
        }
        // Combines the fields in the order route, dealers, geofences, range with multiplier 31,
        // and a null field contributes 0. For example, all four null gives 0, and only range set
        // to 5 gives 5.
        return ((k * 31 + l) * 31 + i1) * 31 + j;
    }

    public String toString()
    {
        return (new StringBuilder()).append("FilterData(route=").append(route).append(", dealers=").append(dealers).append(", geofence=").append(geofences).append(", range=").append(range).append(")").toString();
    }

    public FilterData(List<Location> route, List<Dealer> dealers, List<Geofence> geofences, Integer range)
    {
        // References are stored as given, with no copy, so later changes to a passed list show
        // through the getters and alter equals and hashCode.
        this.route = route;
        this.dealers = dealers;
        this.geofences = geofences;
        this.range = range;
    }
}
