/*
 * Describes one bike type for Gson, nesting a BikeFeatures object and a string map of
 * characteristics.
 */
package com.privalio.ctkit.sdk.data

import com.privalio.model.enums.FlowType
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Fields here are exposed both ways, so writing with an exposed-only Gson emits features with none
 * of its flags; absent keys keep id 0 and an empty images list.
 */
data class BikeType(

        @SerializedName("id")
        @Expose
        val id: Int = 0,

        @SerializedName("name")
        @Expose
        var name: String? = null,

        @SerializedName("registration_flow")
        @Expose
        var registrationFlow: FlowType? = null,

        @SerializedName("second_factor_location_translation_key")
        @Expose
        var secondFactorTranslationKey: String? = null,

        @SerializedName("second_factor_location_image")
        @Expose
        var secondFactorLocationImage: String? = null,

        @SerializedName("images")
        @Expose
        var images: List<String> = ArrayList(),

        @SerializedName("features")
        @Expose
        var features: BikeFeatures? = null,

        @SerializedName("characteristics")
        @Expose
        val characteristics: Map<String, String>? = HashMap()

)
