/*
 * Publishes the subscription list from the app store's new-subscription slice as LiveData, keeping
 * only entries that have a status. It also reports the outcome of a network request through a
 * completion flag or an error state. Subscribing happens in init and unsubscribing in onCleared,
 * so the store calls newState only while the view model is alive. The request is added to
 * disposables, and its callbacks run on the main thread.
 */
package com.privalio.subscription.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.privalio.base.BikeViewModel
import com.privalio.core.AppReducer
import com.privalio.core.AppState
import com.privalio.state.LockSection
import com.privalio.ctkit.sdk.data.CTNewSubscriptionModel
import com.privalio.ctkit.sdk.errorhandling.CTErrorProtocol
import com.privalio.model.errors.ErrorMapper
import com.privalio.repository.AuthManager
import com.privalio.account.model.DeleteError
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.rekotlin.StoreSubscriber

internal class SubscriptionListViewModel : BikeViewModel(), StoreSubscriber<LockSection> {
    private var lastState: LockSection? = null
    private var subscriptions = MutableLiveData<List<CTNewSubscriptionModel>>()
    /**
     * Counts bikes, not subscriptions, and only once at construction: one bike gives false, three
     * give true.
     */
    private var hasMultipleSubscriptions: Boolean = (AppReducer.getStore().state as AppState).bikeState.items.size > 1
    private val requestCompleted = MutableLiveData<Boolean>()
    private val errorState = MutableLiveData<DeleteError>()

    init {
        subscribeToStore()
    }

    // Only listens to the subscription part of the app state
    private fun subscribeToStore() {
        // The selector narrows updates to newSubscriptionState, which newState receives as a
        // LockSection.
        AppReducer.getStore().subscribe(this) { appState ->
            appState.select { it.newSubscriptionState }
        }
    }

    private fun unsubscribeFromStore() {
        AppReducer.getStore().unsubscribe(this)
    }

    override fun onCleared() {
        super.onCleared()
        unsubscribeFromStore()
    }

    fun loadSubscriptions(){

        disposables.add(
            AuthManager().deleteUser2()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    requestCompleted.value = true

                }, {
                    // The error key is checked for the characters 4 and 5 in turn, so a key with
                    // both yields Error500 and a key with neither sets nothing. Errors that are
                    // not CT errors always yield Error500.
                    if (ErrorMapper.mapError(it) is CTErrorProtocol) {
                        val error = ErrorMapper.mapError(it) as CTErrorProtocol
                        if (error.translationKey.contains("4")) {
                            errorState.value = DeleteError.Errror400
                        }

                        if (error.translationKey.contains("5")) {
                            errorState.value = DeleteError.Error500
                        }
                    } else {
                        errorState.value = DeleteError.Error500
                    }

                })
    )

    }

    fun getErrorState(): LiveData<DeleteError> {
        return errorState
    }

    fun getSubscriptions(): LiveData<List<CTNewSubscriptionModel>> {
        return this.subscriptions
    }

    fun getRequestCompleted(): LiveData<Boolean> {
        return this.requestCompleted
    }

    fun hasMultipleSubscriptions(): Boolean {
        return hasMultipleSubscriptions
    }


    override fun newState(state: LockSection) {
        if(!state.isLoaded){
            return
        }
        // An equal state is ignored so observers don't receive the same list twice.
        if(state == this.lastState){
            return
        }
        lastState = state

        // Entries with a null subscriptionStatus are dropped: three items with one null status
        // publish two.
        subscriptions.value = (AppReducer.getStore().state as AppState).newSubscriptionState.items.filter { it.subscriptionStatus != null }

    }
}
