/*
 * Replaces Android's Geocoder under Robolectric so that it reports itself present yet resolves
 * neither a location nor a place name, answering every lookup with a new empty ArrayList.
 */
package com.privalio.start;

import android.location.Address;
import android.location.Geocoder;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The phone's geocoder, which needs a network service this phone has not got: it knows no
 * addresses, and hands back its (empty) answers as the ArrayList the app's callers expect.
 */
@Implements(Geocoder.class)
public class ShadowPhoneGeocoder {

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        // A fresh list on each call, so a caller that adds to one result never changes another
        // caller's list.
        return new ArrayList<>();
    }

    @Implementation
    protected List<Address> getFromLocationName(String locationName, int maxResults) {
        return new ArrayList<>();
    }
}
