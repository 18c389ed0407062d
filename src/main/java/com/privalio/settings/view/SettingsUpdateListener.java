/*
 * Single no-argument callback that implementers receive through onUpdate.
 */
package com.privalio.settings.view;

public interface SettingsUpdateListener {
    void onUpdate();
}
