/*
 * Contract for a view that reacts to a back press.
 */
package com.privalio.bike.register.view;

public interface BackPressView {
    void onBackPressed();
}
