/*
 * Groups a tracker's location, cell, metric and config blocks under the short JSON keys loc, gsm,
 * metric and config, and each block defaults to null.
 */
package com.privalio.ctkit.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Tracker(
    @Expose
    @SerializedName("loc") var location: TrackerLocation? = null,

    @Expose
    @SerializedName("gsm") var trackerGsm: TrackerGsm? = null,

    @Expose
    @SerializedName("metric") var trackerMetric: TrackerMetric? = null,

    @Expose
    @SerializedName("config") var trackerConfig: TrackerConfig? = null
)
