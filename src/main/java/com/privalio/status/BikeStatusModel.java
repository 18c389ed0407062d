/*
 * A plain enum without fields; callers compare its three constants directly.
 */
package com.privalio.status;

/**
 * How the app reaches a bike: through the server (Connected), only over Bluetooth (BleBike), or
 * not at all (NotConnected).
 */
public enum BikeStatusModel {
    Connected,
    NotConnected,
    BleBike
}
