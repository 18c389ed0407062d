/*
 * Holds entry counts for one geofence, all time and within a timespan.
 */
package com.privalio.ctkit.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GeofenceStats(
    @SerializedName("entries_all_time")
    @Expose
    val entriesAllTime: Int = -1,
    @SerializedName("entries_in_timespan")
    @Expose
    val entriesInTimespan: Int = -1,
    var geofenceId: Int = -1
)
