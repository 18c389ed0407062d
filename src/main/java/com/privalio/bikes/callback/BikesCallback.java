/*
 * Callback for loading bikes: it receives the loaded list, a completion signal, or an error.
 */
package com.privalio.bikes.callback;

import com.privalio.ctkit.sdk.data.Bike;

import java.util.List;

public interface BikesCallback {
    void onBikesLoaded(List<Bike> bikes);
    void onComplete();
    void onError(Throwable error);
}
