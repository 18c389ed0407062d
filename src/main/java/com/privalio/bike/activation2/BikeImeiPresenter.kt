package com.privalio.bike.activation2

import com.privalio.base.BasePresenter
import com.privalio.bike.register.view.BikeTypeView
import com.privalio.core.AppReducer
import com.privalio.actions.BikeAddAction
import com.privalio.actions.BikeChangedEvent
import com.privalio.actions.BikesLoadStartAction
import com.privalio.state.BikeTypeState
import com.privalio.ctkit.sdk.data.Bike
import com.privalio.ctkit.sdk.errorhandling.CTErrorProtocol
import com.privalio.model.errors.ErrorMapper
import com.privalio.repository.BikeRepository
import com.privalio.ctkit.sdk.services.CTSubscriptionService

import f.c.c0.b

import k.b.e

/**
 * Receives BikeTypeState from AppReducer.store through a() between attach and detachView.
 */
class BikeImeiPresenter : BasePresenter<BikeTypeView>(), e<BikeTypeState> {
    private var bike: Bike? = null
    private var disposables2 = b()

    private fun subscribeToStore() {
        AppReducer.store.g(this) { appState -> appState.d { it.bikeTypeState } }
    }

    private fun unsubscribeFromStore() {
        AppReducer.store.h(this)
    }

    override fun detachView() {
        disposables2.dispose()
        unsubscribeFromStore()
    }

    override fun onViewAttached() {
    }

    override fun a(state: BikeTypeState) {
        // Loading states are ignored. The type is shown only once loaded.
        if (state.isLoading) {
            return
        }
        if (state.isLoaded) {
            view?.showBikeType(state.bikeType)
        }
    }

    fun attach(view: BikeTypeView) {
        attachView(view)
        subscribeToStore()
    }

    fun updateBike(bike: Bike) {
        // No BikeChangedEvent is sent when the bike equals the one stored by a successful
        // activate.
        if (bike == this.bike) {
            return
        }
        AppReducer.store.c(BikeChangedEvent(bike))
    }

    fun activate(imeiNo: String,activationCode: String,bikeTypeName: String?) {
        // A null bikeTypeName sends no request.
        bikeTypeName?.run {
            // loadBike reads bike, so on completion it does nothing unless a value was delivered
            // first.
            disposables2.b(BikeRepository().registerBikeWithImei(bikeTypeName, imeiNo, activationCode)
                .subscribeOn(f.c.i0.a.c())
                .observeOn(f.c.b0.b.a.a())
                .doOnComplete { loadBike() }
                .subscribe({
                    AppReducer.store.c(BikesLoadStartAction())
                    AppReducer.store.c(BikeAddAction(it))
                    bike = it
                }, {
                    // ErrorMapper must return a CTErrorProtocol here, or the cast throws.
                    val error = (ErrorMapper.mapError(it) as CTErrorProtocol)
                    when {
                        // Demo accounts show a failure, rate limiting shows loading, and every
                        // other error goes to the bike list.
                        error.translationKey == "error.api.patch.isdemoaccount" -> {
                            view?.showFailure(error)
                        }
                        error.translationKey == "error.api.ratelimit.exceeded" ->{
                            view?.showLoading()
                        }
                        else -> {
                            view?.showBikeList()
                        }
                    }
                }))
        }
    }

    private fun loadBike(){
        bike?.run {
            // Bikes without an IMEI are not claimed.
            if (imei == null) { return@run }
            disposables2.b(CTSubscriptionService().claimBike(this)
                .r(f.c.i0.a.c())
                .l(f.c.b0.b.a.a())
                .h { AppReducer.store.c(BikesLoadStartAction()) }
                .p({ view?.showBike(this) }, {
                    // Claim failure acts like success: a reload is dispatched and the bike is
                    // still shown.
                    AppReducer.store.c(BikesLoadStartAction())
                    view?.showBike(this)
                }))
        }
    }

}
