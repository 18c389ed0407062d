/*
 * Receives the bike picked in the list; BikeListFragment implements it.
 */
package com.privalio.bikes.contract;

import com.privalio.ctkit.sdk.data.Bike;

public interface BikeSelectionListener {
    void onBikeSelected(Bike bike);
}
