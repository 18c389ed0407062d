package com.privalio.bike.contract;

/**
 * The photo menu's three buttons, each with its own callback with no arguments.
 */
public interface ActionListener {
    void takePhoto();

    void pickFromGallery();

    void showMenu();
}
