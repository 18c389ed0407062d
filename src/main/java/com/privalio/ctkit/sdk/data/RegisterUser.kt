package com.privalio.ctkit.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body that creates an account. The email doubles as the username.
 */
data class RegisterUser(
    @Expose @SerializedName("name") var name: String? = null,
    @Expose @SerializedName("email") var email: String? = null,
    @Expose @SerializedName("username") var username: String? = null,
    @Expose @SerializedName("password") var password: String? = null,
    @Expose @SerializedName("agreed_to_privacy_statement") var agreedToPrivacyStatement: Boolean = false
)
