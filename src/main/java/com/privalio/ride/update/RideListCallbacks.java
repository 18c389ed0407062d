/*
 * Callbacks for a list: an item chosen by its position, the list found empty, or the list
 * refreshed.
 */
package com.privalio.ride.update;

public interface RideListCallbacks {
    void onItemSelected(int position);

    void onListEmpty();

    void onListRefreshed();
}
