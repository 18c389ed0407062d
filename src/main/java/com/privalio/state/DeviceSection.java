/*
 * Builds the starting GeofenceState from two fresh empty lists, both flags false and a null last
 * value; defaults simply delegates to create.
 */
package com.privalio.state;

import java.util.ArrayList;

/**
 * Initial geofence state: empty lists, not loading and no error.
 */
public final class DeviceSection {

    public static GeofenceState create() {
        return new GeofenceState(new ArrayList<>(), new ArrayList<>(), false, false, null);
    }

    /**
     * Same as create; the Kotlin reducer asks for it under this name.
     */
    public static GeofenceState defaults() {
        return create();
    }
}
