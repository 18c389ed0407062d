package com.privalio.ctkit.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The insurance part of a product. A missing casco_coverage reads as false, so the policy then
 * covers theft only.
 */
data class Insurance(
    @Expose @SerializedName("provider") var provider: String? = null,
    @Expose @SerializedName("casco_coverage") var cascoCoverage: Boolean = false
)
