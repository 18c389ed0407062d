/*
 * One no-argument refresh callback for implementers that can reload.
 */
package com.privalio.bike.contract;

public interface Refreshable {
    void refresh();
}
