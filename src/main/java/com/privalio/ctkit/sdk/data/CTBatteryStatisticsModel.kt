/*
 * Holds one battery sample for Gson: when it was taken, the percentage if known, whether it is
 * charging, and seconds counted riding and charging.
 */
package com.privalio.ctkit.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * The null default for batteryPercentage applies only to Kotlin callers; Gson skips the
 * constructor, so an absent key also yields null.
 */
data class CTBatteryStatisticsModel(
    @Expose @SerializedName("date") var date: Date,
    @Expose @SerializedName("battery_percentage") var batteryPercentage: Int? = null,
    @Expose @SerializedName("charging") var charging: Boolean,
    @Expose @SerializedName("seconds_in_ride") var secondsInRide: Int,
    @Expose @SerializedName("seconds_charging") var secondsCharging: Int
)
