/*
 * Exposes product types from the bike subscription slice of the app store to the UI as LiveData,
 * and reports the outcome of a network request through a completion flag or an error state. The
 * store subscription starts at construction and ends in onCleared. Each loaded, changed slice
 * pushes the store's current items into productTypes. The request runs on the io scheduler and
 * delivers results on the main thread, so LiveData values are set directly.
 */
package com.privalio.subscription.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.privalio.base.BikeViewModel
import com.privalio.core.AppReducer
import com.privalio.core.AppState
import com.privalio.state.BikeSubscriptionState
import com.privalio.ctkit.sdk.data.CTProductTypeModel
import com.privalio.ctkit.sdk.errorhandling.CTErrorProtocol
import com.privalio.model.errors.ErrorMapper
import com.privalio.repository.AuthManager
import com.privalio.account.model.DeleteError
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.rekotlin.StoreSubscriber

internal class ProductTypeListViewModel : BikeViewModel(), StoreSubscriber<BikeSubscriptionState> {
    private var lastState: BikeSubscriptionState? = null

    private var productTypes = MutableLiveData<List<CTProductTypeModel>>()
    /**
     * Computed once at construction from the bike list, not the subscription list: two bikes give
     * true, and later store changes don't update it.
     */
    private var hasMultipleItems: Boolean = (AppReducer.getStore().state as AppState).bikeState.items.size > 1
    private val requestCompleted = MutableLiveData<Boolean>()

    private val errorState = MutableLiveData<DeleteError>()

    init {
        subscribeToStore()

    }

    // Only listens to the bike subscription part of the app state
    private fun subscribeToStore() {
        AppReducer.getStore().subscribe(this) { appState ->
            appState.select { it.bikeSubscriptionState }
        }
    }

    private fun unsubscribeFromStore() {
        AppReducer.getStore().unsubscribe(this)
    }

    override fun onCleared() {
        super.onCleared()
        // Unsubscribes so the store stops calling newState on a cleared view model.
        unsubscribeFromStore()
    }

    fun loadProductTypes(){

        disposables.add(
            AuthManager().deleteUser2()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    requestCompleted.value = true

                }, {
                    // Mapped CT errors are sorted by the characters in their translation key. A
                    // key containing both 4 and 5 ends as Error500 because that check runs second,
                    // and a key with neither leaves errorState unchanged. Any other error becomes
                    // Error500.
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

    fun getProductTypes(): LiveData<List<CTProductTypeModel>> {
        return this.productTypes
    }

    fun getRequestCompleted(): LiveData<Boolean> {
        return this.requestCompleted
    }

    fun hasMultipleItems(): Boolean {
        return hasMultipleItems
    }


    override fun newState(state: BikeSubscriptionState) {
        if(!state.isLoaded){
            return
        }
        // Skips a state equal to the last one handled, so observers are not notified again.
        if(state == this.lastState){
            return
        }
        lastState = state

        // Reads items from the store's current state rather than from the passed slice.
        productTypes.value = (AppReducer.getStore().state as AppState).bikeSubscriptionState.items
    }
}
