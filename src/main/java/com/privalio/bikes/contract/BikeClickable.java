/*
 * One-method contract for a tapped bike item; it takes no argument because the implementer holds
 * its own bike.
 */
package com.privalio.bikes.contract;

public interface BikeClickable {
    void onItemClick();
}
