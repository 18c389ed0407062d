/*
 * Describes one activity entry as Gson reads or writes it: a header, sub-header and text, each
 * paired with an argument list, plus an optional nested button, icon URL and language, two flags
 * and a creation date.
 */
package com.privalio.ctkit.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * This class has no no-argument constructor, so Gson sets fields directly without running this
 * constructor; a key missing from the JSON can then leave even a non-null property such as header
 * or creationDate null.
 */
data class CTActivityModel(
    @Expose @SerializedName("id") var id: String,
    @Expose @SerializedName("header") var header: String,
    @Expose @SerializedName("header_args") var headerArgs: ArrayList<String>,
    @Expose @SerializedName("sub_header") var subheader: String,
    @Expose @SerializedName("sub_header_args") var subHeaderArgs: ArrayList<String>,
    @Expose @SerializedName("text") var text: String?,
    @Expose @SerializedName("text_args")var textArgs: ArrayList<String>,
    @Expose @SerializedName("button") var button: CTActivityButtonModel?,
    @Expose @SerializedName("icon_url") var iconUrl: String?,
    @Expose @SerializedName("is_featured") var isFeatured: Boolean,
    @Expose @SerializedName("is_dismissable") var isDismissable: Boolean,
    @Expose @SerializedName("language") var language: String?,
    @Expose @SerializedName("creation_date") var creationDate: Date
)
