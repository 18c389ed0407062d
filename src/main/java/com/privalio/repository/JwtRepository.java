/*
 * Fetches JWTs for the activity center and for content, copying the token entry of each response
 * map into a new OauthData as its access token.
 */
package com.privalio.repository;

import com.privalio.ctkit.networking.oauth.data.OauthData;
import com.privalio.services.RestService;

import io.reactivex.Observable;

public final class JwtRepository {

    public final Observable<OauthData> getActivityCenterJwt() {
        return RestService.configurator.getCalls().getJwtForActivityCenter().map(it -> {
                OauthData data = new OauthData();
                // The cast throws ClassCastException if token is not a string, and a missing key
                // leaves the access token null.
                data.setAccessToken((String) it.get("token"));
                return data;
        })
                ;
    }

    public final Observable<OauthData> getContentJwt() {
        return RestService.configurator.getCalls().getJwtForContent().map(it -> {
                OauthData data = new OauthData();
                data.setAccessToken((String) it.get("token"));
               return data;
        })
                ;
    }

    public JwtRepository() {
    }
}
