package com.privalio.ctkit.networking.oauth;

import android.annotation.SuppressLint;

import com.privalio.networking.rest.RestController;
import com.privalio.ctkit.networking.oauth.sources.TokenSource;
import com.privalio.ctkit.networking.oauth.store.CredentialStore;

import i.b0;
import i.b_2;
import i.d0;
import i.f0;

import kotlin.c0.c.m_2;

/**
 * Retries a request once a new access token has been fetched, reusing the original request with a
 * replaced Authorization header.
 */
public final class TokenAuthenticator implements b_2 {

    private final RestController restController;

    public TokenAuthenticator(RestController restController) {
        m_2.h(restController, "restController");
        this.restController = restController;
    }

    private b0.a addAuthorization(b0.a req, String accessToken) {
        // Assumes the credential manager always returns credentials; a null result throws here.
        return req.c("Authorization", restController.getCredentialManager().getCredentials().getTokenType() + ' ' + accessToken);
    }


    @SuppressLint("CheckResult")
    @Override
    public b0 a(f0 route, d0 response)  {
        m_2.h(response, "response");
        CredentialStore store = restController.getCredentialManager();

        // Stops without fetching when there is no stored access token. Stores whose tokens are
        // never null, such as ConfigCredentialStore, always get past this check.
        if (response.c() == null || store.getCredentials().getAccessToken() == null) {
            return null;
        }
        store.getCredentials().getTokenType();
        TokenSource authentication = restController.getTokenSource();
        m_2.e(authentication);
        // Blocks this thread until fetchToken emits, so the token read below is the freshly stored
        // one.
        authentication.fetchToken().blockingFirst();

        String accessToken = store.getCredentials().getAccessToken();

        /*
        * retry the original request with the new access token
        */

        b0.a retry = addAuthorization(response.N().h(), accessToken);
        return retry.b();
    }
}
