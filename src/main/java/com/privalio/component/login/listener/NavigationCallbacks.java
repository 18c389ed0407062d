/*
 * A single hook that asks the host to navigate back.
 */
package com.privalio.component.login.listener;

public interface NavigationCallbacks {
    void onNavigateBack();
}
