/*
 * Callback through which the disclaimer screen asks to open the licenses list.
 */
package com.privalio.disclaimer.listener;

public interface DisclaimerListener {
    void openLicenses();
}
