/*
 * Reduces a BikeState for each rekotlin action, starting from BikeStateDefaults.defaults() when
 * the state is null. Each matched action returns a copy with new loading flags, bikes list,
 * selection and error, and any other action returns the state as it is. Load, add and remove
 * actions keep selectedBike on a bike from the new list or on the bike just added. The update and
 * added branches edit the bikes list of the previous state itself, so both states hold that same
 * list object.
 */
@file:JvmName("BikeReducer")

package com.privalio.reducer

import com.privalio.actions.BikeAddAction
import com.privalio.actions.BikeAddedAction
import com.privalio.actions.BikeChangedEvent
import com.privalio.actions.BikeRemoveAction
import com.privalio.actions.BikeRemoveErrorAction
import com.privalio.actions.BikeSelectAction
import com.privalio.actions.BikeUpdateAction
import com.privalio.actions.BikesLoadErrorAction
import com.privalio.actions.BikesLoadStartAction
import com.privalio.actions.BikesLoadSuccessAction
import com.privalio.ctkit.sdk.data.Bike
import com.privalio.state.BikeState
import com.privalio.state.BikeStateDefaults
import org.rekotlin.Action
import timber.log.Timber

fun reduceBikes(action: Action, state: BikeState?): BikeState {
    val previousState = state ?: BikeStateDefaults.defaults()

    return when (action) {
        is BikesLoadStartAction -> {
            // A load start clears any old error and marks the list as not loaded, while bikes and
            // selection stay as they are.
            previousState.copy(isLoading = true, isLoaded = false, error = null)
        }
        is BikesLoadSuccessAction -> {
            Timber.d("BikesLoadSuccessAction; "+action.bikes.size)

            // The selected bike stays selected (as loaded now); with none yet, the first bike is.
            val selected = action.bikes.firstOrNull { it.id == previousState.selectedBike?.id } ?: action.bikes.firstOrNull()
            previousState.copy(isLoading = false, isLoaded = true, bikes = action.bikes as ArrayList<Bike>, selectedBike = selected, error = null)
        }
        is BikesLoadErrorAction -> {
            previousState.copy(isLoading = false, isLoaded = false, error = action.error)
        }
        is BikeRemoveErrorAction -> {
            previousState.copy(isLoading = false, isLoaded = false, error = action.error)
        }
        is BikeChangedEvent -> {
            previousState.copy(isLoading = true, isLoaded = false, isChanged = true, error = null)
        }
        is BikeSelectAction -> {
            // Selection only switches the flags to loading; bikes and selectedBike are passed back
            // unchanged.
            previousState.copy(isLoading = true, isLoaded = false, bikes = previousState.bikes, selectedBike = previousState.selectedBike, error = null)
        }
        is BikeUpdateAction -> {
            val bikes = previousState.bikes as ArrayList<Bike>
            // The lookup is by id; the payload then overwrites that index and also becomes the
            // selected bike.
            val index = previousState.bikes.indexOfFirst { bike -> bike.id == action.payload.id }
            bikes.set(index, action.payload)
            previousState.copy(isLoading = false, isLoaded = true, bikes = bikes, selectedBike = action.payload, isChanged = false, error = null)
        }
        is BikeAddAction -> {
            // With no bikes yet, only the selection and error change and the loading flags are
            // kept; otherwise the state is also marked loaded. Neither path adds the bike to the
            // list.
            if (previousState.bikes.isEmpty()) {
                return previousState.copy(selectedBike = action.bike, error = null)
            }
            previousState.copy(isLoading = false, isLoaded = true, selectedBike = action.bike, error = null)
        }
        is BikeAddedAction -> {
            val bikes = previousState.bikes as ArrayList<Bike>
            bikes.add(action.bike)
            previousState.copy(bikes = bikes, selectedBike = action.bike, error = null)
        }
        is BikeRemoveAction -> {
            // After removal the first remaining bike is selected, or null if none is left; for
            // example, removing id 3 from bikes [3, 5] leaves [5] and selects bike 5.
            val bikes = previousState.bikes.filter { it.id != action.id } as ArrayList<Bike>
            previousState.copy(isLoading = false, isLoaded = true, bikes = bikes, selectedBike = bikes.firstOrNull(), isChanged = false, error = null)
        }
        else -> previousState
    }
}
