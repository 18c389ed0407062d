/*
 * Starts account recovery for an email address and emits that same address once the server
 * responds.
 */
package com.privalio.repository;

import com.privalio.services.RestService;
import com.privalio.ctkit.sdk.data.UserRecovery;

import io.reactivex.Observable;

public final class RecoveryService {

    private static final String returnEmail(String email, UserRecovery it) {
        return email;
    }

    public final Observable<String> recoverUser2(String email) {
        UserRecovery recovery = new UserRecovery();
        recovery.setEmail(email);
        // The response body is discarded and the caller's email is emitted instead, one value per
        // response.
        return RestService.configurator.getCalls().recoverUser(recovery).map((UserRecovery it) -> returnEmail(email, it));
    }
}
