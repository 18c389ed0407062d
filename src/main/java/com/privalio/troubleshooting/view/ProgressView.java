/*
 * View contract to show and hide a progress indicator.
 */
package com.privalio.troubleshooting.view;

public interface ProgressView {
    void showProgress();
    void hideProgress();
}
