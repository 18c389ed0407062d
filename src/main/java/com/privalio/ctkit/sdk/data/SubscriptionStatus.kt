/*
 * Carries one subscription's id, feature and start, end and cancel dates as parsed by Gson.
 */
package com.privalio.ctkit.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Every field is a nullable val, so a missing key stays null.
 */
data class SubscriptionStatus (
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("feature") val feature: String? = null,
    @Expose @SerializedName("startDate") val startDate: Date? = null,
    @Expose @SerializedName("endDate") val endDate: Date? = null,
    @Expose @SerializedName("cancelDate") val cancelDate: Date? = null
)
