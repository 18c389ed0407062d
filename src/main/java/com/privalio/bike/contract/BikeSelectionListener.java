/*
 * Receives the bike a user picked, through one callback method.
 */
package com.privalio.bike.contract;

import com.privalio.ctkit.sdk.data.Bike;

public interface BikeSelectionListener {
    void onBikeSelected(Bike bike);
}
