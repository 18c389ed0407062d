package com.privalio.repository;

import com.privalio.ctkit.networking.oauth.data.OauthData;
import com.privalio.kit.core.CTKit;

import f.c.m_2;

public final class JwtRepository {

    /**
     * Wraps the "token" value of the response into an otherwise empty OauthData. Only the access
     * token is set.
     */
    public final m_2<OauthData> getActivityCenterJwt() {
        return CTKit.INSTANCE.getRestCalls().getJwtForActivityCenter().map(it -> {
                OauthData data = new OauthData(null, null, null, 0, null, null, 63, null);
                // A missing token gives a null access token. A non-string value throws
                // ClassCastException.
                data.setAccessToken((String) it.get("token"));
                return data;
        })
                ;
    }

    /**
     * Same wrapping as getActivityCenterJwt, for the content token.
     */
    public final m_2<OauthData> getContentJwt() {
        return CTKit.INSTANCE.getRestCalls().getJwtForContent().map(it -> {
                OauthData data = new OauthData(null, null, null, 0, null, null, 63, null);
                data.setAccessToken((String) it.get("token"));
               return data;
        })
                ;
    }

    public JwtRepository() {
    }
}
