/*
 * Three kinds of ride problem: short ride, GPS and Bluetooth.
 */
package com.privalio.component.phoneasgps.model;

public enum RideIssueType {
    ShortRide,
    GpsIssue,
    BluetoothIssue
}
