/*
 * Carries four nullable integer cell identifiers, cid, lac, mcc and mnc, and each one is
 * serialized under its own name.
 */
package com.privalio.ctkit.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TrackerGsm(
    @Expose
    @SerializedName("cid") var cid: Int? = null,

    @Expose
    @SerializedName("lac") var lac: Int? = null,
    
    @Expose
    @SerializedName("mcc") var mcc: Int? = null,

    @Expose
    @SerializedName("mnc") var mnc: Int? = null
)
