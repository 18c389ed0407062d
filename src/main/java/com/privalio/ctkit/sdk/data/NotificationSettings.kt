/*
 * Maps a bike's notification toggles to and from JSON through Gson.
 */
package com.privalio.ctkit.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NotificationSettings(
    @Expose(serialize = false) @SerializedName("id") val bikeId: Int,
    @Expose @SerializedName("lowbattery") var batteryLowNotify: Boolean? = null,
    @Expose @SerializedName("highspeed") var speedNotify: Boolean? = null,
    @Expose @SerializedName("moving") var movingNotify: Boolean? = null,
    @Expose @SerializedName("motion") var motionNotify: Boolean? = null,
)
