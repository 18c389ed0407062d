/*
 * Hooks a registration screen uses for its title, loading state, back press and register progress.
 */
package com.privalio.component.login.listener;

public interface RegisterCallbacks {
    int getTitleRes();

    void hideLoading();

    void onBackPressed();

    void onRegisterStarted();

    void onRegisterSucceeded();

    void showLoading();
}
