/*
 * Credentials view whose token getters read straight from a SharedPreferences file, under the keys
 * SharedPrefsCredentialStore writes, so each call returns the latest saved value. Its setters only
 * record values in private fields of this object and leave the preferences unchanged. Persisting
 * goes through the store.
 */
package com.privalio.ctkit.networking.oauth.store;

import android.content.SharedPreferences;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class SharedPrefsCredentials extends Credentials {
    private final SharedPreferences prefs;
    private String accessToken2;
    private String refreshToken2;
    private String tokenId2;
    private Date expireDate2;
    private Date refreshTokenExpireDate2;

    @Override
    public String getAccessToken() {
        // A missing key yields null.
        return this.prefs.getString("nl.ctkit.accesstoken", null);
    }


    @Override
    public String getRefreshToken() {
        return this.prefs.getString("nl.ctkit.refreshtoken",  null);
    }


    @Override
    public String getTokenId() {
        return this.prefs.getString("nl.ctkit.tokenID",  null);
    }


    @Override
    public Date getExpireDate() {
        // A missing key yields epoch time zero rather than null, so an unsaved token reads as
        // expired long ago.
        return new Date(this.prefs.getLong("nl.ctkit.expireDateTIME", 0L));
    }


    @Override
    public Date getRefreshTokenExpireDate() {
        return new Date(this.prefs.getLong("nl.ctkit.refreshTokenExpireDateTIME", 0L));
    }

    @Override
    public void setAccessToken(String accessToken) {

        this.accessToken2 = accessToken;
    }

    @Override
    public void setRefreshToken(String refreshToken) {

        this.refreshToken2 = refreshToken;
    }

    @Override
    public void setTokenId(String tokenId) {

        this.tokenId2 = tokenId;
    }

    @Override
    public void setExpireDate(Date expireDate) {

        this.expireDate2 = expireDate;
    }

    @Override
    public void setRefreshTokenExpireDate(Date refreshTokenExpireDate) {

        this.refreshTokenExpireDate2 = refreshTokenExpireDate;
    }

    /**
     * super() gives the client id, secret and token type ordinary field storage, with the token
     * type defaulting to "Bearer".
     */
    public SharedPrefsCredentials(SharedPreferences prefs) {
        super();
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        this.prefs = prefs;
    }
}
