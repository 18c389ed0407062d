/*
 * Shows a login error, along with the progress dialog the caller holds.
 */
package com.privalio.component.login.listener;

import com.privalio.util.views.LoadingDialogFragment;

public interface LoginErrorView {
    void showError(Throwable error, LoadingDialogFragment progressDialog);
}
