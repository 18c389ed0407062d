/*
 * Loads one ride's details for display and publishes the ride, its recorded locations, the bike's
 * features and a reverse-geocoded locality as LiveData. loadRideDetails is the entry point. It
 * first resolves bike features, then takes the ride from the store's rides list or fetches it.
 * Once a ride is known, its locations are fetched for the store's bike between the ride's start
 * and end dates. Every Rx request runs on the io scheduler, is observed on the main thread and
 * adds its subscription to disposables.
 */
package com.privalio.ride.details2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.privalio.base.BikeViewModel
import com.privalio.core.AppReducer
import com.privalio.core.AppState
import com.privalio.ctkit.sdk.data.BikeFeatures
import com.privalio.ctkit.sdk.data.Location
import com.privalio.ctkit.sdk.data.Ride
import com.privalio.ctkit.sdk.data.User
import com.privalio.repository.BikeRepository
import com.privalio.repository.LocationRepository
import com.privalio.repository.RideService
import com.privalio.services.lastlocation.ReverseGeocoder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class RideDetailsViewModel : BikeViewModel() {
    /**
     * Read once when the view model is created, so getUser does not reflect later changes to the
     * store's user.
     */
    private val user: User = (AppReducer.getStore().state as AppState).userState.user
    private val ride = MutableLiveData<Ride>()
    private val locations = MutableLiveData<ArrayList<Location>>()
    private val features = MutableLiveData<BikeFeatures>()
    private val locality = MutableLiveData<String>()

    /**
     * A null id makes no request. On success, the location request is started before the ride is
     * posted.
     */
    private fun fetchRideById(rideId: Int?) {
        rideId?.let {
            RideService()
                .fetchRide(it)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { r: Ride ->
                        loadLocations(r)
                        ride.postValue(r)
                    },
                    { e: Throwable? -> timber.log.Timber.e(e) }
                )
                ?.let { disposables.add(it) }
        }
    }

    private fun loadBikeFeatures() {
        (AppReducer.getStore().state as AppState).bikeFeaturesState.features?.let {
            features.postValue(it)
        } ?: (AppReducer.getStore().state as AppState).bikeState.bike?.articleNumber?.let {
            BikeRepository()?.fetchBikeFeatures(it)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(
                    { response -> this.features.postValue(response) },
                    { error -> timber.log.Timber.e(error) }
                )
                ?.let { disposable -> disposables.add(disposable) }
        }
    }

    /**
     * Needs a bike in the store and both start and end dates. Without them no request is made and
     * locations keeps its previous value.
     */
    private fun loadLocations(ride: Ride) {
        (AppReducer.getStore().state as AppState).bikeState.bike?.let {
            val start = ride.startDate
            val end = ride.endDate
            if (start != null && end != null) {
                LocationRepository()
                    .fetchLocations(it.id, start, end)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { response -> this.locations.postValue(response as ArrayList<Location>) },
                        { error -> timber.log.Timber.e(error) }
                    )
                    ?.let { disposable -> this.disposables.add(disposable) }
            }
        }
    }

    fun getUser(): User = this.user

    fun geocodeLocation(asyncGeocoder: ReverseGeocoder, lat: Double, lng: Double) {
        // Asks for at most one address and posts the locality of the first; an empty result posts
        // nothing.
        asyncGeocoder?.addressesFromLocation(lat, lng, 1)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                { address -> address.firstOrNull()?.let { locality.postValue(it.locality) } },
                { throwable ->
                    if (throwable?.message != "grpc failed") {
                        timber.log.Timber.e(throwable)
                        return@subscribe
                    }

                    timber.log.Timber.d(throwable)
                }
            )
            ?.let { this.disposables.add(it) }
    }

    fun getLocality2(): LiveData<String> = this.locality

    fun getFeatures(): LiveData<BikeFeatures> = this.features

    fun getLocations(): LiveData<ArrayList<Location>> = this.locations

    fun getRide(): LiveData<Ride> = this.ride

    /**
     * forceFetch skips the store lookup and always goes to RideService. Example: with store rides
     * of ids 4 and 7 and rideId 7, that ride is posted without a network call. With rideId 9,
     * fetchRideById(9) runs instead.
     */
    fun loadRideDetails(rideId: Int?, forceFetch: Boolean = false) {
        this.loadBikeFeatures()
        if (!forceFetch) {
            // Prefer the ride already held in the rides list state
            var ride: Ride? = null
            // Linear scan taking the first ride with a matching id. A null rideId never matches,
            // and the fallback fetchRideById(null) then does nothing.
            for (r in (AppReducer.getStore().state as AppState).ridesListState.rides) {
                if (rideId != null && r.id == rideId) {
                    ride = r
                    break
                }
            }
            ride?.let {
                this.ride.postValue(it)
                this.loadLocations(it)
            } ?: fetchRideById(rideId)
        } else {
            fetchRideById(rideId)
        }
    }
}
