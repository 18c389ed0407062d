/*
 * Gson-mapped ride metadata: active time and error mask, both nullable and without defaults, so
 * callers must pass them.
 */
package com.privalio.ctkit.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CTPhoneRideMeta(
    @SerializedName("active_time")
    @Expose
    var activeTime: Int?,

    @SerializedName("error_mask")
    @Expose
    var errorMask: Int?
)
