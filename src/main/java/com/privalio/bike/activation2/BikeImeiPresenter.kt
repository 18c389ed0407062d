/*
 * Registers a bike from an IMEI, an activation code and a type name, dispatches it to the store,
 * then claims it and asks the BikeTypeView to show it. attach attaches the view and subscribes to
 * the store's bike type state, and newState forwards that state to the view once it is loaded.
 * detachView disposes all pending requests and unsubscribes from the store. Registration errors
 * are mapped by translation key to one of three view calls.
 */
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

import io.reactivex.disposables.CompositeDisposable

import org.rekotlin.StoreSubscriber

/**
 * Receives BikeTypeState from AppReducer.getStore() through newState() between attach and detachView.
 */
class BikeImeiPresenter : BasePresenter<BikeTypeView>(), StoreSubscriber<BikeTypeState> {
    private var bike: Bike? = null
    /**
     * Once detachView disposes this composite, RxJava disposes anything added later straight away,
     * so this instance does not run activate or loadBike again after detach.
     */
    private var disposables2 = CompositeDisposable()

    private fun subscribeToStore() {
        AppReducer.getStore().subscribe(this) { appState -> appState.select { it.bikeTypeState } }
    }

    private fun unsubscribeFromStore() {
        AppReducer.getStore().unsubscribe(this)
    }

    override fun detachView() {
        disposables2.dispose()
        unsubscribeFromStore()
    }

    override fun onViewAttached() {
    }

    override fun newState(state: BikeTypeState) {
        // Nothing is shown while loading, and a state that is neither loading nor loaded is
        // ignored as well.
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
        // An equal bike, by equality, dispatches nothing; while bike is still null, every bike is
        // dispatched.
        if (bike == this.bike) {
            return
        }
        AppReducer.getStore().dispatch(BikeChangedEvent(bike))
    }

    fun activate(imeiNo: String,activationCode: String,bikeTypeName: String?) {
        // A null type name makes the whole call a no-op.
        bikeTypeName?.run {
            disposables2.add(BikeRepository().registerBikeWithImei(bikeTypeName, imeiNo, activationCode)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnComplete { loadBike() }
                .subscribe({
                    // BikesLoadStartAction is dispatched before BikeAddAction. bike is stored
                    // here, and loadBike, run from doOnComplete, reads it.
                    AppReducer.getStore().dispatch(BikesLoadStartAction())
                    AppReducer.getStore().dispatch(BikeAddAction(it))
                    bike = it
                }, {
                    val error = (ErrorMapper.mapError(it) as CTErrorProtocol)
                    // Demo-account key goes to showFailure, rate limit goes to showLoading, and
                    // any other key goes to showBikeList.
                    when {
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
            // Without an IMEI no claim is made and showBike is never called.
            if (imei == null) { return@run }
            disposables2.add(CTSubscriptionService().claimBike(this)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnComplete { AppReducer.getStore().dispatch(BikesLoadStartAction()) }
                .subscribe({ view?.showBike(this) }, {
                    AppReducer.getStore().dispatch(BikesLoadStartAction())
                    view?.showBike(this)
                }))
        }
    }

}
