package com.privalio.ctkit.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Gson model of one ride. The distance is in metres and the active time in seconds. errorMask is
 * null until the server has checked the ride and 0 when it found no issue.
 */
data class Ride(
    @Expose(serialize = false) @SerializedName("id") var id: Int = 0,
    @Expose @SerializedName("bike_id") var bikeId: Int = 0,
    @Expose(serialize = false) @SerializedName("user_id") var userId: Int = 0,
    @Expose @SerializedName("name") var name: String? = null,
    @Expose @SerializedName("start_date") var startDate: Date? = null,
    @Expose @SerializedName("end_date") var endDate: Date? = null,
    @Expose(serialize = false) @SerializedName("distance_traveled") var distanceTraveled: Double = 0.0,
    @Expose(serialize = false) @SerializedName("average_speed") var averageSpeed: Float = 0f,
    @Expose(serialize = false) @SerializedName("calories") var calories: Int = 0,
    @Expose(serialize = false) @SerializedName("active_time") var activeTime: Long? = null,
    @Expose(serialize = false) @SerializedName("error_mask") var errorMask: Int? = null,
    @Expose @SerializedName("rating") var rating: Int? = null,
    @Expose @SerializedName("ride_type") var rideType: String? = null
) : Comparable<Ride> {
    /** Rides order by start date (rides without one first), then by id. */
    override fun compareTo(other: Ride): Int = compareValuesBy(this, other, { it.startDate }, { it.id })
}
