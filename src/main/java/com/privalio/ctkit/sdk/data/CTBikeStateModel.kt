package com.privalio.ctkit.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The switch states and range the bike last reported to the server. The digital lock is the ECU
 * lock. A state the bike has not reported stays null.
 */
data class CTBikeStateModel(
    @Expose @SerializedName("ecu_locked") var isDigitalLockLocked: Boolean? = null,
    @Expose @SerializedName("powered_on") var isPoweredOn: Boolean? = null,
    @Expose @SerializedName("range") var range: Int? = null
)
