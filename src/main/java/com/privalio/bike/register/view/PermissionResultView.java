/*
 * Contract for reacting to a denied permission and retrying.
 */
package com.privalio.bike.register.view;

public interface PermissionResultView {
    void showPermissionDenied();

    void onRetry();
}
