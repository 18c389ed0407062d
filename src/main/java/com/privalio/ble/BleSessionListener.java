/*
 * Declares no methods; BleConnectionManager only stores and clears a listener of this type.
 */
package com.privalio.ble;

public interface BleSessionListener {
}
