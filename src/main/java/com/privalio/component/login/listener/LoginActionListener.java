/*
 * A single hook that signals a login action has completed.
 */
package com.privalio.component.login.listener;

public interface LoginActionListener {
    void onComplete();
}
