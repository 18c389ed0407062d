package com.privalio.ble.model.attribute;

/**
 * Names of the values the bike reports over Bluetooth. Each attribute map read from the bike is
 * keyed by the string form of one of these constants.
 */
public enum BikeAttributeKey {
    /** Battery state of charge in percent, for example "87". */
    bikeBatterySOCPercentage,
    /** The support mode the motor is in, for example "ECO". */
    bikeSupportMode,
    /** Remaining range in km with the current charge and mode. */
    bikeRange,
    /** Firmware version of the bike's Bluetooth module. */
    bleVersion,
    /** Software version of the bike's controller. */
    bikeSoftwareVersion,
    /** "1" while the engine is switched on, "0" otherwise. */
    bikePower,
    /** "1" while the ECU lock is switched on, "0" otherwise. */
    bikeEcuLock
}
