/*
 * BaseView contract for camera permission, rationale and settings prompts.
 */
package com.privalio.bike.register.view;

public interface PermissionView extends BaseView {

    void showCameraPermission();

    void showRationale();

    void showSettingsPrompt();
}
