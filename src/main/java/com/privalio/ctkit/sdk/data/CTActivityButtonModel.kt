/*
 * Gson data holder for an activity button: a display text with its arguments and an action string.
 */
package com.privalio.ctkit.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CTActivityButtonModel(
    @Expose @SerializedName("text") var text: String,
    @Expose @SerializedName("text_args") var textArgs: ArrayList<String>,
    @Expose @SerializedName("action") var action: String
)
