/*
 * Common contract for the token stores: save a token response, record the user id, expose the
 * current Credentials, and clear them.
 */
package com.privalio.ctkit.networking.oauth.store;

import com.privalio.ctkit.networking.oauth.data.OauthData;

public interface CredentialStore {
    void saveToken(OauthData gms2OAuthData);
    void setUserId(int i);
    Credentials getCredentials();
    void clear();
}
