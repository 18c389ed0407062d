/*
 * Marker interface with no methods, so implementers gain no callbacks from it.
 */
package com.privalio.dashboard.callbacks;

public interface PlaceholderListener {

}
