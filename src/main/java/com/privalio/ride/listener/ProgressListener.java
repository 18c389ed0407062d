/*
 * Paired notifications for when a loading operation starts and ends.
 */
package com.privalio.ride.listener;

public interface ProgressListener {

    public void onProgressStart();

    public void onProgressEnd();
}
