/*
 * Registers a bike from a type name, an IMEI and an activation code, and adds it to the store.
 * After 500 ms it claims the bike and sends the HelpView to one of two screens, depending on
 * whether the bike type has Bluetooth. Registration runs on the io scheduler and reports on the
 * main thread. Its errors are logged, then mapped by translation key to showExtra, showHelp or
 * showReport. The delayed claim reads the bike that the success handler stored, so it depends on
 * that handler having run.
 */
package com.privalio.bike.activation2

import android.os.Handler
import android.os.Looper

import com.privalio.base.BasePresenter
import com.privalio.bike.register.view.HelpView
import com.privalio.core.AppReducer
import com.privalio.actions.BikeAddAction
import com.privalio.actions.BikeChangedEvent
import com.privalio.actions.BikesLoadStartAction
import com.privalio.ctkit.sdk.data.Bike
import com.privalio.ctkit.sdk.data.BikeType
import com.privalio.ctkit.sdk.errorhandling.CTErrorProtocol
import com.privalio.model.errors.ErrorMapper
import com.privalio.repository.BikeRepository
import com.privalio.ctkit.sdk.services.CTSubscriptionService

import io.reactivex.disposables.CompositeDisposable

class BikeConnectionPresenter : BasePresenter<HelpView>() {
    private var bike: Bike? = null
    /**
     * Read once from the store when the presenter is built, so later bike type changes in the
     * store are not seen. A null value sends navigateByConnection to the non-Bluetooth branch.
     */
    private var bikeType: BikeType? = AppReducer.getStore().state.bikeTypeState.bikeType
    private var disposables4 = CompositeDisposable()

    override fun onViewAttached() {
    }

    fun attach(view: HelpView) {
        this.view = view
    }

    fun updateBike(patchedBike: Bike) {
        // Compared by equality with the last registered bike, and an equal bike dispatches
        // nothing. Before any registration bike is null, so every patched bike is dispatched.
        if (patchedBike == bike) {
            return
        }
        AppReducer.getStore().dispatch(BikeChangedEvent(patchedBike))
    }

    fun activate(bikeTypeName: String?, imeiNo: String?, activationCode: String?) {
        // If the IMEI, the code or the type name is null, the call returns without any request or
        // view callback.
        if (imeiNo != null && activationCode != null) {
            bikeTypeName?.run {
                disposables4.add(
                    BikeRepository().registerBikeWithImei(bikeTypeName, imeiNo, activationCode)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(
                            {
                                bike = it
                                // The claim is only posted here; it runs 500 ms later, after
                                // BikeAddAction below has been dispatched.
                                scheduleFetch()
                                AppReducer.getStore().dispatch(BikeAddAction(it))
                            },
                            {
                                timber.log.Timber.e(it)
                                val error = (ErrorMapper.mapError(it) as CTErrorProtocol)
                                // Example: a rate-limit error shows help, while any key other than
                                // the two checked shows the report with the mapped error.
                                when {
                                    error.translationKey == "error.api.patch.isdemoaccount" -> {
                                        view?.showExtra(error)
                                    }
                                    error.translationKey == "error.api.ratelimit.exceeded" ->{
                                        view?.showHelp()
                                    }
                                    else -> {
                                        view?.showReport(error)
                                    }
                                }
                            }
                        )
                )
            }
        }
    }

    private fun scheduleFetch() {
        val handler = Handler(Looper.getMainLooper())
        // The delay runs on the main looper. The runnable reads bike when it fires, so a
        // registration that finishes in the meantime replaces the bike that gets claimed.
        handler.postDelayed({
            bike?.run {
                if (imei == null) { return@run }
                val fetch = CTSubscriptionService().claimBike(this)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .doOnComplete { AppReducer.getStore().dispatch(BikesLoadStartAction()) }
                // Only a successful claim navigates. A failed claim is logged and leaves the view
                // where it is, and BikesLoadStartAction is dispatched only on completion.
                disposables4.add(fetch.subscribe({ navigateByConnection(this) }, { timber.log.Timber.e(it) }))
            }
        }, 500)
    }

    private fun navigateByConnection(bike: Bike) {
        // Example: null features and bluetooth false both count as no Bluetooth and lead to
        // showBikeUpdate.
        val hasBluetooth = bikeType?.features?.bluetooth == true
        if (hasBluetooth) {
            view?.showBikeTypeChange(bike, bikeType)
        } else {
            view?.showBikeUpdate(bike, bikeType)
        }
    }
}
