/*
 * Keeps credentials in one Credentials object that lives as long as the store. saveToken and clear
 * change that object in place instead of replacing it. Code holding the result of getCredentials
 * therefore sees later updates.
 */
package com.privalio.ctkit.networking.oauth.store;

import com.privalio.ctkit.networking.oauth.data.OauthData;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public final class InMemoryCredentialStore implements CredentialStore {
    private Credentials credentials;
    private int userId;

    @Override
    public void saveToken(OauthData oauthData) {
        Intrinsics.checkNotNullParameter(oauthData, "oauthData");
        Credentials credentials = getCredentials();
        credentials.setTokenId(oauthData.getTokenId());
        credentials.setAccessToken(oauthData.getAccessToken());
        credentials.setRefreshToken(oauthData.getRefreshToken());

        String tokenType = oauthData.getTokenType();
        if (tokenType != null) {
            getCredentials().setTokenType(tokenType);
        }
        Calendar exp = Calendar.getInstance();
        // Expiry is now plus expires_in seconds; for 3600 the token expires one hour after the
        // save.
        exp.add(Calendar.SECOND, oauthData.getExpiresIn());
        credentials.setExpireDate(exp.getTime());

        Calendar refreshExp = Calendar.getInstance();
        // The refresh token gets a fixed lifetime of 60*60*24*90 = 7,776,000 seconds, or 90 days,
        // whatever the response says.
        refreshExp.add(Calendar.SECOND, 60 * 60 * 24 * 90);
        credentials.setRefreshTokenExpireDate(refreshExp.getTime());
    }

    @Override
    public void setUserId(int i) {
        userId = i;
    }

    @Override
    public Credentials getCredentials() {
        Credentials credentials = this.credentials;
        return credentials;
    }

    @Override
    public void clear() {
        // Token fields and both dates are nulled, while the client id, secret and token type
        // remain.
        Credentials credentials = getCredentials();
        credentials.setAccessToken(null);
        credentials.setRefreshToken(null);
        credentials.setExpireDate(null);
        credentials.setRefreshTokenExpireDate(null);
        credentials.setTokenId(null);
        setUserId(-1);
    }


    public InMemoryCredentialStore() {
        userId = -1;
        credentials = new Credentials();
    }
}
