/*
 * Registers a bike from a type name and an activation code, adds it to the app store, then claims
 * it and tells the UserDetailView to show the bike. attach sets the view and loads the current
 * user, and onViewAttached shows that user once both the view and the user exist. The two requests
 * are chained: completion of the registration stream triggers loadBike, which only acts on a bike
 * that the success handler has already stored.
 */
package com.privalio.bike.activation2

import com.privalio.base.BasePresenter
import com.privalio.bike.register.view.UserDetailView
import com.privalio.core.AppReducer
import com.privalio.actions.BikeAddAction
import com.privalio.actions.BikesLoadStartAction
import com.privalio.ctkit.sdk.data.Bike
import com.privalio.ctkit.sdk.data.User
import com.privalio.ctkit.sdk.errorhandling.CTErrorProtocol
import com.privalio.model.errors.ErrorMapper
import com.privalio.repository.AuthManager
import com.privalio.repository.BikeRepository
import com.privalio.ctkit.sdk.services.CTSubscriptionService

import io.reactivex.disposables.CompositeDisposable

class BikeActivationPresenter : BasePresenter<UserDetailView>() {
    private var bike: Bike? = null
    private var user: User? = null
    private var disposables3 = CompositeDisposable()

    override fun onViewAttached() {
        user?.run {
            view?.showUser(this)
        }
    }

    fun attach(view: UserDetailView) {
        this.view = view
        loadUser()
    }

    private fun loadUser() {
        disposables3.add(
            AuthManager().fetchCurrentUser2().subscribe {
                user = it
                // Called again here because the user can arrive after the view was attached;
                // nothing is shown if the view is null.
                onViewAttached()
            }
        )
    }

    fun activate(bikeTypeName: String, activationCode: String) {
        disposables3.add(
            BikeRepository().registerBike(bikeTypeName, activationCode)
                .doOnComplete { loadBike() }
                .subscribe({
                    bike = it
                    AppReducer.getStore().dispatch(BikeAddAction(it))
                }, {
                    // The cast expects ErrorMapper to return a CTErrorProtocol; any other type
                    // throws ClassCastException inside this handler.
                    val error = (ErrorMapper.mapError(it) as CTErrorProtocol)

                    if (error.translationKey == "error.api.patch.isdemoaccount") {
                        view?.showPaymentError(error)
                    }
                    // Runs for every error, so the demo-account key shows the payment error and
                    // then the delete confirmation.
                    view?.showDeleteConfirm()
                })
        )
    }

    private fun loadBike() {
        bike?.run {
            // Without an IMEI nothing is claimed and the view is not moved to the bike detail.
            if (imei == null) { return@run }
            disposables3.add(CTSubscriptionService().claimBike(this)
                .subscribe({ AppReducer.getStore().dispatch(BikesLoadStartAction())
                    view?.showBikeDetail(this) },
                    {
                        AppReducer.getStore().dispatch(BikesLoadStartAction())
                        view?.showBikeDetail(this) }))
        }
    }
}
