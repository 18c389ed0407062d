/*
 * Retrofit declarations for obtaining OAuth tokens. Every method posts a form-encoded body to the
 * same /oauth path with the client id and secret. They differ only in the grant fields they add:
 * nothing extra, a username and password, a Facebook token, a Google token, or a refresh token.
 * The caller passes grant_type rather than it being fixed here, so it must match the fields sent.
 * Results arrive as OauthData on an RxJava Observable that does nothing until subscribed.
 */
package com.privalio.ctkit.networking.oauth;

import com.privalio.ctkit.networking.oauth.data.OauthData;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface OauthRestCalls {

    @FormUrlEncoded
    @POST("/oauth")
    Observable<OauthData> getAccessToken(@Field("client_id") String clientId,
                                  @Field("client_secret") String clientSecret,
                                  @Field("grant_type") String grantType);

    /**
     * Java picks this overload over the three-field one by its five String arguments; because
     * every parameter is a String, swapping username and password still compiles.
     */
    @FormUrlEncoded
    @POST("/oauth")
    Observable<OauthData> getAccessToken(@Field("client_id") String clientId,
                                  @Field("client_secret") String clientSecret,
                                  @Field("username") String username,
                                  @Field("password") String password,
                                  @Field("grant_type") String grantType);

    @FormUrlEncoded
    @POST("/oauth")
    Observable<OauthData> getAccessTokenFromFacebook(@Field("client_id") String clientId,
                                              @Field("client_secret") String clientSecret,
                                              @Field("facebook_token") String facebookToken,
                                              @Field("grant_type") String grantType);

    @FormUrlEncoded
    @POST("/oauth")
    Observable<OauthData> getAccessTokenFromGoogle(@Field("client_id") String clientId,
                                            @Field("client_secret") String clientSecret,
                                            @Field("google_token") String googleToken,
                                            @Field("grant_type") String grantType);

    @FormUrlEncoded
    @POST("/oauth")
    Observable<OauthData> getAccessTokenFromRefreshToken(@Field("client_id") String clientId,
                                                  @Field("client_secret") String clientSecret,
                                                  @Field("refresh_token") String refreshToken,
                                                  @Field("grant_type") String grantType);



}
