/*
 * Declares one Retrofit call that lists a bike's feature subscriptions, with the imei string
 * substituted into the request path.
 */
package com.privalio.ctkit.sdk.calls;

import com.privalio.ctkit.sdk.data.CTNewSubscriptionModel;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface CTSubsCalls {
    @GET("api/bikes/{imei}/features")
    Observable<List<CTNewSubscriptionModel>> getSubscriptionForBike(@Path("imei") String imei);
}
