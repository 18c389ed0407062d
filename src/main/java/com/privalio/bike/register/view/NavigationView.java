/*
 * Contract for navigating to camera, home, settings, or back.
 */
package com.privalio.bike.register.view;

public interface NavigationView {
    void openCamera();

    void openHome();

    void goBack();

    void openSettings();
}
