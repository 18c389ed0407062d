package com.privalio.ctkit.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The short form of a user that other records embed, such as the owner of a shared bike.
 */
data class BasicUser(
    @Expose @SerializedName("id") var id: Int = 0,
    @Expose @SerializedName("display_name") var displayName: String? = null,
    @Expose @SerializedName("avatar_url") var avatarUrl: String? = null
)
