/*
 * Drives a bike screen from a shared ReKotlin store. attachView subscribes the presenter, newState
 * reacts to each distinct AppState, and detachView unsubscribes and clears the cached bike so the
 * next attach starts fresh. The request methods only dispatch actions, and their results arrive
 * later through newState rather than as return values. Once the bike and its features are loaded,
 * the bike, connectivity flag and features are cached and pushed to the view through
 * onViewAttached. A background claim call is also started for an owned bike that has neither
 * connectivity nor insurance.
 */
package com.privalio.activity.bike

import com.privalio.activity.callbacks.BikeFlowListener
import com.privalio.base.BasePresenter
import com.privalio.core.AppReducer
import com.privalio.core.AppState
import com.privalio.actions.BikeSelectAction
import com.privalio.actions.IndexAction
import com.privalio.actions.PageAction
import com.privalio.actions.RefreshDealersAction
import com.privalio.core.actions.LocationDashboardAction
import com.privalio.core.actions.RequestConnectionAction
import com.privalio.ctkit.sdk.data.Bike
import com.privalio.ctkit.sdk.data.BikeFeatures
import com.privalio.ctkit.sdk.errorhandling.CTErrorProtocol
import com.privalio.model.errors.ErrorMapper
import com.privalio.ctkit.sdk.service.CTSubscriptionService
import com.privalio.helpers.SubscriptionHelper
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.rekotlin.StoreSubscriber

class BikePresenter: BasePresenter<BikeFlowListener>(), StoreSubscriber<AppState> {
  private var bike: Bike? = null
  /**
   * Cached connectivity flag; together with bike and bikeFeatures it must be non-null before
   * onViewAttached forwards anything to the view.
   */
  private var hasConnectivity: Boolean? = null
  private var bikeFeatures: BikeFeatures? = null
  /**
   * One-shot guard so the bike-loaded branch in newState runs once per attachment; detachView resets it.
   */
  private var claimed: Boolean = false
  /**
   * Compared against each activity's creationDate.time in newState; while it is null, a loaded
   * activity list is consumed without reaching the view.
   */
  private var sinceTime: Long? = null
  /**
   * Set by newState after it handles a loaded activity list, so later store updates do not deliver
   * that list again until fetchHistorySince clears it.
   */
  private var historyPending: Boolean = false
///////////////////////////////////////////////////////////////////////////
  // Functions
  ///////////////////////////////////////////////////////////////////////////

  private fun claimBike(bike: Bike) {
    // Claims are sent only for bikes with an IMEI; the subscription is handed to the collection
    // returned by AppReducer.getMiddleware() rather than kept by the presenter.
    if (bike.imei != null) {
      CTSubscriptionService()
        .claimBike(bike)
        .subscribe(
          { onClaimSucceeded() },
          { error -> onClaimFailed(error) }
        )
        .let { AppReducer.getMiddleware().add(it) }
    }
  }

  private fun onClaimSucceeded() {
    timber.log.Timber.d("claim call succes")
  }

  private fun onClaimFailed(throwable: Throwable) {
    timber.log.Timber.d("claim call failed: $throwable")
  }

  private fun showEmptyState() {
    view?.onCancel()
  }

  private fun unsubscribeFromStore() {
    AppReducer.getStore().unsubscribe(this)
  }

  ///////////////////////////////////////////////////////////////////////////
  // Lifecycle
  ///////////////////////////////////////////////////////////////////////////

  override fun detachView() {
    // Clearing these lets the bike-loaded branch in newState run again after the next attach.
    bike = null
    claimed = false
    unsubscribeFromStore()
    super.detachView()
  }

  override fun onViewAttached() {
    // All three cached values must be present, so before a bike has loaded, or after detachView
    // clears bike, this call does nothing.
    if (bike != null && hasConnectivity != null && bikeFeatures != null) {
      view?.onBikeSaved(bike!!, hasConnectivity!!, bikeFeatures!!)
    }
  }

  ///////////////////////////////////////////////////////////////////////////
  // Public methods
  ///////////////////////////////////////////////////////////////////////////

  fun fetchHistorySince(since: Long) {
    // Cleared before dispatch so the resulting loaded state passes the historyPending guard in newState.
    historyPending = false
    sinceTime = since
    AppReducer.getStore().dispatch(PageAction(1))
  }

  fun requestNewBikeState() {
    AppReducer.getStore().dispatch(RefreshDealersAction())
  }

  fun loadBike() {
    val bike = AppReducer.getStore().state.bikeState.bike
    // Reads the store directly instead of waiting for newState, so a view attached after loading
    // still gets the bike; unlike newState it ignores the claimed flag and the product-data check.
    if (bike != null && AppReducer.getStore().state.bikeFeaturesState.isLoaded) {
      this.bike = AppReducer.getStore().state.bikeState.bike
      hasConnectivity = SubscriptionHelper.instance.hasConnectivity()
      bikeFeatures = AppReducer.getStore().state.bikeFeaturesState.features

      // Claim rule: the helper must report no connectivity and no insurance, and the user must own
      // the bike; newState repeats the same rule.
      if (!SubscriptionHelper.instance.hasConnectivity() && !SubscriptionHelper.instance.hasInsurance() && bike.isOwner) claimBike(bike)
      onViewAttached()
    } else {
      // When the bike or its features are not ready, a refresh is dispatched and the bike can then
      // reach the view through newState.
      AppReducer.getStore().dispatch(RefreshDealersAction())
    }
  }

  fun requestStats() {
    // Nothing is dispatched when the store has no selected bike.
    AppReducer.getStore().state.bikeState.bike?.let { AppReducer.getStore().dispatch(IndexAction(it.id)) }
  }

  fun requestBikeStatus() {
    AppReducer.getStore().dispatch(LocationDashboardAction())
  }

  fun requestConnection() {
    AppReducer.getStore().dispatch(RequestConnectionAction())
  }

  override fun newState(state: AppState) {
    // Nothing is handled while either the bike state or the subscription state is loading, so the
    // value passed on the next line is always false.
    if (!state.bikeState.isLoading && !state.bikeSubscriptionState.isLoading) {
      view?.onProgressChanged(state.bikeState.isLoading)

      state.bikeState.error?.let { error ->
        val e = ErrorMapper.mapError(error)

        // Only errors that ErrorMapper maps to CTErrorProtocol are reported; any other mapped type
        // is ignored.
        when (e) {
          is CTErrorProtocol -> {
            // Any exception thrown while reporting, including a failed cast on the second mapping,
            // is caught and only logged.
            try {
              val crashlytics = FirebaseCrashlytics.getInstance()
              crashlytics.recordException(error)
              timber.log.Timber.e(error)

              val err = ErrorMapper.mapError(error) as CTErrorProtocol
              if (err.translationKey == "ctkit.error.no-internet") view?.onLoadingStarted()

            } catch (ex: java.lang.Exception) {
              timber.log.Timber.e(ex)
            }
          }
        }
      }

      // Runs at most once between attach and detach. It needs the bike and its features loaded,
      // empty product data from SubscriptionHelper, and claimed still false.
      if (state.bikeState.isLoaded && SubscriptionHelper.instance.isProductDataEmpty() && state.bikeFeaturesState.isLoaded && !claimed) {
        claimed = true
        if (state.bikeState.bikes.isEmpty()) {
          showEmptyState()
          // Returning from newState also skips the bike-type and activity handling for this state.
          return
        } else {
          // The return inside this inline let leaves newState itself, so a stolen bike ends the
          // screen through onFinish and skips the handling below.
          state.bikeState.bike?.let { bike ->
            this.bike = state.bikeState.bike
            if (this.bike?.stolen == true) {
              view?.onFinish()
              return
            } else {
              hasConnectivity = SubscriptionHelper.instance.hasConnectivity()
              bikeFeatures = state.bikeFeaturesState.features
              if (!SubscriptionHelper.instance.hasConnectivity() && !SubscriptionHelper.instance.hasInsurance() && bike.isOwner) claimBike(bike)
              onViewAttached()
            }
          }
        }
      }
      if (state.bikeTypeState.isSelected) {
        view?.onBikeTypeSelected(state.bikeTypeState.bikeType)
      }
      // Example: with sinceTime 1000 and activities created at 900, 1000 and 1500, only the one at
      // 1500 reaches the view. An empty result sends nothing.
      if (state.activityCenterState.isLoaded && !historyPending) {
        historyPending = true
        state.activityCenterState.activities.let { activities ->
          sinceTime?.let { since ->
            val filtered = activities.filter { since < it.creationDate.time }
            if (filtered.isNotEmpty()) {
              view?.onActivitiesLoaded(ArrayList(filtered))
            }
          }
        }
      }
    }
  }



  override fun attachView(view: BikeFlowListener) {
    super.attachView(view)

    // Paired with unsubscribeFromStore in detachView; the view is attached first so that newState
    // calls find it set.
    subscribeToStore()
  }

  fun refreshBike(isUsingGSM: Boolean?) {
    timber.log.Timber.d("\uD83E\uDDE1 freshing up bike")

    // Re-selects the current bike and then refreshes. A null isUsingGSM skips the connection step,
    // true requests location data, and false requests a connection.
    AppReducer.getStore().state.bikeState.bike?.let { bike -> AppReducer.getStore().dispatch(BikeSelectAction(bike)) }

    AppReducer.getStore().dispatch(RefreshDealersAction())

    if (isUsingGSM != null) {
      if (isUsingGSM) {
        AppReducer.getStore().dispatch(LocationDashboardAction())
      } else {
        AppReducer.getStore().dispatch(RequestConnectionAction())
      }
    }
  }

  fun subscribeToStore() {
    // skipRepeats with equality means newState only runs when the new AppState differs from the
    // previous one under equals.
    AppReducer.getStore().subscribe(this) { appState ->
      appState.select { it }.skipRepeats { oldState, newState -> oldState == newState }
    }
  }
}
