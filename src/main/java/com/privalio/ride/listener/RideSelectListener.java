/*
 * Callback receiving the selected dashboard screen item.
 */
package com.privalio.ride.listener;

import com.privalio.ridelist.model.DashboardScreen;

public interface RideSelectListener {
    void onItemSelected(DashboardScreen sites);
}
