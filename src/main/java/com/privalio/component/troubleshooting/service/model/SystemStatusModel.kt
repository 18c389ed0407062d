/*
 * Root JSON object whose "status" key holds a Status with an indicator and a description.
 */
package com.privalio.component.troubleshooting.service.model

import com.google.gson.annotations.SerializedName

data class SystemStatusModel(
    @SerializedName("status")
    var status: Status
)
