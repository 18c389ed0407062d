/*
 * Base token source built on the shared RestController. The constructor registers this object with
 * the controller, then takes the controller's credential store and an OauthRestCalls service.
 * fetchToken exchanges the stored refresh token for a new token, and requestClientCredentialsToken
 * requests one with only the client id and secret. Subclasses reuse getTokenStore, getRestCalls
 * and handleError, so every grant saves its results and clears the store on failure in the same
 * way.
 */
package com.privalio.ctkit.networking.oauth.sources;

import com.privalio.ctkit.networking.oauth.OauthRestCalls;
import com.privalio.ctkit.networking.oauth.data.OauthData;
import com.privalio.ctkit.networking.oauth.store.CredentialStore;
import com.privalio.networking.rest.RestController;
import com.privalio.services.IdsService;
import com.privalio.services.RestService;

import java.net.UnknownHostException;
import java.util.Objects;

public class RestTokenSource implements TokenSource {
    /**
     * Field initialisers run before the constructor body, so component is already set when the
     * constructor uses it.
     */
    private RestController component = RestController.companion.getInstance2();
    private CredentialStore tokenStore;
    private final OauthRestCalls restCalls;

    public RestTokenSource() {
        // Registration comes first. The credential store and the service are read from the
        // component only afterwards.
        component.setTokenStore(this);
        tokenStore = component.getCredentialManager();
        restCalls = component.createService(OauthRestCalls.class);
    }

    @Override
    public io.reactivex.Observable<OauthData> fetchToken() {
        io.reactivex.Observable<OauthData> returnObservable;
        // With no refresh token, no request is made. The store is cleared and a single empty
        // OauthData is emitted instead of an error.
        if (tokenStore.getCredentials().getRefreshToken() == null) {
            tokenStore.clear();
            returnObservable = io.reactivex.Observable.just(new OauthData());
        } else{
            RestService.RestConfigurator configurator = RestService.configurator;
            System.out.println("refreshing tokens: " + configurator.isLocalMode());
            // Local mode sends the same four arguments to IdsService's calls instead of restCalls.
            // The refresh_token grant and the error and save handling are the same on both paths.
            if (configurator.isLocalMode()) {
                returnObservable = IdsService.configurator.getCalls().getAccessTokenFromRefreshToken(
                        Objects.requireNonNull(tokenStore.getCredentials().getClientId()),
                        Objects.requireNonNull(tokenStore.getCredentials().getClientSecret()),
                        Objects.requireNonNull(tokenStore.getCredentials().getRefreshToken()),
                        "refresh_token")
                        .doOnError(e -> {
                            handleError(e);
                        })
                        .doOnNext(oauthData -> {
                            getTokenStore().saveToken(oauthData);
                        });

            } else {
                OauthRestCalls oauthRestCalls = restCalls;
                returnObservable = oauthRestCalls
                        .getAccessTokenFromRefreshToken(
                                Objects.requireNonNull(tokenStore.getCredentials().getClientId()),
                                Objects.requireNonNull(tokenStore.getCredentials().getClientSecret()),
                                Objects.requireNonNull(tokenStore.getCredentials().getRefreshToken()),
                                "refresh_token")
                        .doOnError(e -> {
                            handleError(e);
                        })
                        .doOnNext((oauthData) -> {
                            getTokenStore().saveToken(oauthData);
                        });
            }
        }
        return returnObservable;
    }

    /**
     * Uses the client_credentials grant, which sends only the client id and secret. A null value
     * throws NullPointerException immediately.
     */
    public final io.reactivex.Observable<OauthData> requestClientCredentialsToken() {
        OauthRestCalls oauthRestCalls = restCalls;
        io.reactivex.Observable<OauthData> returnObservable = oauthRestCalls.getAccessToken(
                Objects.requireNonNull(tokenStore.getCredentials().getClientId()),
                Objects.requireNonNull(tokenStore.getCredentials().getClientSecret()),
                "client_credentials").doOnError(e -> {
            handleError(e);
        }).doOnNext(oauthData -> {
            getTokenStore().saveToken(oauthData);
        });
        return returnObservable;
    }

    public final CredentialStore getTokenStore() {
        return tokenStore;
    }

    public final OauthRestCalls getRestCalls() {
        return restCalls;
    }

    /**
     * UnknownHostException keeps the stored credentials. Every other throwable clears the store,
     * and this shared policy is used by each grant in these sources.
     */
    public final void handleError(Throwable throwable) {
        if (!(throwable instanceof UnknownHostException)) {
            tokenStore.clear();
        }
    }
}
