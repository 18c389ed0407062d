package com.privalio.ctkit.sdk.calls;

import com.privalio.ctkit.sdk.data.CTActivityModel;
import com.privalio.ctkit.sdk.data.pagination.Envelope;

import f.c.b_2;
import f.c.m_2;

import java.util.List;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Both remove endpoints share the activity path; without an id every activity is dismissed, with
 * one only that entry.
 */
public interface CTActivityCenterCalls {

    @DELETE("activity/")
    b_2 dismissAllActivities();

    @DELETE("activity/{id}")
    b_2 dismissActivity(@Path("id") String id);

    @GET("activity/")
    m_2<Envelope<List<CTActivityModel>>> fetchAllActivities();

    /**
     * Same path as fetchAllActivities, with offset and limit added as query parameters.
     */
    @GET("activity/")
    m_2<Envelope<List<CTActivityModel>>> fetchAllActivitiesPaginated(@Query("offset") int offset, @Query("limit") int limit);

}
