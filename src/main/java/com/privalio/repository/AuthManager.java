/*
 * Signs users in and out, and reads and changes accounts, through two back ends. Password and
 * social sign-in each get a token from a token source and then read the user; fetchCurrentUser
 * stores that user's id in the shared credential store. IDS sign-in has two steps: startLogin
 * opens the page, the activity receives the answer under loginRequestCode, and handleAuthResponse
 * trades the code for a token and saves it. startLogout also only opens a page, so the caller must
 * end the local session with clearSession. The class holds no state of its own. Everything it uses
 * lives behind the RestService and IdsService configurators.
 */
package com.privalio.repository;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.privalio.ctkit.networking.oauth.data.OauthData;
import com.privalio.ctkit.networking.oauth.sources.PasswordTokenSource;
import com.privalio.ctkit.networking.oauth.sources.SocialTokenSource;
import com.privalio.ctkit.networking.oauth.store.CredentialStore;
import com.privalio.ctkit.networking.oauth.store.Credentials;
import com.privalio.ctkit.sdk.data.ActiveState;
import com.privalio.ctkit.sdk.data.RegisterUser;
import com.privalio.ctkit.sdk.data.TokenData;
import com.privalio.ctkit.sdk.data.User;
import com.privalio.model.enums.OAuthProvider;
import com.privalio.services.IdsService;
import com.privalio.services.RestService;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.AuthorizationServiceConfiguration;
import net.openid.appauth.ClientAuthentication;
import net.openid.appauth.EndSessionRequest;
import net.openid.appauth.NoClientAuthentication;
import net.openid.appauth.ResponseTypeValues;
import net.openid.appauth.TokenResponse;
import timber.log.Timber;

/**
 * Signs the user in and out and reads and changes the account. Password and social sign-in get
 * their token from the OAuth calls; IDS sign-in goes through the browser and trades the returned
 * code for a token at the IDS host. Every token ends up in the credential store of RestService's
 * client.
 */
public final class AuthManager {

    /**
     * Lets Kotlin-style callers reach the request codes through AuthManager.Companion. Its getters
     * return the same constants as the static fields.
     */
    public static final Companion Companion = new Companion();

    /** Request code of the IDS sign-in page, started for a result. */
    public static final int loginRequestCode = 1001;

    /** Request code of the IDS sign-out page, started for a result. */
    public static final int logoutRequestCode = 1002;

    public static final class Companion {
        private Companion() {
        }

        public final int getLoginRequestCode() {
            return loginRequestCode;
        }

        public final int getLogoutRequestCode() {
            return logoutRequestCode;
        }
    }

    /**
     * Looks the store up on every call rather than caching it, so a client replaced in the
     * configurator is used from the next call on.
     */
    private static CredentialStore credentialStore() {
        return RestService.configurator.getClient().getCredentialManager();
    }

    /**
     * The IDS pages live on the login host, the token endpoint on the IDS API host.
     */
    private static AuthorizationServiceConfiguration idsConfiguration() {
        IdsService ids = IdsService.configurator.getInstance();
        Uri loginHost = Uri.parse(ids.getLoginApiUrl());
        // Builds the four endpoints: "authorize" and "logout" are path segments appended to the
        // login URL, and "oauth" is appended to the token URL. The registration endpoint is left
        // null.
        return new AuthorizationServiceConfiguration(
                loginHost.buildUpon().appendPath("authorize").build(),
                Uri.parse(ids.getTokenUrl()).buildUpon().appendPath("oauth").build(),
                null,
                loginHost.buildUpon().appendPath("logout").build());
    }

    /**
     * Opens the IDS sign-in page for the given client. The answer comes back to the activity's
     * onActivityResult under loginRequestCode. Without a browser to show the page, the title and
     * message are shown in a dialog instead.
     */
    public final void startLogin(Activity activity, String clientId, Context context, String title, String message) {
        AuthorizationRequest request = new AuthorizationRequest.Builder(
                idsConfiguration(),
                clientId,
                ResponseTypeValues.CODE,
                Uri.parse(IdsService.configurator.getInstance().getRedirectUri()))
                // The code is traded without a verifier, so none is sent here either.
                .setCodeVerifier(null)
                .build();
        // The service is used here only to build the intent. It is disposed in finally whether or
        // not the page opened.
        AuthorizationService service = new AuthorizationService(context);
        try {
            activity.startActivityForResult(service.getAuthorizationRequestIntent(request), loginRequestCode);
        } catch (ActivityNotFoundException e) {
            Timber.e(e);
            // The dialog is built on context, not activity, so context must be able to host an
            // appcompat dialog.
            new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                    .setPositiveButton(android.R.string.ok, null).show();
        } finally {
            service.dispose();
        }
    }

    /**
     * Opens the IDS sign-out page with the current id token as hint. The answer comes back under
     * logoutRequestCode; the local session is not touched here.
     */
    public final void startLogout(Activity activity) {
        // Credentials are null when nobody is signed in. The request then carries no id token
        // hint.
        Credentials credentials = credentialStore().getCredentials();
        EndSessionRequest request = new EndSessionRequest.Builder(idsConfiguration())
                .setIdTokenHint(credentials != null ? credentials.getTokenId() : null)
                .setPostLogoutRedirectUri(Uri.parse(IdsService.configurator.getInstance().getRedirectUri()))
                .build();
        AuthorizationService service = new AuthorizationService(activity);
        try {
            Intent intent = service.getEndSessionRequestIntent(request);
            activity.startActivityForResult(intent, logoutRequestCode);
        } catch (ActivityNotFoundException e) {
            Timber.e(e);
        } finally {
            service.dispose();
        }
    }

    /**
     * Forgets the tokens and the user id of both RestService stores.
     */
    public final void clearSession() {
        // Clears the client's store first. The second store is cleared only if the RestService
        // instance has been built, because the instance can be null.
        credentialStore().clear();
        RestService restService = RestService.configurator.getInstance();
        if (restService != null) {
            restService.getCredentialStore().clear();
        }
    }

    /**
     * Trades the code of an IDS sign-in answer for a token, stores it and hands it to the callback
     * on the main thread. The client secret is only sent when the client authenticates. A failed
     * trade is logged and the callback is not called.
     */
    public final void handleAuthResponse(Activity activity, AuthorizationResponse response,
                                         ClientAuthentication clientAuthentication,
                                         Function1<? super TokenResponse, Unit> callback) {
        CredentialStore store = credentialStore();
        Credentials credentials = store.getCredentials();
        // The stored credentials are read only when the client authenticates. In that case they
        // must exist, otherwise the secret lookup throws before any request is made.
        String clientSecret = clientAuthentication instanceof NoClientAuthentication ? null : credentials.getClientSecret();
        Uri redirectUri = response.request.redirectUri;
        // The trade uses the authorization_code grant and sends the redirect URI from the original
        // request, which the OAuth code grant requires to match.
        IdsService.configurator.getCalls().getAccessTokenFromIds(
                        response.request.clientId,
                        clientSecret,
                        "authorization_code",
                        response.authorizationCode,
                        redirectUri != null ? redirectUri.toString() : null)
                .doOnNext(store::saveToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(oauthData -> callback.invoke(toTokenResponse(response, oauthData)),
                        e -> Timber.e(e, "token exchange failed"));
    }

    /**
     * Converts the server's OauthData into AppAuth's TokenResponse, built on the exchange request
     * recreated from the sign-in answer. The integer expiry in seconds is widened to long.
     */
    private static TokenResponse toTokenResponse(AuthorizationResponse response, OauthData oauthData) {
        return new TokenResponse.Builder(response.createTokenExchangeRequest())
                .setTokenType(oauthData.getTokenType())
                .setAccessToken(oauthData.getAccessToken())
                .setRefreshToken(oauthData.getRefreshToken())
                .setIdToken(oauthData.getTokenId())
                .setAccessTokenExpiresIn((long) oauthData.getExpiresIn())
                .build();
    }

    /**
     * Gets a token with the password grant, then reads the signed-in user.
     */
    public final Observable<User> loginWithPassword(String username, String password) {
        // flatMap starts the user read only after a token is emitted. If the token request fails,
        // the user read never starts and the error reaches the subscriber.
        return new PasswordTokenSource().requestPasswordToken(username, password)
                .flatMap(token -> fetchCurrentUser());
    }

    /**
     * Gets a token for a Facebook or Google token, then reads the signed-in user.
     */
    public final Observable<User> loginWithSocialToken(String socialToken, OAuthProvider provider) {
        // Works the same way as loginWithPassword: the token from the provider's sign-in is traded
        // first, then fetchCurrentUser stores the user id.
        return new SocialTokenSource().requestSocialToken(socialToken, provider)
                .flatMap(token -> fetchCurrentUser());
    }

    /**
     * Creates the account; the email is also the username. Signing in is left to the caller.
     */
    public final Observable<User> registerUser(String name, String email, String password, boolean agreedToPrivacyStatement) {
        // The email is passed twice, once as username and once as email.
        RegisterUser user = new RegisterUser(name, email, email, password, agreedToPrivacyStatement);
        return RestService.configurator.getCalls().createUser(user);
    }

    public final Observable<User> updateUser(User user) {
        // Sends the whole user object as the patch body and emits the server's answer.
        return RestService.configurator.getCalls().patchUser(user);
    }

    /**
     * Reads the signed-in user and keeps its id with the credentials.
     */
    public final Observable<User> fetchCurrentUser() {
        // doOnNext stores the id before the subscriber receives the user. An error skips the store
        // and leaves the previous id in place.
        return fetchCurrentUser2().doOnNext(user -> credentialStore().setUserId(user.getId()));
    }

    /**
     * Reads the signed-in user without touching the credentials.
     */
    public final Observable<User> fetchCurrentUser2() {
        return RestService.configurator.getCalls().fetchCurrentUser();
    }

    /**
     * Removes the account by setting its active state to 2.
     */
    public final Completable deleteUser2() {
        return RestService.configurator.getCalls().deleteUser(new ActiveState(2));
    }

    /**
     * The id token that signs the user in to the webshop.
     */
    public final Observable<String> fetchWebshopIdToken() {
        // Only the token string of the answer is passed on.
        return IdsService.configurator.getCalls().getIdTokenForWebshop().map(TokenData::getToken);
    }
}
