/*
 * Carries one nullable dealer id under "dealer_id", defaulting to 0.
 */
package com.privalio.ctkit.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LinkDealerBody(
    @SerializedName("dealer_id")
    @Expose
    val dealerId: Int? = 0
)
