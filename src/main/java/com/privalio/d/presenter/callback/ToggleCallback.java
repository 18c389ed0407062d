/*
 * Receives the new on or off state of a toggle.
 */
package com.privalio.d.presenter.callback;

public interface ToggleCallback {
    void onToggled(boolean active);
}
