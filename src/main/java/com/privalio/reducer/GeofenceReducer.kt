/*
 * Reduces a GeofenceState for each rekotlin action, starting from DeviceSection.defaults() when
 * the state is null. A stats request empties geofences and stats, a successful load replaces both
 * with the action's lists, and a failed load empties them and keeps the error. The local add,
 * update and delete branches change the previous state's geofences list in place, and on delete
 * its stats list as well, then put that same list into the copy. Add start, success and error
 * leave the list alone, set isLoading and clear the error, while the delete and create failures
 * store the error. Other actions return the state as it is.
 */
@file:JvmName("GeofenceReducer")

package com.privalio.reducer

import com.privalio.actions.GeofenceAddErrorAction
import com.privalio.actions.GeofenceAddLocalAction
import com.privalio.actions.GeofenceAddStartAction
import com.privalio.actions.GeofenceAddSuccessAction
import com.privalio.actions.GeofenceClearAction
import com.privalio.actions.GeofenceCreateFailed
import com.privalio.actions.GeofenceDeleteErrorAction
import com.privalio.actions.GeofenceDeleteFailed
import com.privalio.actions.GeofenceDeleted
import com.privalio.actions.GeofenceStatsFailed
import com.privalio.actions.GeofenceStatsLoaded
import com.privalio.actions.GeofenceStatsRequested
import com.privalio.actions.GeofenceUpdateAction
import com.privalio.ctkit.sdk.data.Geofence
import com.privalio.ctkit.sdk.data.GeofenceStats
import com.privalio.state.DeviceSection
import com.privalio.state.GeofenceState
import org.rekotlin.Action

fun reduceGeofences(action: Action, state: GeofenceState?): GeofenceState {
    val previousState = state ?: DeviceSection.defaults()

    return when (action) {

        is GeofenceStatsRequested -> {
            // Both lists are emptied while the request runs, so no earlier geofences or stats stay
            // in the state until the load result arrives.
            previousState.copy(isLoading = true, isLoaded = false, geofences = arrayListOf(), geofenceStats = arrayListOf(), error = null)
        }
        is GeofenceStatsLoaded -> {
            previousState.copy(isLoading = false, isLoaded = true, geofences = action.geofences, geofenceStats = action.stats, error = null)
        }
        is GeofenceStatsFailed -> {
            previousState.copy(isLoading = false, isLoaded = false, geofences = arrayListOf(), geofenceStats = arrayListOf(), error = action.error)
        }
        is GeofenceUpdateAction -> {
            val geofence = action.geofence
            val geofences = previousState.geofences as ArrayList<Geofence>
            // Every item whose id matches is replaced, not just the first; with no match the list
            // is left as it was.
            geofences.forEachIndexed { index, item ->
                if (item.id == geofence.id) {
                    geofences.set(index, geofence)
                }
            }
            previousState.copy(isLoading = false, isLoaded = true, geofences = geofences, error = null)
        }
        is GeofenceClearAction -> {
            // Clearing drops the whole state, flags and error included, in favour of fresh
            // defaults.
            DeviceSection.defaults()
        }
        is GeofenceAddLocalAction -> {
            val geofence = action.geofence

            val geofences = previousState.geofences as ArrayList<Geofence>
            // contains compares by equals, so an equal geofence already in the list is not added a
            // second time.
            if (!geofences.contains(geofence)) {
                geofences.add(geofence)
            }
            previousState.copy(isLoading = false, isLoaded = true, geofences = geofences, error = null)
        }
        is GeofenceAddSuccessAction -> {
            previousState.copy(isLoading = true, isLoaded = false, geofences = previousState.geofences, error = null)
        }
        is GeofenceAddErrorAction -> {
            previousState.copy(isLoading = true, isLoaded = false, geofences = previousState.geofences, error = null)
        }
        is GeofenceAddStartAction -> {
            previousState.copy(isLoading = true, isLoaded = false, geofences = previousState.geofences, error = null)
        }
        is GeofenceDeleteErrorAction -> {
            previousState.copy(isLoading = false, isLoaded = false, geofences = previousState.geofences, error = action.error)
        }
        is GeofenceDeleted -> {
            val deletedGeofenceId = action.id
            var geofences = previousState.geofences as ArrayList<Geofence>
            // Only the first geofence with the deleted id is removed; the loop breaks right after
            // remove, so iteration does not go on over the changed list.
            for (geofence in geofences) {
                if (geofence.id == deletedGeofenceId) {
                    geofences.remove(geofence)
                    break
                }
            }
            // Stats are matched by geofenceId and trimmed the same way, first match only.
            var stats = previousState.geofenceStats as ArrayList<GeofenceStats>
            for (stat in stats) {
                if (stat.geofenceId == deletedGeofenceId) {
                    stats.remove(stat)
                    break
                }
            }
            previousState.copy(isLoading = false, isLoaded = true, geofences = geofences, geofenceStats = stats, error = null)
        }
        is GeofenceDeleteFailed -> {
            previousState.copy(isLoading = false, isLoaded = false, geofences = previousState.geofences, error = action.error)
        }
        is GeofenceCreateFailed -> {
            previousState.copy(isLoading = false, isLoaded = false, geofences = previousState.geofences, error = action.error)
        }
        else -> previousState
    }
}
