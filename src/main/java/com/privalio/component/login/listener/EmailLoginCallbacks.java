/*
 * Callbacks an email login flow fires when an address is invalid, submitted or sent.
 */
package com.privalio.component.login.listener;

public interface EmailLoginCallbacks {
    void onEmailInvalid();

    void onEmailSent();

    void onEmailSubmitted();
}
