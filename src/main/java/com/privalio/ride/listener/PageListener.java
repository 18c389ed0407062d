/*
 * Receives the position that is visible after a page change.
 */
package com.privalio.ride.listener;

public interface PageListener {
    public void onPageChanged(int visiblePosition);
}
