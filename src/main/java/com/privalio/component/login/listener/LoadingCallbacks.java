/*
 * Two hooks that mark the start and the end of a loading phase.
 */
package com.privalio.component.login.listener;

public interface LoadingCallbacks {
    void onLoadingFinished();

    void onLoadingStarted();
}
