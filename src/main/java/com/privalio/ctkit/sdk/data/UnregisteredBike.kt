/*
 * Describes a bike that is not yet registered, read from JSON by Gson, with its frame number and
 * email taken from the nested params. The registration flow has no JSON mapping.
 */
package com.privalio.ctkit.sdk.data

import com.privalio.model.enums.FlowType
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UnregisteredBike(
        @Expose (serialize = false)
        @SerializedName("imei_first_digits")
        val partialIMEI: String? = null,

        @Expose (serialize = false)
        @SerializedName("bike_type_id")
        var bikeTypeId: Int = -1,

        @Expose(serialize = false)
        @SerializedName("params")
        val params: UnregisteredBikeParams? = null

) {
    /**
     * Throws if params is null or its frame number is null.
     */
    val framenumber : String
        get() = params!!.framenumber!!

    val email : String?
        get() = params?.email

    var registrationFlow: FlowType? = null
}
