/*
 * Attaches an Authorization header to each outgoing OkHttp request, taking the token from the
 * credential store that RestService.configurator's client provides. intercept looks that store up
 * on every call and keeps it in the store field. addAuthorization then reads the token type from
 * that field, so intercept must set it first. When no access token is stored and the configurator
 * is not in local mode, intercept first asks RestTokenSource for a client-credentials token and
 * then rereads the store before the request proceeds.
 */
package com.privalio.ctkit.networking.oauth;

import android.annotation.SuppressLint;

import com.privalio.networking.rest.RestController;
import com.privalio.services.RestService;
import com.privalio.ctkit.networking.oauth.sources.RestTokenSource;
import com.privalio.ctkit.networking.oauth.store.CredentialStore;
import com.privalio.ctkit.networking.oauth.store.Credentials;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.HttpException;

public final class AuthInterceptor implements Interceptor {

    /**
     * Set again at the start of every intercept call; null when the client has no provider.
     */
    private CredentialStore store;

    private final RestController restController;


    public AuthInterceptor(RestController restController) {
        Intrinsics.checkNotNullParameter(restController, "restController");
        this.restController = restController;
    }

    private Request.Builder addAuthorization(Request.Builder req, String accessToken) {
        String tokenType = null;
        if (store != null) {
            Credentials credentials = store.getCredentials();
            if (credentials != null) {
                tokenType = credentials.getTokenType();
            }
        }
        // header replaces any earlier Authorization value on the builder, so the later call in
        // intercept overwrites the earlier one. With type "Bearer" and token "abc" the value is
        // "Bearer abc".
        return req.header("Authorization", tokenType + ' ' + accessToken);
    }

    @SuppressLint("CheckResult")
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        // Get the request from the chain.
        Request.Builder req = chain.request().newBuilder();

        RestService.RestConfigurator companion = RestService.configurator;
        store = companion.getClient().getProvider();
        String accessToken = null;
        Credentials credentials;
        if (store != null && (credentials = store.getCredentials()) != null) {
            accessToken = credentials.getAccessToken();
        }
        addAuthorization(req, accessToken);

        /*
        * without a stored access token, request one with the client credentials first
        */
        if (accessToken == null && !companion.isLocalMode()) {
            // A failed HTTP token request is swallowed, and the request still proceeds with
            // whatever token the store holds afterwards.
            try {
                RestTokenSource source = new RestTokenSource();
                source.requestClientCredentialsToken();
                String fetchedToken = null;
                if (store != null) {
                    Credentials fetchedCredentials = store.getCredentials();
                    if (fetchedCredentials != null) {
                        fetchedToken = fetchedCredentials.getAccessToken();
                    }
                }
                accessToken = fetchedToken;
            } catch (HttpException ignored) {

            }
        }
        // Applied again because accessToken may have changed after the client-credentials request.
        addAuthorization(req, accessToken);
        return chain.proceed(req.build());
    }
}
