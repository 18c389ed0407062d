/*
 * Declares callbacks for a confirmation prompt: cancel, next and dismiss.
 */
package com.privalio.account.callback;

public interface ConfirmationListener {
    void onCancel();

    void onNext();

    void onDismiss();
}
