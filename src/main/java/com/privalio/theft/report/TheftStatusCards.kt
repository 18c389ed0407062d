/*
 * Builds timeline entries for a theft case from its status log, with one shared instance handed
 * out by obtain. Each builder takes the logDate of the first log entry whose status matches and
 * formats it as a day-month-year label and an HH:mm time in the device locale. When no date is
 * found, it falls back to the next_step string with no time. The constructor also loads a saved
 * share date from default preferences.
 */
package com.privalio.theft.report;

import android.content.Context;

import androidx.preference.PreferenceManager;

import com.privalio.ctkit.sdk.data.TheftCase;
import com.privalio.model.enums.ClaimStatus;
import com.privalio.theft.model2.TimeLineItem;
import com.stella.stella.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

class TheftStatusCards(var theftCase: TheftCase?, val context: Context) {

    var statusLabel: String? = null
    var shareDate: Date? = null

    fun buildReportedCard(): TimeLineItem {

        var stolenDate: Date? =
            theftCase?.caseStatusLog?.find { it.caseStatus == ClaimStatus.Reported.status }?.logDate

        var nextStep = context.getString(R.string.next_step)
        var time: String? = null
        if (stolenDate != null) {
            nextStep = SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(stolenDate)
            time = SimpleDateFormat("HH:mm", Locale.getDefault()).format(stolenDate)
        }
        return TimeLineItem(
            nextStep,
            context.getString(R.string.recovery_wall_reported_stolen),
            true,
            time,
            false
        )
    }

    fun buildInRecoveryCard(inRecoveryDate: Date? = null): TimeLineItem {

        // A passed date takes priority; the log is searched only when it is null.
        val date: Date? =
            inRecoveryDate ?: theftCase?.caseStatusLog
                ?.find { it.caseStatus == ClaimStatus.InRecovery.status }?.logDate

        var nextStep = context.getString(R.string.next_step)
        var time: String? = null
        if (date != null) {
            nextStep = SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(date)
            time = SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)
        }
        return TimeLineItem(nextStep, null, true, time, false)
    }

    /**
     * status is matched by equality against caseStatus, so it must be the same string that a
     * ClaimStatus value's status gives.
     */
    fun buildStatusCard(status: String): TimeLineItem {

        val date: Date? =
            theftCase?.caseStatusLog?.find { it.caseStatus == status }?.logDate

        var nextStep = context.getString(R.string.next_step)
        var time: String? = null
        if (date != null) {
            nextStep = SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(date)
            time = SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)
        }
        return TimeLineItem(nextStep, null, true, time, false)
    }

    init {
        // Zero marks an unset preference, so a stored 0 leaves shareDate null.
        if (PreferenceManager.getDefaultSharedPreferences(context).getLong("share_date", 0L) != 0L) {
            shareDate = Date(PreferenceManager.getDefaultSharedPreferences(context).getLong("share_date", 0L))
        }
    }

    companion object {

        private var instance: TheftStatusCards? = null

        fun getInstance(): TheftStatusCards? {
            return instance
        }

        /**
         * The first call's context is kept for the life of the instance; later calls only replace
         * theftCase, even with null.
         */
        fun obtain(theftCase: TheftCase?, context: Context): TheftStatusCards? {
            if (getInstance() == null) {
                instance = TheftStatusCards(theftCase, context)
            }
            getInstance()?.theftCase = theftCase
            return getInstance()
        }
    }
}
