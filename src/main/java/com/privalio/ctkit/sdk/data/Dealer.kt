/*
 * Holds one dealer record as exchanged with Gson, each property bound to a snake_case JSON key by
 * SerializedName and marked with Expose. Only id, name and reference are declared non-null;
 * address, postal code, city, email, phone, website, location and isFixed may be null, and
 * location nests a LatLong value.
 */
package com.privalio.ctkit.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Dealer(
        @SerializedName("id")
        @Expose
        var id: Int,

        @SerializedName("name")
        @Expose
        var name: String,

        @SerializedName("reference")
        @Expose
        var reference: String,

        @SerializedName("address")
        @Expose
        var address: String?,

        @SerializedName("postal_code")
        @Expose
        var postalCode: String?,

        @SerializedName("city")
        @Expose
        var city: String?,

        @SerializedName("email")
        @Expose
        var email: String?,

        @SerializedName("phone_number")
        @Expose
        var phoneNumber: String?,

        @SerializedName("website")
        @Expose
        var website: String?,

        @SerializedName("location")
        @Expose
        var location: LatLong?,

        @SerializedName("is_fixed")
        @Expose
        var isFixed: Boolean?
)
