/*
 * A listener with two no-argument callbacks, onClearFilters and onRetry; neither returns a value.
 */
package com.privalio.filter.view;

public interface FilterEventListener {
   void onClearFilters();

   void onRetry();
}
