/*
 * Enumerates twelve bike states spanning connection progress, lock status and on/off status.
 */
package com.privalio.status;

public enum BikeConnectionState {
    Connected,
    Searching,
    BleOff,
    BleNotFound,
    BikeNotFound,
    Connecting,
    Disconnected,
    Unset,
    Locked,
    Unlocked,
    SwitchedOn,
    SwitchedOff
}
