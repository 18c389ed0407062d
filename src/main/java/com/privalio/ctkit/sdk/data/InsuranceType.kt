/*
 * Lists the two insurance kinds a product can carry, each with a numeric id.
 */
package com.privalio.ctkit.sdk.data

import com.google.gson.annotations.SerializedName

/**
 * Gson maps these from the strings "1" and "2", which match each id.
 */
enum class InsuranceType(val id: Int) {
    @SerializedName("1")
    THEFT(1),

    @SerializedName("2")
    CASCO(2)
}
