/*
 * Holds a duration in hours under "duration_in_hours"; the default is 168.
 */
package com.privalio.ctkit.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DurationInHours(
    @SerializedName("duration_in_hours")
    @Expose(serialize = false)
    var duration: Int = 7 * 24//7 Days
)
