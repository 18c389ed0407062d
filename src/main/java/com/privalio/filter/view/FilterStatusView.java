/*
 * A status contract with two no-argument callbacks, onFilterApplied and showFilterError.
 */
package com.privalio.filter.view;

public interface FilterStatusView {
   void onFilterApplied();

   void showFilterError();
}
