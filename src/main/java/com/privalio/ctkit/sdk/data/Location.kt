/*
 * Holds one location sample read or written by Gson: coordinates, time, speed, motion flag and the
 * bike it belongs to.
 */
package com.privalio.ctkit.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

data class Location(
    @Expose @SerializedName("id") var id: String? = null,
    @Expose @SerializedName("lat") var lat: Double = 0.0,
    @Expose @SerializedName("lon") var lon: Double = 0.0,
    @Expose @SerializedName("date") var date: Date? = null,
    @Expose @SerializedName("speed") var speed: Int = 0,
    @Expose @SerializedName("bike_id") var bikeId: Int = 0,
    @Expose @SerializedName("is_moving") var isMoving: Boolean = false,
) {
    /**
     * Builds a new LatLong on each call; unset coordinates give 0.0, 0.0.
     */
    fun getLatLong() : LatLong {
        return LatLong(lat, lon)
    }
}
