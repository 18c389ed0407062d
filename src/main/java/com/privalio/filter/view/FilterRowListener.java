/*
 * A listener with one no-argument callback, onRowSelected, which returns nothing.
 */
package com.privalio.filter.view;

public interface FilterRowListener {
   void onRowSelected();
}
