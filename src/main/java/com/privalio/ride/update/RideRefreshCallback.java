/*
 * Single-method callback that is invoked to ask for, or to report, a refresh.
 */
package com.privalio.ride.update;

public interface RideRefreshCallback {
    void onRefresh();
}
