/*
 * Holds one OAuth token response, mapping the JSON keys access_token, refresh_token, token_type,
 * expires_in, scope and id_token onto fields through Gson annotations. The token sources create
 * these objects from server responses and pass each one to a credential store's saveToken.
 * Equality and hashing cover all six fields. After construction, only the access token can be
 * changed.
 */
package com.privalio.ctkit.networking.oauth.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class OauthData {
    @Expose
    @SerializedName("access_token")
    private String accessToken;
    @Expose
    @SerializedName("refresh_token")
    private String refreshToken;
    @Expose
    @SerializedName("token_type")
    private String tokenType;
    @Expose
    @SerializedName("expires_in")
    private int expiresIn;
    @Expose
    @SerializedName("scope")
    private String scope;
    @Expose
    @SerializedName("id_token")
    private String tokenId;

    /**
     * Builds an instance with every string null and expiresIn 0. RestTokenSource.fetchToken emits
     * exactly this empty value when there is no refresh token.
     */
    public OauthData() {
        this(null, null, null, 0, null, null);
    }

    public OauthData(String accessToken, String refreshToken, String tokenType, int expiresIn, String scope,
                     String tokenId) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.tokenType = tokenType;
        this.expiresIn = expiresIn;
        this.scope = scope;
        this.tokenId = tokenId;
    }

    public final String getAccessToken() {
        return accessToken;
    }

    public final int getExpiresIn() {
        return expiresIn;
    }

    public final String getRefreshToken() {
        return refreshToken;
    }

    public final String getTokenId() {
        return tokenId;
    }

    public final String getTokenType() {
        return tokenType;
    }

    /**
     * This is the only mutator. Changing the access token also changes equals and hashCode, so
     * don't call it on an instance stored as a hash key.
     */
    public final void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * Objects.equals compares the fields so that null matches null. The instanceof test also
     * returns false for a null argument.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OauthData)) {
            return false;
        }
        OauthData other = (OauthData) o;
        if (!Objects.equals(accessToken, other.accessToken)) {
            return false;
        }
        if (!Objects.equals(refreshToken, other.refreshToken)) {
            return false;
        }
        if (!Objects.equals(tokenType, other.tokenType)) {
            return false;
        }
        if (expiresIn != other.expiresIn) {
            return false;
        }
        if (!Objects.equals(scope, other.scope)) {
            return false;
        }
        if (!Objects.equals(tokenId, other.tokenId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each field is folded in as result * 31 + hash, with null counting as 0, and int overflow
        // simply wraps. Example: all strings null and expiresIn 3600 give 0, 0, 0, 3600, 111600,
        // then 3459600.
        int result = accessToken == null ? 0 : accessToken.hashCode();
        result = result * 31 + (refreshToken == null ? 0 : refreshToken.hashCode());
        result = result * 31 + (tokenType == null ? 0 : tokenType.hashCode());
        result = result * 31 + Integer.hashCode(expiresIn);
        result = result * 31 + (scope == null ? 0 : scope.hashCode());
        result = result * 31 + (tokenId == null ? 0 : tokenId.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Every field appears in the output, and null values print as the word null.
        return "OauthData(accessToken=" + accessToken + ", refreshToken=" + refreshToken + ", tokenType=" + tokenType
                + ", expiresIn=" + expiresIn + ", scope=" + scope + ", tokenId=" + tokenId + ")";
    }
}
