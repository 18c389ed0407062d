/*
 * Callback for an item selection, passed a single int.
 */
package com.privalio.geofence.view;

public interface ItemClickListener {

    void onItemSelected(int i);
}
