package com.privalio.ctkit.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The raw answer of the content API; content is the markup that ContentParser reads.
 */
data class CTContentResponseModel(
    @Expose @SerializedName("id") var id: String? = null,
    @Expose @SerializedName("content") var content: String = ""
)
