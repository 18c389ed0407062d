/*
 * Activates a bike from an IMEI and activation code, then claims it and publishes it through
 * LiveData. activateBike runs the registration request on the io scheduler. Its result goes to
 * onActivated, which updates the app store and keeps the bike in currentBike. Completion then
 * calls registerBike, which claims that stored bike. Either claim outcome posts the bike to
 * bikeData, while activation failures become an ActivationError in errorType.
 */
package com.privalio.activation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.privalio.actions.BikeAddAction
import com.privalio.actions.BikesLoadStartAction
import com.privalio.base.BikeViewModel
import com.privalio.bikeregister.model.ActivationError
import com.privalio.core.AppReducer
import com.privalio.ctkit.sdk.data.Bike
import com.privalio.ctkit.sdk.data.BikeType
import com.privalio.ctkit.sdk.errorhandling.CTErrorProtocol
import com.privalio.model.errors.ErrorMapper
import com.privalio.repository.BikeRepository
import com.privalio.ctkit.sdk.service.CTSubscriptionService
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class BikeActivationViewModel : BikeViewModel() {

    private val errorType = MutableLiveData<ActivationError?>()
    private val bikeData = MutableLiveData<Bike>()
    private val bikeType: BikeType = AppReducer.getStore().state.bikeTypeState.bikeType
    private var currentBike: Bike? = null

    private fun registerBike() {
        // A claim needs both the bike stored by onActivated and an IMEI; without either, nothing
        // is sent and bikeData is not updated.
        val bikeToClaim = currentBike ?: return
        if (bikeToClaim.imei == null) return
        CTSubscriptionService().claimBike(bikeToClaim)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete {
                    postRefreshEvent()
                }
                .subscribe({
                    publishBike(bikeToClaim)
                }, {
                    // A failed claim still publishes the bike, after asking the store to reload
                    // bikes, so observers of bikeData are notified on both outcomes.
                    publishBikeAfterError(bikeToClaim, it)
                })
                .also { disposables.add(it) }
    }

    private fun postRefreshEvent() {
        AppReducer.getStore().dispatch(BikesLoadStartAction())
    }

    private fun publishBike(bike: Bike) {
        bikeData.postValue(bike)
    }

    private fun publishBikeAfterError(bike: Bike, throwable: Throwable) {
        AppReducer.getStore().dispatch(BikesLoadStartAction())
        bikeData.postValue(bike)
    }

    fun getBikeData(): LiveData<Bike> = bikeData

    fun getErrorType(): LiveData<ActivationError?> = errorType

    private fun registerCurrentBike() {
        registerBike()
    }

    private fun onActivated(bike: Bike) {
        val store = AppReducer.getStore()
        store.dispatch(BikesLoadStartAction())
        store.dispatch(BikeAddAction(bike))
        // This must run before completion reaches registerCurrentBike, which reads currentBike; if
        // completion arrives with no result, registerBike returns at once.
        currentBike = bike
    }

    fun activateBike(imeiNo: String, activationCode: String, bikeTypeName: String) {
        BikeRepository()
                .registerBikeWithImei(bikeTypeName, imeiNo, activationCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete {
                    registerCurrentBike()
                }
                .subscribe({
                    onActivated(it)
                }, {
                    handleActivationError(it)
                })
                .also {
                    it?.let { disposables.add(it) }
                }
    }

    private fun handleActivationError(throwable: Throwable) {
        // The mapped error must be a CTErrorProtocol, or this cast throws; only translation keys
        // other than the two listed are reported to Crashlytics.
        val apiError = ErrorMapper.mapError(throwable) as CTErrorProtocol
        when (apiError.translationKey) {
            "error.api.patch.isdemoaccount" -> errorType.postValue(ActivationError.DemoAccount)
            "error.api.ratelimit.exceeded" -> errorType.postValue(ActivationError.TooManyRequests)
            else -> {
                FirebaseCrashlytics.getInstance().recordException(throwable)
                errorType.postValue(ActivationError.StandardError)
            }
        }
    }

    fun clearError() {
        // Posting null lets observers tell that no error is pending.
        errorType.postValue(null)
    }

}
