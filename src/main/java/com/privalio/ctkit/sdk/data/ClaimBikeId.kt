package com.privalio.ctkit.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body that starts every product of the period for one bike.
 */
data class ClaimBikeId(
    @Expose @SerializedName("bike_id") var bikeId: Int = 0
)
