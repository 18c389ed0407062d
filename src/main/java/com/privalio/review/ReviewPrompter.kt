/*
 * Requests the Play in-app review at most once per install. It uses a flag in the default shared
 * preferences to decide, and sets that flag before asking Play.
 */
package com.privalio.review

import android.app.Activity
import androidx.preference.PreferenceManager
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * Asks Google Play for the in-app review dialog. A review is due once per install: the first
 * request marks it as asked, whether or not Play then shows the dialog.
 */
object ReviewPrompter {
    private const val REVIEW_REQUESTED = "review_requested"

    fun requestReviewIfDue(activity: Activity) {
        val preferences = PreferenceManager.getDefaultSharedPreferences(activity)
        // The flag is written before the Play request starts, so a crash or a failed request still
        // counts as the one request.
        if (preferences.getBoolean(REVIEW_REQUESTED, false)) return
        preferences.edit().putBoolean(REVIEW_REQUESTED, true).apply()

        val manager = ReviewManagerFactory.create(activity)
        manager.requestReviewFlow().addOnCompleteListener { request ->
            // Play decides whether the dialog is shown; a failed request is dropped.
            if (request.isSuccessful && !activity.isFinishing) {
                manager.launchReviewFlow(activity, request.result)
            }
        }
    }
}
