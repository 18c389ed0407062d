/*
 * Holds a url read from JSON. When Gson honours @Expose, serialize = false keeps it out of JSON it
 * writes.
 */
package com.privalio.ctkit.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TheftCaseLink(
    @Expose(serialize = false)
    @SerializedName("url") var url: String = ""
)
