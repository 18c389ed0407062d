/*
 * Reduces the invite state, typed AlertSection and starting from BatterySection.defaults() when
 * null, for each rekotlin action. The state carries two flag pairs, isProcessing/isComplete and
 * isLoading/isLoaded; most actions set one pair, while the accept request, success and failure set
 * both. Pending and accepted invites are edited on fresh ArrayList copies, with entries matched by
 * userId. Bike update and bike select actions also reset parts of this state, emptying
 * pendingInvites or invites. Actions not listed return the state as it is.
 */
@file:JvmName("InviteReducer")

package com.privalio.reducer

import com.privalio.actions.AcceptInviteRequested
import com.privalio.actions.BikeSelectAction
import com.privalio.actions.BikeUpdateAction
import com.privalio.actions.DeleteErrorAction
import com.privalio.actions.ErrorAction
import com.privalio.actions.InviteAccepted
import com.privalio.actions.InviteAcceptFailed
import com.privalio.actions.InviteAction
import com.privalio.actions.InviteBikeAction
import com.privalio.actions.InviteCancelAction
import com.privalio.actions.InviteSentAction
import com.privalio.actions.InvitesListAction
import com.privalio.actions.InvitesLoadedAction
import com.privalio.actions.LogoutErrorAction
import com.privalio.actions.ScanErrorAction
import com.privalio.ctkit.sdk.data.InviteModel
import com.privalio.state.AlertSection
import com.privalio.state.BatterySection
import org.rekotlin.Action

fun reduceInvites(action: Action, state: AlertSection?): AlertSection {
    val previousState = state ?: BatterySection.defaults()

    return when (action) {
        is InviteSentAction -> {
            // Sending only marks processing; neither invite list changes here.
            previousState.copy(isProcessing = true, isComplete = false, error = null)
        }
        is InviteAction -> {
            // The pending list is copied before editing, so the previous state keeps its own list.
            val pending = ArrayList<InviteModel>(previousState.pendingInvites)
            val invite = action.payload
            // The first pending invite with this userId is removed; if there is none, nothing is
            // removed.
            pending.firstOrNull { pInvite -> pInvite.userId == invite.userId }?.let { pending.remove(it) }
            previousState.copy(isProcessing = false, isComplete = true, pendingInvites = pending, error = null)
        }
        is ErrorAction -> {
            previousState.copy(isProcessing = false, isComplete = false, error = action.payload)
        }
        is InvitesListAction -> {
            // The received pending list replaces the old one as a whole, whereas InviteAction
            // removes a single entry.
            previousState.copy(isProcessing = false, isComplete = true, pendingInvites = action.payload, error = null)
        }
        is AcceptInviteRequested -> {
            // Both flag pairs go to in-progress, since a successful accept changes invites and
            // pendingInvites together.
            previousState.copy(isProcessing = true, isComplete = false, isLoading = true, isLoaded = false, error = null)
        }
        is InviteAccepted -> {
            val invite = action.payload
            val invites = ArrayList<InviteModel>(previousState.invites)
            // The accepted invite is appended to a copy, and its first pending entry, if any, is
            // removed from a copy of the pending list.
            invites.add(invite)
            val pending = ArrayList<InviteModel>(previousState.pendingInvites)
            pending.firstOrNull { pInvite -> pInvite.userId == invite.userId }?.let { pending.remove(it) }
            // Example: with pending [A(u1), B(u2)], accepting an invite for u1 appends it to
            // invites and leaves pending [B(u2)].
            previousState.copy(isProcessing = false, isComplete = true, isLoading = false, isLoaded = true, invites = invites, pendingInvites = pending, error = null)
        }
        is InviteAcceptFailed -> {
            // A failed accept resets both flag pairs and stores the error, keeping both lists.
            previousState.copy(isProcessing = false, isComplete = false, error = action.error, isLoading = false, isLoaded = false)
        }
        is BikeUpdateAction -> {
            // A bike update empties pendingInvites and marks processing, while invites is kept.
            previousState.copy(isProcessing = true, isComplete = false, pendingInvites = arrayListOf(), error = null)
        }
        is DeleteErrorAction -> {
            // The error action is only created; the state stays unchanged.
            ErrorAction(action.payload)
            previousState
        }
        is ScanErrorAction -> {
            ErrorAction(action.payload)
            previousState
        }
        is BikeSelectAction -> {
            // Selecting a bike empties invites and marks loading; pendingInvites stays.
            previousState.copy(isLoading = true, isLoaded = false, invites = arrayListOf(), error = null)
        }
        is InviteBikeAction -> {
            previousState.copy(isLoading = true, isLoaded = false, error = null)
        }
        is LogoutErrorAction -> {
            // A logout error is stored in this state as well, with the loading pair reset.
            previousState.copy(isLoading = false, isLoaded = false, error = action.payload)
        }
        is InviteCancelAction -> {
            val invites = ArrayList<InviteModel>(previousState.invites)
            val invite = action.payload
            // The invite is matched by userId, not by identity; the first match, if any, is
            // removed.
            invites.firstOrNull { pInvite -> pInvite.userId == invite.userId }?.let { invites.remove(it) }
            previousState.copy(isLoading = false, isLoaded = true, invites = invites, error = null)
        }
        is InvitesLoadedAction -> {
            // The loaded invites replace the accepted list as a whole.
            previousState.copy(isLoading = false, isLoaded = true, invites = action.payload, error = null)
        }


        else -> previousState
    }
}
