package com.privalio.bike.contract;

/**
 * Shows or hides the floating loading view while a toggle's command is under way.
 */
public interface Toggleable {
    void setFloatrVisible(boolean visible);
}
