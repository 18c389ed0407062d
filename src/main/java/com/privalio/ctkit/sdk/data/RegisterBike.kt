package com.privalio.ctkit.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body that registers a bike to the signed-in user. imei is only sent for bikes that are found by
 * their tracker, and stays null otherwise.
 */
data class RegisterBike(
    @Expose @SerializedName("name") var name: String? = null,
    @Expose @SerializedName("activation_code") var activationCode: String? = null,
    @Expose @SerializedName("imei") var imei: String? = null
)
