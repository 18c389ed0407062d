/*
 * Receives the map type string of a clicked option row from MapRowViewHolder.
 */
package com.privalio.filter.view;

public interface MapTypeListener {
   void onMapTypeSelected(String mapType);
}
