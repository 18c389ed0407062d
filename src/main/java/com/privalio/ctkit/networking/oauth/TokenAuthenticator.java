/*
 * Renews the access token when OkHttp reports an authentication challenge, then retries the failed
 * request. authenticate gives up by returning null when the response has no body, when the store
 * holds no access token, or when the token fetch throws. Otherwise it blocks on
 * TokenSource.fetchToken until the first emission and rereads the token from the credential
 * manager. It then returns a copy of the original request with a fresh Authorization header.
 */
package com.privalio.ctkit.networking.oauth;

import android.annotation.SuppressLint;

import com.privalio.networking.rest.RestController;
import com.privalio.ctkit.networking.oauth.sources.TokenSource;
import com.privalio.ctkit.networking.oauth.store.CredentialStore;

import okhttp3.Request;
import okhttp3.Authenticator;
import okhttp3.Response;
import okhttp3.Route;

import kotlin.jvm.internal.Intrinsics;

public final class TokenAuthenticator implements Authenticator {

    private final RestController restController;

    public TokenAuthenticator(RestController restController) {
        Intrinsics.checkNotNullParameter(restController, "restController");
        this.restController = restController;
    }

    private Request.Builder addAuthorization(Request.Builder req, String accessToken) {
        // The value is the stored token type, a space, then the token; it replaces any earlier
        // Authorization header on the builder.
        return req.header("Authorization", restController.getCredentialManager().getCredentials().getTokenType() + ' ' + accessToken);
    }


    @SuppressLint("CheckResult")
    @Override
    public Request authenticate(Route route, Response response)  {
        Intrinsics.checkNotNullParameter(response, "response");
        CredentialStore store = restController.getCredentialManager();

        // With no stored token there is nothing to renew, and returning null tells OkHttp to stop
        // retrying.
        if (response.body() == null || store.getCredentials().getAccessToken() == null) {
            return null;
        }
        store.getCredentials().getTokenType();
        TokenSource authentication = restController.getTokenSource();
        Intrinsics.checkNotNull(authentication);
        try {
            // blockingFirst waits on the calling OkHttp thread and rethrows errors as
            // RuntimeException, which is caught below.
            authentication.fetchToken().blockingFirst();
        } catch (RuntimeException e) {
            return null;
        }

        String accessToken = store.getCredentials().getAccessToken();

        /*
        * retry the original request with the new access token
        */

        Request.Builder retry = addAuthorization(response.request().newBuilder(), accessToken);
        return retry.build();
    }
}
