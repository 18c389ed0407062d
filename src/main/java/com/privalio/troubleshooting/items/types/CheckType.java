/*
 * Kinds of troubleshooting checks, covering phone connectivity, app, system and bike.
 */
package com.privalio.troubleshooting.items.types;

public enum CheckType {
    Internet,
    Bluetooth,
    Permission,
    AppVersion,
    System,
    LastGPS,
    LastConnection,
    EbikeBattery,
    GPSBattery
}
