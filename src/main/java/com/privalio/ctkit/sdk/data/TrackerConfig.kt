/*
 * Wraps one optional string that is read from and written to the key blewver.
 */
package com.privalio.ctkit.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TrackerConfig(
    @Expose
    @SerializedName("blewver") var bleVersion: String? = null
)
