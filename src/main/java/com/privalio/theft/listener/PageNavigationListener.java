/*
 * Three no-argument callbacks for submit, retry and cancel events on a page.
 */
package com.privalio.theft.listener;

public interface PageNavigationListener {
    void onSubmit();
    void onRetry();
    void onCancelPage();
}
