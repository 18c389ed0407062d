/*
 * Describes a geofence parsed with Gson: a name, optional boundary points, a center with radius,
 * and an active state, each falling back to its default when absent.
 */
package com.privalio.ctkit.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Geofence(
    @SerializedName("id")
    @Expose
    val id: Int = 0,
    @SerializedName("bike_id")
    @Expose(serialize = false)
    val bikeId: Int = 0,
    @SerializedName("name")
    @Expose
    var name: String? = null,
    @SerializedName("boundaries")
    @Expose
    var boundaries: MutableList<LatLong>? = null,
    @SerializedName("radius")
    @Expose
    var radius: Int = 0,
    @SerializedName("center")
    @Expose
    var center: LatLong? = null,
    @SerializedName("active_state")
    @Expose
    var activeState: Int? = null
)
