/*
 * Callbacks a host implements to pop its fragments or step back.
 */
package com.privalio.base;

public interface NavigationListener {
    void popFragments();

    void onBack();
}
