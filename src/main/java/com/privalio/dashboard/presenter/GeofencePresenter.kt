/*
 * Feeds a geofence list view from the app store and keeps that data fresh. bindView attaches the
 * view and subscribes to the store's geofence slice. Each settled state either becomes an error
 * callback or a bike removal, or is cut to at most three geofences and pushed to the view. Pushing
 * data starts a 30-second refresh loop on the main looper, and detachView stops it and
 * unsubscribes.
 */
package com.privalio.dashboard.presenter

import android.os.Handler
import android.os.Looper
import com.privalio.base.BasePresenter
import com.privalio.core.AppReducer
import com.privalio.core.AppState
import com.privalio.actions.BikeRemoveAction
import com.privalio.actions.GeofenceStatsRequested
import com.privalio.state.GeofenceState
import com.privalio.ctkit.sdk.data.Geofence
import com.privalio.ctkit.sdk.errorhandling.CTErrorProtocol
import com.privalio.model.errors.ErrorMapper
import com.privalio.d.presenter.callback.GeofenceListCallback
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.rekotlin.StoreSubscriber
import org.rekotlin.Subscription
import timber.log.Timber

class GeofencePresenter : BasePresenter<GeofenceListCallback>(), StoreSubscriber<GeofenceState> {

    private var geofences: List<Geofence>? = null

    /**
     * Read once at construction; 0 means no current bike was set, which also turns off the 404
     * removal branch in newState.
     */
    private var bikeId: Int = 0

    private var handler: Handler? = Handler(Looper.getMainLooper())

    init {
        val myBike = AppReducer.store.state.bikeState.currentBike

        if (myBike != null)
            bikeId = myBike.id
    }


    // Re-requests the geofence data every 30 seconds
    private fun scheduleRefresh() {
        // Clears any pending loop first, so each successful state restarts the timer instead of
        // stacking another loop.
        handler?.removeCallbacksAndMessages(null)
        handler?.postDelayed(object : Runnable {
            override fun run() {
                requestBikeRefresh()
                // The runnable reposts itself, so refreshes go on until detachView removes the
                // handler callbacks.
                handler?.postDelayed(this, 30000)
            }
        }, 30000)
    }

    private fun requestBikeRefresh() {
        val myBike = AppReducer.store.state.bikeState.currentBike

        if (myBike != null)
            // Without a current bike nothing is dispatched, but the loop keeps running.
            AppReducer.store.dispatch(GeofenceStatsRequested(myBike.id))
    }

    override fun detachView() {
        handler?.removeCallbacksAndMessages(null)
        AppReducer.store.unsubscribe(this)
        super.detachView()
    }

    override fun onViewAttached() {
        // Does nothing until a successful state has stored geofences; an empty list reports
        // onComplete instead of loaded data.
        geofences?.let {
            if (it.isNotEmpty())
                view?.onGeofencesLoaded(it)
            else
                view?.onComplete()
            scheduleRefresh()
        }
    }

    override fun newState(state: GeofenceState) {
        if (state.isLoading) {
            // Loading state is ignored
        } else if (state.error != null) {
            val error = state.error

            error?.let { e ->
                try {
                    // Errors that do not map to CTErrorProtocol skip the special cases and go
                    // straight to onFailure.
                    if (ErrorMapper.mapError(e) is CTErrorProtocol) {
                        val apiError = ErrorMapper.mapError(e) as CTErrorProtocol

                        // A not-found error for a known bike removes that bike instead of
                        // reporting a failure to the view.
                        if (apiError.translationKey == "api.error.404.not-found" && bikeId != 0) {
                            AppReducer.store.dispatch(BikeRemoveAction(bikeId))
                            return
                        } else if (apiError.translationKey == "error.api.patch.isdemoaccount") {
                            view?.onComplete()
                            return
                        } else {
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                    }
                } catch (cce: ClassCastException) {
                    Timber.d(cce)
                }

                // Reached for unmatched API errors after they are recorded, and for unmapped
                // errors.
                view?.onFailure(e)
            }
        } else if (state.isSuccess) {
            // Success state
            this.geofences = if (state.data.size > 3)
                ArrayList(state.data.take(3))
            else
                state.data

            // Reused to push the new list to the view and restart the refresh timer.
            onViewAttached()
        }
    }


    fun bindView(view: GeofenceListCallback) {
        // The view is attached before subscribing, so store updates find it set.
        super.attachView(view)
        registerStateListener()
    }

    fun registerStateListener() {
        AppReducer.store.subscribe(
            this,
            StateStreamMapper
        )
    }

    private object StateStreamMapper : ((Subscription<AppState>) -> Subscription<GeofenceState>) {
        override fun invoke(appState: Subscription<AppState>): Subscription<GeofenceState> {
            return appState
                .select(StateSelector)
                .skipRepeats(StateChangeComparator)
        }

        private object StateSelector : ((AppState) -> GeofenceState) {
            override fun invoke(it: AppState): GeofenceState {
                return it.geofenceListState
            }
        }

        private object StateChangeComparator : ((GeofenceState, GeofenceState) -> Boolean) {
            override fun invoke(oldState: GeofenceState, newState: GeofenceState): Boolean {
                // Used by skipRepeats, so a geofence state equal to the previous one is not
                // delivered again.
                return oldState == newState
            }
        }
    }

}
