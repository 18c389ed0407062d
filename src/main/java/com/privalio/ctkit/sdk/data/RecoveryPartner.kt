package com.privalio.ctkit.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A partner that handles theft cases. A flag the server leaves out stays null.
 */
data class RecoveryPartner(
    @Expose @SerializedName("id") var id: Int = 0,
    @Expose @SerializedName("name") var name: String? = null,
    @Expose @SerializedName("logo") var logo: String? = null,
    @Expose @SerializedName("has_recovery") var hasRecovery: Boolean? = null,
    @Expose @SerializedName("files_theft_report") var filesTheftReport: Boolean? = null
)
