/*
 * Holds a tracker's nullable backup battery percentage and voltage, which Gson maps to short JSON
 * keys.
 */
package com.privalio.ctkit.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TrackerMetric (
    @Expose
    @SerializedName("bbatp")
    var backupBatteryPercentage: Int? = null,

    @Expose
    @SerializedName("bbatv")
    var backupBatteryVoltage: Double? = null

)
