/*
 * Two no-argument callbacks through which a screen reports retry or dismissal.
 */
package com.privalio.activity.callbacks;

public interface ScreenListener {
    void onRetry();
    void onDismiss();
}
