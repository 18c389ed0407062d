/*
 * Contract letting a view hide its progress indicator.
 */
package com.privalio.bike.register.view;

public interface BaseView {
    void hideProgress();
}
