/*
 * Keeps a single Credentials object in memory whose access token and token type start out copied
 * from the InMemoryCredentialStore of the running RestService instance. If there is no instance,
 * store or token, a fixed literal is used as the access token instead. saveToken overwrites fields
 * of that object, and clear starts over from a new Credentials seeded the same way.
 */
package com.privalio.ctkit.networking.oauth.store;

import com.privalio.services.RestService;
import com.privalio.ctkit.networking.oauth.data.OauthData;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigCredentialStore implements CredentialStore {
    private Credentials credentials;
    private int userId;

    @Override
    public void saveToken(OauthData oauthData) {
        Intrinsics.checkNotNullParameter(oauthData, "oauthData");
        // Only the access token, the token id and, when present, the token type are kept; refresh
        // token and expiry fields are not written here.
        getCredentials().setAccessToken(oauthData.getAccessToken());
        getCredentials().setTokenId(oauthData.getTokenId());
        String tokenType = oauthData.getTokenType();
        if (tokenType != null) {
            getCredentials().setTokenType(tokenType);
        }
    }

    @Override
    public void setUserId(int i) {
        userId = i;
    }

    @Override
    public Credentials getCredentials() {
        return credentials;
    }

    @Override
    public void clear() {
        // A new Credentials resets the token type to its default, since only the access token is
        // copied back below.
        setCredentials(new Credentials());
        Credentials credentials2 = getCredentials();
        RestService restService = RestService.configurator.getInstance();
        InMemoryCredentialStore inMemoryCredentialStore = restService != null ? restService.getCredentialStore() : null;
        Credentials credentials3 = inMemoryCredentialStore != null ? inMemoryCredentialStore.getCredentials() : null;
        String accessToken = credentials3 != null ? credentials3.getAccessToken() : null;
        // Falls back to a fixed literal, so the access token is non-null after clear.
        credentials2.setAccessToken(accessToken != null ? accessToken : "NIET_ZO_LEEG");
    }

    public void setCredentials(Credentials credentials) {
        Intrinsics.checkNotNullParameter(credentials, "<set-?>");
        this.credentials = credentials;
    }

    public ConfigCredentialStore() {
        credentials = new Credentials();
        Credentials credentials2 = getCredentials();
        RestService restService = RestService.configurator.getInstance();
        InMemoryCredentialStore inMemoryCredentialStore = restService != null ? restService.getCredentialStore() : null;
        Credentials credentials3 = inMemoryCredentialStore != null ? inMemoryCredentialStore.getCredentials() : null;
        String accessToken = credentials3 != null ? credentials3.getAccessToken() : null;
        credentials2.setAccessToken(accessToken != null ? accessToken : "NIET_ZO_LEEG");
        RestService restService2 = RestService.configurator.getInstance();
        InMemoryCredentialStore inMemoryCredentialStore2 = restService2 != null ? restService2.getCredentialStore() : null;
        Credentials credentials4 = inMemoryCredentialStore2 != null ? inMemoryCredentialStore2.getCredentials() : null;
        // Copied only when non-null, because setTokenType throws on null.
        String tokenType = credentials4 != null ? credentials4.getTokenType(): null;
        if (tokenType != null) {
            getCredentials().setTokenType(tokenType);
        }
        // -1 marks that no user id has been set.
        userId = -1;
    }

}
