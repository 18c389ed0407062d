/*
 * Loads one ride and its location track, writes a ride back to the server, and turns the store's
 * battery state into a bluetooth-enabled flag. loadRide fetches the ride, keeps it as currentRide
 * and in LiveData, loads locations for its time window and, unless features say bluetooth is off,
 * asks the store for battery history and state over that window. Those answers come back through
 * newState via the store subscription made in init and dropped in onCleared. The bike is read from
 * the store once, at construction.
 */
package com.privalio.ride.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.privalio.base.BikeViewModel
import com.privalio.core.AppReducer
import com.privalio.core.AppState
import com.privalio.actions.BatteryHistoryRequest
import com.privalio.actions.BatteryStateRequest
import com.privalio.actions.CallerIndexAction
import com.privalio.actions.RefreshSource
import com.privalio.actions.SelectRideAction
import com.privalio.state.BatteryState
import com.privalio.ctkit.sdk.data.Bike
import com.privalio.ctkit.sdk.data.Location
import com.privalio.ctkit.sdk.data.Ride
import com.privalio.repository.LocationRepository
import com.privalio.repository.RideService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.rekotlin.StoreSubscriber
import org.rekotlin.Subscription
import org.joda.time.DateTime
import timber.log.Timber

/**
 * Battery state updates arrive through newState once subscribeToStore has registered this view model
 * with the store.
 */
class RideDetailViewModel : BikeViewModel(), StoreSubscriber<BatteryState> {

    /**
     * Used by saveRide and loadLocations; requestBikeHistory reads the store's bike afresh
     * instead.
     */
    private val bike: Bike? = AppReducer.getStore().state.bikeState.bike
    private var currentRide: Ride? = null
    /**
     * Set true only by a successful saveRide and set back to false by each ride that loadRide
     * fetches.
     */
    private var rideSaved = false

    private val locations = MutableLiveData<ArrayList<Location>?>()
    private val ride = MutableLiveData<Ride?>()
    private val bluetoothEnabled = MutableLiveData<Boolean?>()

    init {
        subscribeToStore()
    }

    fun subscribeToStore() {
        AppReducer.getStore().subscribe(this, RideStateSelector.getInstance())
    }

    override fun onCleared() {
        super.onCleared()
        AppReducer.getStore().unsubscribe(this)
    }

    fun saveRide(ride: Ride?) {
        // Does nothing unless both bike and ride are present; on success it posts the ride that
        // was passed in, not a server response.
        bike?.let { bike ->
            ride?.let { ride ->
                RideService().patchPhoneRide2(bike.id, ride)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        rideSaved = true
                        this.ride.postValue(ride)
                        AppReducer.getStore().dispatch(CallerIndexAction(ride.bikeId, RefreshSource.BIKE_REFRESH))
                    }, { Timber.d(it) })
            }
        }
    }

    fun selectRide() {
        // Reads the LiveData's current value, so a ride that has been posted but not yet delivered
        // on the main thread is not seen.
        ride.value?.let {
            AppReducer.getStore().dispatch(SelectRideAction(it.id))
        }
    }

    private fun requestBikeHistory(startDate: DateTime, endDate: DateTime) {
        val store = AppReducer.getStore().state
        val bike : Bike? = store.bikeState.bike
        bike?.let {
            // History is requested before the current state, both for the store's bike id.
            AppReducer.getStore().dispatch(BatteryHistoryRequest(it.id, startDate, endDate))
            AppReducer.getStore().dispatch(BatteryStateRequest(it.id))
        }
    }

    fun loadRide(rideId: Int?) {
        rideId?.let { id ->
            val disposable = RideService().fetchRide(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ ride ->
                    rideSaved = false
                    // Set before loadLocations, which takes its time window from currentRide.
                    currentRide = ride
                    this.ride.postValue(ride)
                    loadLocations()
                    val features = AppReducer.getStore().state.featuresState.features
                    // Only an explicit false skips the battery requests; null features still
                    // request them.
                    if (features?.bluetooth == false) return@subscribe
                    requestBikeHistory(DateTime(ride.startDate), DateTime(ride.endDate))
                }, {
                    Timber.d(it)
                })
            disposables.add(disposable)
        }
    }

    fun getLocations(): LiveData<ArrayList<Location>?> {
        return locations
    }

    fun getRide(): LiveData<Ride?> {
        return ride
    }

    fun isRideSaved(): Boolean {
        return rideSaved
    }

    private fun loadLocations() {
        if (bike != null) {
            val startDate = currentRide?.startDate
            val endDate = currentRide?.endDate

            // Both dates are required, so a ride without an end date loads no locations.
            if (startDate != null && endDate != null) {
                val disposable =
                    LocationRepository().fetchLocations(bike.id, startDate, endDate).subscribeOn(
                        Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            locations.postValue(it as ArrayList<Location>)
                        }, {
                            Timber.d(it)
                        })
                disposables.add(disposable)
            }

        }
    }

    override fun newState(state: BatteryState) {
        // Loading and error states post nothing, and neither does a state that is not loaded.
        if (state.isLoading) return
        if (state.error != null) return
        if (state.isLoaded) {
            val enabled: Boolean
            // Enabled only with battery data present and features.bluetooth true; loaded data with
            // null features gives false.
            if (state.data != null) {
                val features = AppReducer.getStore().state.featuresState.features
                enabled = features?.bluetooth == true
            } else {
                enabled = false
            }
            bluetoothEnabled.postValue(enabled)
        }
    }

    /**
     * Narrows the store to batteryState and drops consecutive equal states, so newState runs only
     * when the battery state changes.
     */
    private class RideStateSelector private constructor() : Function1<Subscription<AppState>, Subscription<BatteryState>> {
        companion object {
            private val instance = RideStateSelector()

            fun getInstance(): RideStateSelector {
                return Companion.instance
            }
        }

        override fun invoke(appState: Subscription<AppState>): Subscription<BatteryState> {
            // The mapper and the comparator are single shared instances from their companions, as
            // their constructors are private.
            return appState.select(BikeStateMapper.getInstance()).skipRepeats(StateEqualityComparator.getInstance())
        }

        private class StateEqualityComparator private constructor() : Function2<BatteryState, BatteryState, Boolean> {
            companion object {
                private val instance = StateEqualityComparator()

                fun getInstance(): StateEqualityComparator {
                    return Companion.instance
                }
            }

            override fun invoke(oldState: BatteryState, newState: BatteryState): Boolean {
                // Equality uses ==, so BatteryState's equals decides what counts as a repeat.
                return oldState == newState
            }
        }

        private class BikeStateMapper private constructor() : Function1<AppState, BatteryState> {
            companion object {
                private val instance = BikeStateMapper()

                fun getInstance(): BikeStateMapper {
                    return Companion.instance
                }
            }

            override fun invoke(appState: AppState): BatteryState {
                return appState.batteryState
            }
        }

    }
}
