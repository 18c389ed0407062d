/*
 * A view whose progress indicator can be hidden.
 */
package com.privalio.geofence.view;

public interface ProgressView {

    void hideProgress();
}
