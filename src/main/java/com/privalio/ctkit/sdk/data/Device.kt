/*
 * Builds the device payload for Gson: the token passed to the constructor is written as
 * device_identifier, next to a fixed device_type value.
 */
package com.privalio.ctkit.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Device(
        @SerializedName("device_identifier")
        @Expose
        val token: String) {

    /**
     * always set to Android
     */
    @SerializedName("device_type")
    @Expose
    val deviceType = "android"

}
