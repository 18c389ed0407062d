/*
 * Status block read by Gson from the same-named JSON keys: an indicator and a description.
 */
package com.privalio.component.troubleshooting.service.model

import com.google.gson.annotations.SerializedName

data class Status(
    @SerializedName("indicator")
    var indicator: String,
    @SerializedName("description")
    var description: String
)
