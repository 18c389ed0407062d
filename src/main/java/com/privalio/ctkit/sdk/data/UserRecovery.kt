package com.privalio.ctkit.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body of a password reset request; the server echoes it back.
 */
data class UserRecovery(
    @Expose @SerializedName("email") var email: String? = null
)
