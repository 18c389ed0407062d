package com.privalio.bike.contract;

/**
 * Three separate buttons, each with its own callback with no arguments.
 */
public interface ActionListener {
    void onPrimaryAction();

    void onSecondaryAction();

    void onHelperAction();
}
