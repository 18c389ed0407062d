/*
 * Maps the short JSON keys alt, ang, hdop, sp and geo to readable property names. Every value is a
 * nullable integer except geo, which is a nested TrackerGeo.
 */
package com.privalio.ctkit.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TrackerLocation(
    @Expose
    @SerializedName("alt") var altitude: Int? = null,

    @Expose
    @SerializedName("ang") var angle: Int? = null,

    @Expose
    @SerializedName("hdop") var hdop: Int? = null,

    @Expose
    @SerializedName("sp") var speed: Int? = null,

    @Expose
    @SerializedName("geo") var trackerGeo: TrackerGeo? = null
)
