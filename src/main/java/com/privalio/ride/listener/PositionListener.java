/*
 * Callback taking the new position when it changes.
 */
package com.privalio.ride.listener;

public interface PositionListener {
    public void onPositionChanged(int position);
}
