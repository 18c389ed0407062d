/*
 * The click callback that MapRowViewHolder implements and registers on its binding through
 * setMapTypeOption.
 */
package com.privalio.filter.view;

public interface MapRowCallbacks {
   void onMapRowClicked();
}
