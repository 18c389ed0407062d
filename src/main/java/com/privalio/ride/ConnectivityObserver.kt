/*
 * Turns ConnectivityManager default-network callbacks into a LiveData<Boolean>. It posts the
 * current state when the first observer becomes active and registers the callback then; it
 * unregisters when the last observer leaves. Callbacks arrive off the main thread, so every update
 * goes through postValue.
 */
package com.privalio.ride

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.lifecycle.LiveData

/**
 * Emits true while the device has a network with internet access and false once it is lost.
 * The network callback is registered only while the LiveData has active observers.
 */
class ConnectivityObserver(context: Context) : LiveData<Boolean>() {
    private val connectivityManager =
        context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            postValue(true)
        }

        override fun onLost(network: Network) {
            // Losing one network does not always mean going offline, because another network may
            // already be the default. The value is therefore re-read instead of set to false.
            postValue(isConnected())
        }

        override fun onUnavailable() {
            postValue(false)
        }
    }

    private fun isConnected(): Boolean {
        // With no active network, or no capabilities for it, the result is false.
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    override fun onActive() {
        super.onActive()
        // Posts the state before registering, so a new observer gets a value even if no callback
        // fires.
        postValue(isConnected())
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    override fun onInactive() {
        super.onInactive()
        // Must mirror the registration in onActive. Unregistering a callback that is not
        // registered throws.
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}
