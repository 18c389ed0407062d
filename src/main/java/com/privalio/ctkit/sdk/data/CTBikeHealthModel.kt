/*
 * Gson model for one bike health entry: a key with a boolean status, plus a value string whose
 * kind is named by valueType.
 */
package com.privalio.ctkit.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CTBikeHealthModel(
    @Expose
    @SerializedName("key")
    val key: String,
    @Expose
    @SerializedName("status")
    val status: Boolean,
    @Expose
    @SerializedName("value")
    val value: String,
    @Expose
    @SerializedName("value_type")
    val valueType: String
)
