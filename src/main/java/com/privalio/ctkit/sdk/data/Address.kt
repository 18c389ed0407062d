package com.privalio.ctkit.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One address found by the postcode lookup.
 */
data class Address(
    @Expose @SerializedName("street") var street: String? = null,
    @Expose @SerializedName("house_number") var houseNumber: String? = null,
    @Expose @SerializedName("addition") var addition: String? = null,
    @Expose @SerializedName("postcode") var postcode: String? = null,
    @Expose @SerializedName("city") var city: String? = null,
    @Expose @SerializedName("country_code") var countryCode: String? = null
)
