/*
 * Declares Retrofit endpoints for an activity feed: dismissing one activity or all of them, and
 * fetching activities either whole or by offset and limit. Each request is sent only when the
 * returned RxJava type is subscribed.
 */
package com.privalio.ctkit.sdk.calls;

import com.privalio.ctkit.sdk.data.CTActivityModel;
import com.privalio.ctkit.sdk.data.pagination.Envelope;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CTActivityCenterCalls {

    @DELETE("activity/")
    Completable dismissAllActivities();

    @DELETE("activity/{id}")
    Completable dismissActivity(@Path("id") String id);

    @GET("activity/")
    Observable<Envelope<List<CTActivityModel>>> fetchAllActivities();

    /**
     * Uses the same path as fetchAllActivities and adds offset and limit as query parameters. For
     * example, offset=20&limit=10 asks for the third page of ten.
     */
    @GET("activity/")
    Observable<Envelope<List<CTActivityModel>>> fetchAllActivitiesPaginated(@Query("offset") int offset, @Query("limit") int limit);

}
