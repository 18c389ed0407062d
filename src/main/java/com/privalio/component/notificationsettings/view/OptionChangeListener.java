package com.privalio.component.notificationsettings.view;

/**
 * Listens to changes in ROW toggle switch.
 */
public interface OptionChangeListener {
    /**
     * i is the position given to bind; isChecked is the toggle state after the click.
     */
    void onToggle(int i, boolean isChecked);
}
