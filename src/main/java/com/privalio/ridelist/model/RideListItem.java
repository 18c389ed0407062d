/*
 * Row model for the ride list. A ride row has isRideItem true and a ride set; a header row has
 * isRideItem false and header text set. FACTORY builds each kind, and in each case the other field
 * is left null.
 */
package com.privalio.ridelist.model;

import com.privalio.ctkit.sdk.data.Ride;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RideListItem {
    /**
     * The single shared factory instance; the marker constructor only delegates to the private
     * one.
     */
    public static final Companion FACTORY = new Companion((DefaultConstructorMarker) null);
    private String header;
    private boolean isRideItem;
    private Ride ride;

    public final Ride getRide() {
        return this.ride;
    }

    public final String getHeader() {
        return this.header;
    }

    public final boolean isRideItem() {
        return this.isRideItem;
    }

    public final void setRide(Ride ride) {
        this.ride = ride;
    }

    public final void setRideItem(boolean isRideItem) {
        this.isRideItem = isRideItem;
    }

    public final void setHeader(String header) {
        this.header = header;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final RideListItem forRide(Ride row) {
            RideListItem item = new RideListItem();
            item.setRide(row);
            item.setRideItem(true);
            return item;
        }

        public final RideListItem forHeader(String header) {
            RideListItem item = new RideListItem();
            item.setHeader(header);
            item.setRideItem(false);
            return item;
        }
    }
}
