package com.privalio.ctkit.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Answer of the article number lookup: the bike type that an article number belongs to, null when
 * the number is known but has no type.
 */
data class ArticleNumberBikeType(
    @Expose @SerializedName("article_number") var articleNumber: String? = null,
    @Expose @SerializedName("bike_type") var bikeType: BikeType? = null
)
