/*
 * A Gson-mapped body that carries an optional activation code under the key activation_code.
 */
package com.privalio.ctkit.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SupportRequest(
    @Expose
    @SerializedName("activation_code")
    val activationCode: String? = null
)
