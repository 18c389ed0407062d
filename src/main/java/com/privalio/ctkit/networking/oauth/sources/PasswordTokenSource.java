/*
 * Requests a token with the password grant. It sends the stored client id and secret, the caller's
 * username and password, and the grant type "password" through the inherited REST calls. A
 * successful token is saved to the inherited store, and errors go through handleError.
 */
package com.privalio.ctkit.networking.oauth.sources;

import com.privalio.ctkit.networking.oauth.data.OauthData;

import java.util.Objects;

public final class PasswordTokenSource extends RestTokenSource {
    public PasswordTokenSource() {
        super();
    }

    public final io.reactivex.Observable<OauthData> requestPasswordToken(String username, String password) {
        // The requireNonNull checks run as soon as this method is called, not when the Observable
        // is subscribed. A missing client id or secret therefore throws NullPointerException
        // directly to the caller.
        io.reactivex.Observable<OauthData> returnObservable = getRestCalls().getAccessToken(
                Objects.requireNonNull(getTokenStore().getCredentials().getClientId()),
                Objects.requireNonNull(getTokenStore().getCredentials().getClientSecret()),
                username,
                password,
                "password").doOnError((e) ->{
                    handleError(e);
                }).doOnNext((oauthData) ->{
                    getTokenStore().saveToken(oauthData);
                });

        return returnObservable;
    }
}
