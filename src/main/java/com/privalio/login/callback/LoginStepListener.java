/*
 * Declares a single callback, onStepFinished, which takes no arguments and returns nothing.
 */
package com.privalio.login.callback;

public interface LoginStepListener {
    void onStepFinished();
}
