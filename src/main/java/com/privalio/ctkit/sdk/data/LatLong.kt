/*
 * Holds a latitude and longitude pair, each defaulting to 0.0 when absent.
 */
package com.privalio.ctkit.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LatLong(
    @SerializedName("lat")
    @Expose
    var lat: Double = 0.0,
    @SerializedName("lon")
    @Expose
    var lon: Double = 0.0
)
