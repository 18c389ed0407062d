/*
 * Holds a set of optional yes/no flags that Gson reads from JSON, each mapped from a snake_case
 * key through @SerializedName. Every field is marked @Expose(serialize = false). A Gson built to
 * honour only exposed fields therefore fills these flags when reading but leaves them out when
 * writing. A flag stays null when its key is missing from the input.
 */
package com.privalio.ctkit.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Because every constructor parameter has a default, Kotlin also generates a no-argument
 * constructor, which Gson can call so that absent keys keep their null defaults. Null therefore
 * differs from false: it means the JSON carried no value for that flag.
 */
data class BikeFeatures(

        @SerializedName("bluetooth")
        @Expose(serialize = false)
        var bluetooth: Boolean? = null,

        @SerializedName("erl_lock")
        @Expose(serialize = false)
        var physicalLock: Boolean? = null,

        @SerializedName("ecu_lock")
        @Expose(serialize = false)
        var digitalLock: Boolean? = null,

        @SerializedName("power_toggle")
        @Expose(serialize = false)
        var powerToggle: Boolean? = null,

        @SerializedName("light_toggle")
        @Expose(serialize = false)
        var lightToggle: Boolean? = null,

        @SerializedName("charge_indication")
        @Expose(serialize = false)
        var chargeIndication: Boolean? = null,

        @SerializedName("last_full_charge_date")
        @Expose(serialize = false)
        var lastFullChargeDate: Boolean? = null,

        @SerializedName("range")
        @Expose(serialize = false)
        var range: Boolean? = null,

        @SerializedName("crash_detection")
        @Expose(serialize = false)
        var crashDetection: Boolean? = null,

        @SerializedName("power_distribution")
        @Expose(serialize = false)
        var powerDistribution: Boolean? = null,

        @SerializedName("odometer")
        @Expose(serialize = false)
        var odometer: Boolean? = null,

        @SerializedName("shift_advice")
        @Expose(serialize = false)
        var shiftAdvice: Boolean? = null,

        @SerializedName("non_connected")
        @Expose(serialize = false)
        var nonConnected: Boolean? = null,

        @SerializedName("uninsurable")
        @Expose(serialize = false)
        var uninsurable: Boolean? = null,

        @SerializedName("rides_disabled")
        @Expose(serialize = false)
        var ridesDisabled: Boolean? = null,

        @SerializedName("troubleshooting_disabled")
        @Expose(serialize = false)
        var troubleshootingDisabled: Boolean? = null,

        @SerializedName("notification_settings_disabled")
        @Expose(serialize = false)
        var notificationSettingsDisabled: Boolean? = null

)
