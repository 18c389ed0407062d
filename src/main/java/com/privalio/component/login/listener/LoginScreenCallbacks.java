package com.privalio.component.login.listener;

/**
 * Hooks a login screen uses for title, loading state, keyboard and navigation.
 */
public interface LoginScreenCallbacks {
    int getTitleRes();

    void hideLoading();

    void onBackPressed();

    void onForgotPasswordClicked();

    void onLoginClicked();

    void onSignUpClicked();

    void showKeyboard();

    void showLoading();
}
