/*
 * View contract with a single call to show an error.
 */
package com.privalio.troubleshooting.view;

public interface ErrorView {
    void showError();
}
