/*
 * Declares one Retrofit call that fetches a content response by id, with a leading slash so the
 * path resolves from the host root.
 */
package com.privalio.ctkit.sdk.calls;

import com.privalio.ctkit.sdk.data.CTContentResponseModel;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface CTContentApiCalls {

    @GET("/{id}")
    Observable<CTContentResponseModel> fetchContent(@Path(value ="id") String subscriptionId);

}
