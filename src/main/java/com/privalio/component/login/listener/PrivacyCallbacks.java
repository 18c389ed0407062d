/*
 * Hooks for a privacy prompt being shown, accepted, declined or closed.
 */
package com.privalio.component.login.listener;

public interface PrivacyCallbacks {
    void onPrivacyAccepted();

    void onPrivacyClosed();

    void onPrivacyDeclined();

    void onPrivacyShown();
}
