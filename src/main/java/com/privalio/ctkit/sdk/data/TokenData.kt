/*
 * Holds a nullable token parsed from JSON. When Gson honours @Expose, it is never written back
 * out.
 */
package com.privalio.ctkit.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TokenData(
    @Expose(serialize = false)
    @SerializedName("token") var token: String? = null
)
