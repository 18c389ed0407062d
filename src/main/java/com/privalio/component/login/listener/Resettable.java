/*
 * A single hook that returns an object to its starting state.
 */
package com.privalio.component.login.listener;

public interface Resettable {
    void reset();
}
