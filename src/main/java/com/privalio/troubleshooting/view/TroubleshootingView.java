/*
 * View contract switching between loading, results and checks displays.
 */
package com.privalio.troubleshooting.view;

public interface TroubleshootingView {
    void showLoading();
    void showResults();
    void showChecks();
}
