/*
 * Lets a fragment take a back press; BikeCustomiseActivity calls it on its top fragment.
 */
package com.privalio.base;

public interface BackHandler {
    boolean handleBackPressed();
}
