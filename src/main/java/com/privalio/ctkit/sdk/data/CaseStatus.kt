package com.privalio.ctkit.sdk.data

import com.privalio.model.enums.ClaimStatus
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * status is derived once, at construction, from caseStatus. Assigning caseStatus later leaves
 * status unchanged.
 */
data class CaseStatus(
        @SerializedName("case_status")
        @Expose
        var caseStatus: String? = null,

        @SerializedName("log_date")
        @Expose
        var logDate: Date? = null,

        var status: ClaimStatus = TheftCaseKt.getCaseStatus(caseStatus)
)
