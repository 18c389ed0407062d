/*
 * Callbacks for a change in the agreement flag, plus decline, accept and reset events.
 */
package com.privalio.theft.listener;

public interface ConfirmationListener {
    void onAgreeChanged(boolean agreed);
    void onDecline();
    void onAccept();
    void onReset();
}
