/*
 * Callback contract with two no-argument events, one for cancelling and one for confirming.
 */
package com.privalio.theft.listener;

public interface BikeActionListener {

    void onCancel();

    void onConfirm();
}
