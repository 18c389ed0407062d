package com.privalio.ctkit.sdk.data

import com.privalio.model.enums.ClaimStatus
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * status is derived from caseStatus each time it is read, so it also follows a value that Gson
 * or a setter assigns after construction.
 */
data class CaseStatus(
        @SerializedName("case_status")
        @Expose
        var caseStatus: String? = null,

        @SerializedName("log_date")
        @Expose
        var logDate: Date? = null
) {
    val status: ClaimStatus
        get() = TheftCaseKt.getCaseStatus(caseStatus)
}
