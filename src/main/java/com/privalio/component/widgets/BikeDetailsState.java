/*
 * Mutable holder for what the bike widget shows. BikeDetailsWidget fills it from the zipped fetch
 * results and reads it back while building views. Name and location start as empty strings, while
 * lastSeen and user start null. In the widget, -1 in batteryPercentage or range marks a value the
 * backend did not send, and it hides that row.
 */
package com.privalio.component.widgets;

import com.privalio.ctkit.sdk.data.User;

import java.util.Date;

public final class BikeDetailsState {

    /**
     * -1 means unknown. buildFullViews hides the charge bar for it.
     */
    private int batteryPercentage;
    private String location = "";
    private String name = "";
    private boolean charging;
    /**
     * -1 means unknown. buildFullViews hides the range bar for it.
     */
    private int range;
    /**
     * loadBikeAndUpdate sets it to the time the fetch succeeded, not to a time reported by the
     * bike.
     */
    private Date lastSeen;
    private User user;

    public final int getBatteryPercentage() {
        return batteryPercentage;
    }

    public final String getLocation() {
        return location;
    }

    public final String getName() {
        return name;
    }

    public final boolean isCharging() {
        return charging;
    }

    public final int getRange() {
        return range;
    }

    public final Date getLastSeen() {
        return lastSeen;
    }

    public final void setBatteryPercentage(int batteryPercentage) {
        this.batteryPercentage = batteryPercentage;
    }

    public final void setLocation(String location) {
        this.location = location;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setCharging(boolean charging) {
        this.charging = charging;
    }

    public final void setRange(int range) {
        this.range = range;
    }

    public final void setLastSeen(Date lastSeen) {
        this.lastSeen = lastSeen;
    }

    public final void setUser(User user) {
        this.user = user;
    }
}
