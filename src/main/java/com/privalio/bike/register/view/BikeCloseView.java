/*
 * Error-reporting view contract that also receives a close callback.
 */
package com.privalio.bike.register.view;

public interface BikeCloseView extends ErrorView {
    void onClose();
}
