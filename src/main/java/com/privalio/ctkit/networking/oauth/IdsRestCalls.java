/*
 * Retrofit declarations for token endpoints: a form-encoded POST to /oauth that exchanges an
 * authorization code plus redirect URI, another that exchanges a refresh token, and a GET for an
 * ID token. Each returns an RxJava Observable, which sends nothing until it is subscribed.
 */
package com.privalio.ctkit.networking.oauth;

import com.privalio.ctkit.networking.oauth.data.OauthData;
import com.privalio.ctkit.sdk.data.TokenData;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface IdsRestCalls {

    @FormUrlEncoded
    @POST("/oauth")
    Observable<OauthData> getAccessTokenFromIds(@Field("client_id") String clientId,
                                         @Field("client_secret") String clientSecret,
                                         @Field("grant_type") String grantType,
                                         @Field("code") String code,
                                         @Field("redirect_uri") String redirect_uri);

    @FormUrlEncoded
    @POST("/oauth")
    Observable<OauthData> getAccessTokenFromRefreshToken(@Field("client_id") String clientId,
                                                  @Field("client_secret") String clientSecret,
                                                  @Field("refresh_token") String refreshToken,
                                                  @Field("grant_type") String grantType);

    /**
     * Sends no fields or body, and its response is parsed as TokenData rather than OauthData.
     */
    @GET("/oauth/idtoken")
    Observable<TokenData> getIdTokenForWebshop();



}
