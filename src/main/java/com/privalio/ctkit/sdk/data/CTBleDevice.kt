package com.privalio.ctkit.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The bike's own values sent along with a phone ride: the attributes that stay fixed while
 * connected (config) and the latest changing readings (metric), each keyed by BikeAttributeKey
 * name. Either may be null when it was never read.
 */
data class CTBleDevice(
    @Expose @SerializedName("config") var config: Map<String, String>? = null,
    @Expose @SerializedName("metric") var metric: Map<String, String>? = null
)
