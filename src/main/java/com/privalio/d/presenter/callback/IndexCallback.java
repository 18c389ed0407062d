/*
 * Receives the position of an item that was selected.
 */
package com.privalio.d.presenter.callback;

public interface IndexCallback {
    void onIndexSelected(int index);
}
