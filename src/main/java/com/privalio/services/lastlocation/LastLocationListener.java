/*
 * Defines a callback that receives a fetched Location together with an active flag, and a static
 * helper that fills in defaults for omitted arguments before forwarding the call.
 */
package com.privalio.services.lastlocation;

import android.location.Location;

public interface LastLocationListener {
    /**
     * Called when a location has been fetched.
     */
    public void onLocationFetched(Location location, boolean active);

    static final class LastLocationListenerDefaults {

        /**
         * The mask marks omitted arguments: bit 1 replaces location with null and bit 2 sets
         * active to false, so mask 3 calls onLocationFetched(null, false). A non-null obj always
         * throws instead of forwarding.
         */
        public static /* synthetic */ void onLocationFetched$default(LastLocationListener lastLocationListener, Location location, boolean active, int mask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onLocationFetched");
            }
            if ((mask & 1) != 0){
                location = null;
            }
            if ((mask & 2) != 0) {
                active = false;
            }
            lastLocationListener.onLocationFetched(location, active);
        }
    }

}
