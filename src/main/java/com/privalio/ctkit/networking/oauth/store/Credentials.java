/*
 * Holds one client's id and secret together with the current token, its type and id, the refresh
 * token and both expiry dates, as plain getters and setters. The client id and secret accessors
 * are final. The token accessors can be overridden, which SharedPrefsCredentials does to read
 * tokens from preferences instead of these fields.
 */
package com.privalio.ctkit.networking.oauth.store;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public class Credentials {
    private String clientId;
    private String clientSecret;
    /**
     * Defaults to "Bearer", so an Authorization header has a type before any token response
     * supplies one.
     */
    private String tokenType = "Bearer";
    private String tokenId;
    private String accessToken;
    private String refreshToken;
    private Date expireDate;
    private Date refreshTokenExpireDate;

    public Credentials() {
    }

    public final String getClientId() {
        return this.clientId;
    }

    public final String getClientSecret() {
        return this.clientSecret;
    }

    public String getTokenType() {
        return this.tokenType;
    }

    public String getTokenId() {
        return this.tokenId;
    }

    public String getAccessToken() {
        return this.accessToken;
    }


    public String getRefreshToken() {
        return this.refreshToken;
    }

    public Date getExpireDate() {
        return this.expireDate;
    }

    public Date getRefreshTokenExpireDate() {
        return this.refreshTokenExpireDate;
    }

    public final void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public final void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    /**
     * Throws on null, keeping tokenType non-null; the stores check the value before calling.
     */
    public void setTokenType(String token_Type) {
        Intrinsics.checkNotNullParameter(token_Type, "<set-?>");
        this.tokenType = token_Type;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setExpireDate(Date expireDate) {
        this.expireDate = expireDate;
    }

    public void setRefreshTokenExpireDate(Date refreshTokenExpireDate) {
        this.refreshTokenExpireDate = refreshTokenExpireDate;
    }

}
