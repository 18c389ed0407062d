/*
 * Immutable holder for the battery charge and support mode read from the bike after connecting.
 * Both are kept as the raw strings the caller passes, and null is passed through unchecked.
 */
package com.privalio.bluetooth.onboarding;

/**
 * What the bike reported right after the first connection: its battery charge and support mode,
 * both as the bike sent them.
 */
public final class BluetoothSuccessModel {

    private final String batteryPercentage;

    private final String supportMode;

    public BluetoothSuccessModel(String batteryPercentage, String supportMode) {
        this.batteryPercentage = batteryPercentage;
        this.supportMode = supportMode;
    }

    public final String getBatteryPercentage() {
        return batteryPercentage;
    }

    public final String getSupportMode() {
        return supportMode;
    }
}
