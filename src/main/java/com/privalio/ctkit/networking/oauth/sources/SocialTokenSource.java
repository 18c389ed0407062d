/*
 * Exchanges a token from a social sign-in provider for an OAuth token. The provider enum chooses
 * between the Facebook and Google endpoints, and provider.getProvider() is sent as the last
 * argument. As in the base class, a successful result is saved to the inherited store and failures
 * go through handleError.
 */
package com.privalio.ctkit.networking.oauth.sources;

import com.privalio.ctkit.networking.oauth.data.OauthData;
import com.privalio.model.enums.OAuthProvider;

import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

public final class SocialTokenSource extends RestTokenSource {
    public SocialTokenSource() {
        super();
    }

    public final io.reactivex.Observable<OauthData> requestSocialToken(String socialToken, OAuthProvider provider) {
        io.reactivex.Observable returnObservable;
        // Switching on a null provider throws NullPointerException before any request is built.
        switch(provider) {
            case FACEBOOK:
                // The client id and secret must be non-null here, or NullPointerException is
                // thrown when this method is called.
                returnObservable = getRestCalls().getAccessTokenFromFacebook(
                        Objects.requireNonNull(getTokenStore().getCredentials().getClientId()),
                        Objects.requireNonNull(getTokenStore().getCredentials().getClientSecret()),
                        socialToken,
                        provider.getProvider()).doOnNext((oauthData) ->{
                            getTokenStore().saveToken(oauthData);
                }).doOnError((e) -> {
                    handleError(e);
                 });
                break;
            case GOOGLE:
                returnObservable = getRestCalls().getAccessTokenFromGoogle(
                        Objects.requireNonNull(getTokenStore().getCredentials().getClientId()),
                        Objects.requireNonNull(getTokenStore().getCredentials().getClientSecret()),
                        socialToken,
                        provider.getProvider()).doOnNext((oauthData) ->{
                            getTokenStore().saveToken(oauthData);
                }).doOnError((e) -> {
                    handleError(e);
                });
                break;
            // Any enum constant other than FACEBOOK or GOOGLE throws NoWhenBranchMatchedException
            // immediately instead of returning an Observable.
            default:
                throw new NoWhenBranchMatchedException();
        }
        return returnObservable;
    }
}
