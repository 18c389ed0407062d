/*
 * Gson-mapped phone ride record that pairs a tracker and a BLE device under a header of version,
 * type and phone version.
 */
package com.privalio.ctkit.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only imei has no default and must be passed; otherwise the header starts as version 2, type CT
 * and phone version 1.0.
 */
data class CTPhoneRide(
    @SerializedName("version")
    @Expose
    var version: Int = 2,

    @SerializedName("imei")
    @Expose
    var imei: Long,

    @SerializedName("ttype")
    @Expose
    var tType: String = "CT",

    @SerializedName("pver")
    @Expose
    var phoneVersion: String = "1.0",

    @SerializedName(value = "tracker")
    @Expose
    var tracker: Tracker? = null,

    @SerializedName(value = "device")
    @Expose
    var device: CTBleDevice? = null
)
