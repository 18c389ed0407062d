/*
 * Two callbacks a caller implements to learn when an action has started and when it has finished.
 */
package com.privalio.ride.update;

public interface RideActionCallbacks {
    void onActionFinished();

    void onActionStarted();
}
