package com.privalio.bike.contract;

/**
 * Receives the new on/off value after each toggle.
 */
public interface Toggleable {
    void onToggled(boolean toggled);
}
