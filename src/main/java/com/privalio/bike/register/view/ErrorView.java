/*
 * Lets a view show separate network and server error messages.
 */
package com.privalio.bike.register.view;

public interface ErrorView {

    void showNetworkError();

    void showServerError();
}
