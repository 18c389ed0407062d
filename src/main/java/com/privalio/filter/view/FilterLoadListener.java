/*
 * A listener with one no-argument callback, onLoaded, which returns nothing.
 */
package com.privalio.filter.view;

public interface FilterLoadListener {
   void onLoaded();
}
