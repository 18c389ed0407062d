/*
 * Receives the result of a connectivity check started by the login form. Only Boolean.TRUE runs
 * the demo login; false or null shows the no-internet screen.
 */
package com.privalio.component.login.fragment;

import com.privalio.bluetooth.ConnectivityCheckTask;

public final class LoginFormResultCallback implements ConnectivityCheckTask.ResultListener {
    final LoginFormFragment fragment;

    LoginFormResultCallback(LoginFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.privalio.bluetooth.ConnectivityCheckTask.ResultListener
    public void onResult(Boolean result) {
        // Comparing against TRUE with equals keeps a null result from being unboxed.
        if (Boolean.TRUE.equals(result)) {
            LoginFormFragment.runDemoLogin(this.fragment);
        } else {
            LoginFormFragment.runLoginFailure(this.fragment);
        }
    }
}
