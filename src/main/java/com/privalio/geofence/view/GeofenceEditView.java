package com.privalio.geofence.view;

import com.privalio.ctkit.sdk.data.Geofence;

/**
 * The edit presenter calls these only while a view is attached.
 */
public interface GeofenceEditView {

    void showLoading();

    void hideLoading();

    void showGeofence(Geofence geofence);

    void onDismiss();

    void showDeleted();

    void showUpdated();

    void showCreated(int id);
}
