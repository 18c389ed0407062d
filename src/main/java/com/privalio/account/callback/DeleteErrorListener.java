/*
 * Declares the callbacks that DeleteErrorFragment implements for closing the error screen or
 * opening support.
 */
package com.privalio.account.callback;

public interface DeleteErrorListener {
    void onClose();

    void openSupport();
}
