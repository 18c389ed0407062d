/*
 * Actions of a geofence form: save, cancel and setting the radius.
 */
package com.privalio.geofence.view;

public interface GeofenceFormView {

    void save();

    void cancel();

    void setRadius(int radius);
}
