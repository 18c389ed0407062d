package com.privalio.component.login.listener;

/**
 * Hooks a login screen uses for title, loading state, terms and navigation.
 */
public interface LoginScreenCallbacks {
    int getTitleRes();

    void hideLoading();

    void onBackPressed();

    void onForgotPasswordClicked();

    void toggleTermsAccepted();

    void onSubmitClicked();

    void closeLoginWithEmail();

    void showLoading();
}
