/*
 * Callback receiving a settings entry's string when it is clicked.
 */
package com.privalio.settings.view;

public interface SettingsItemListener {
    void onItemClicked(String item);
}
