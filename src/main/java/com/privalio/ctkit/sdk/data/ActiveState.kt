package com.privalio.ctkit.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body that only sets the active state of a record. The app sends 2 to remove a record.
 */
data class ActiveState(
    @Expose @SerializedName("active") var active: Int
)
