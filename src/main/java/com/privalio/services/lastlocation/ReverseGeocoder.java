package com.privalio.services.lastlocation;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import java.io.IOException;
import java.util.List;

import io.reactivex.Observable;

// Converts latitude and longitude information into readable addresses
public final class ReverseGeocoder {


    private Geocoder geocoder;

    public ReverseGeocoder(Context context) {
        this.geocoder = new Geocoder(context);
    }

    /**
     * Emits the addresses found for the given latitude and longitude.
     */
    public Observable<List<Address>> addressesFromLocation(double latitude, double longitude, int maxResult) {

        // fromCallable defers the lookup until subscription and delivers an IOException as
        // onError. In RxJava 2 a null result also arrives as an error, since null items are not
        // allowed.
        Observable<List<Address>> observable = Observable.fromCallable(() -> queryAddresses(latitude, longitude, maxResult));

        return observable;
    }

    /**
     * This is the Kotlin default-argument bridge. Bit 4 (the third parameter) set means maxResults
     * falls back to 1.
     */
    public static /* synthetic */ Observable addressesFromLocation$default(ReverseGeocoder reverseGeocoder, double latitude, double longitude, int maxResults, int mask, Object obj) {
        if ((mask & 4) != 0) {
            maxResults = 1;
        }
        return reverseGeocoder.addressesFromLocation(latitude, longitude, maxResults);
    }

    // Looks up the addresses with the Geocoder; this call may throw an IOException
    private List<Address> queryAddresses(double latitude, double longitude, int maxResult) throws IOException {
        Geocoder geocoder = this.geocoder;
        if (geocoder == null) {
            return null;
        }
        // getFromLocation blocks on I/O and runs on whatever scheduler the caller subscribes on.
        return geocoder.getFromLocation(latitude, longitude, maxResult);
    }
}
