/*
 * Contract for a view that reacts to an update.
 */
package com.privalio.bike.register.view;

public interface UpdateView {
    void onUpdate();
}
