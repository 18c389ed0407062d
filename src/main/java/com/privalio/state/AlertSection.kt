/*
 * Holds the invite state of a bike as a Kotlin data class, so equals, hashCode and copy come from
 * the language. The helper methods give callers other names for the same flags and lists.
 */
package com.privalio.state

import com.privalio.ctkit.sdk.data.InviteModel

/**
 * Immutable snapshot of the invites of a bike. The pending invites reload on a bike update
 * (isProcessing, then isComplete) and the accepted ones on a bike selection (isLoading, then
 * isLoaded); error holds the last failure of either.
 */
data class AlertSection(
    val isProcessing: Boolean,
    val isComplete: Boolean,
    val pendingInvites: List<InviteModel>,
    val invites: List<InviteModel>,
    val isLoading: Boolean,
    val isLoaded: Boolean,
    val error: Throwable?
) {

    /**
     * True while either reload is running.
     */
    fun isInProgress(): Boolean = isProcessing || isLoading

    /**
     * Reflects only the last stored failure. It stays true until a reducer clears error.
     */
    fun hasError(): Boolean = error != null

    fun isUpdateFinished(): Boolean = isComplete

    fun getUpdateResults(): List<InviteModel> = pendingInvites

    fun isSelectFinished(): Boolean = isLoaded

    fun getSelectResults(): List<InviteModel> = invites

    /**
     * The accepted invites, under the name some callers use.
     */
    fun getFriends(): List<InviteModel> = invites
}
