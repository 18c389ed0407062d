/*
 * Contract for a view that reacts to a refresh.
 */
package com.privalio.bike.register.view;

public interface RefreshView {
    void onRefresh();
}
