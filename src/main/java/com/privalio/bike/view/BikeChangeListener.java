/*
 * Callback told when a different bike becomes the active one.
 */
package com.privalio.bike.view;

import com.privalio.ctkit.sdk.data.Bike;

public interface BikeChangeListener {
    void onBikeChanged(Bike bike);
}
