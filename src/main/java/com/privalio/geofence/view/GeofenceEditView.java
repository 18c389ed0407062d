package com.privalio.geofence.view;

import com.privalio.ctkit.sdk.data.Geofence;

/**
 * The edit presenter calls these only while a view is attached.
 */
public interface GeofenceEditView {

    /**
     * The editor shows no loading state, so these do nothing unless a view overrides them.
     */
    default void showLoading() {
    }

    default void hideLoading() {
    }

    void showGeofence(Geofence geofence);

    void onDismiss();

    /**
     * Asks for confirmation before the geofence is deleted.
     */
    void showConfirmation();

    /**
     * Leaves the editor without saving.
     */
    void close();

    void showDeleted();

    void showUpdated();

    void showCreated(int id);
}
