/*
 * Three no-argument callbacks for a dialog being shown, being hidden, and having its action
 * triggered.
 */
package com.privalio.theft.listener;

public interface DialogListener {
    void onShow();
    void onHide();
    void onDialogAction();
}
