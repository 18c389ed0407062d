/*
 * Holds the nested params of an unregistered bike: frame number, activation code and email. All
 * are nullable and are read from JSON but not written when Gson honours Expose.
 */
package com.privalio.ctkit.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UnregisteredBikeParams (
    @Expose (serialize = false)
    @SerializedName("frame_number")
    val framenumber: String? = null,

    @Expose (serialize = false)
    @SerializedName("activation_code")
    val activationCode: String? = null,

    @Expose (serialize = false)
    @SerializedName("email")
    val email: String? = null

)
