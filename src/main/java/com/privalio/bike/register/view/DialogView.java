/*
 * Contract for a view that can show or dismiss a dialog.
 */
package com.privalio.bike.register.view;

public interface DialogView {
    void showDialog();

    void dismiss();
}
