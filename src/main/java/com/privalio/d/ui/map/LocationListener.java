/*
 * Lets a caller hand a single Location to whatever map component implements this.
 */
package com.privalio.d.ui.map;

import com.privalio.ctkit.sdk.data.Location;

/**
 * A map component that can be handed one location to show.
 */
public interface LocationListener {
    void addLocation(Location location);
}
