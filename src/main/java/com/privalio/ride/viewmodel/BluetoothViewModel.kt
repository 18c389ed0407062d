/*
 * Exposes a bike's Bluetooth link, signal, ride and pairing state to the UI through LiveData. The
 * bike and its features are read from the store once, at construction. connect sets up a single
 * subscription to BleConnectionManager's state stream and then either handles an existing
 * Connected state at once or starts a connect and search. Every state goes through
 * handleConnectionStatus, which loops back to connect on Disconnected. The other observe methods
 * turn RideTracker streams, an adapter check and a bike fetch into LiveData, adding each
 * subscription to the inherited disposables.
 */
package com.privalio.ride.viewmodel

import android.content.Context
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.privalio.base.BikeViewModel
import com.privalio.ble.BleConnectionManager
import com.privalio.ride.tracking.RideTracker
import com.privalio.core.AppReducer
import com.privalio.actions.BikesLoadStartAction
import com.privalio.ctkit.sdk.data.Bike
import com.privalio.ctkit.sdk.data.BikeFeatures
import com.privalio.repository.BikeRepository
import com.privalio.device.bluetooth.security.BluetoothPasswordStore
import com.privalio.bluetooth.BluetoothStateChecker
import com.privalio.status.BikeConnectionState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * With a null service, observeBluetoothState, observeSignalStrength and observePairingRequests
 * subscribe to nothing, and a disconnect posts no error mask.
 */
class BluetoothViewModel(private val bluetoothService: RideTracker? = null) : BikeViewModel() {

    /**
     * Replaced only by refreshBike, and only when the fetched ride flag differs, so the password
     * stored on connect comes from this copy.
     */
    private var bike: Bike? = AppReducer.getStore().state.bikeState.bike
    private val bikeFeatures = AppReducer.getStore().state.featuresState.features

    private val connectionStatus = MutableLiveData<BikeConnectionState?>()
    private val signalStrength = MutableLiveData<Double?>()
    /**
     * Starts false, so a first false from observeMoving is dropped and bluetoothState stays unset
     * until a true arrives.
     */
    private var lastBluetoothState = false
    private val bluetoothState = MutableLiveData<Boolean?>()
    private val locationEnabled = MutableLiveData<Boolean?>()
    private val bluetoothAdapterEnabled = MutableLiveData<Boolean?>()
    private val rideInProgress = MutableLiveData<Boolean?>()
    private val pairingRequested = MutableLiveData<Boolean?>()
    private var connectionStatusDisposable: Disposable? = null

    @Suppress("DEPRECATION")
    private fun isLocationEnabled2(context: Context): Boolean {
        // From API 28 LocationManager answers directly; before that LOCATION_MODE is read, where 0
        // means off and a missing setting also yields false.
        return if (Build.VERSION.SDK_INT >= 28) {
            val systemService = context.getSystemService(Context.LOCATION_SERVICE)
            (systemService as LocationManager).isLocationEnabled
        } else {
            Settings.Secure.getInt(
                context.contentResolver,
                Settings.Secure.LOCATION_MODE, 0
            ) != 0
        }
    }

    /**
     * Only an explicit false skips this. While a subscription is live, further calls add no other.
     */
    private fun observeConnectionStatus() {
        if (bikeFeatures?.bluetooth == false) return
        if (connectionStatusDisposable?.isDisposed == false) return
        val state = BleConnectionManager.getStateSubject()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                bluetoothAdapterEnabled.postValue(it != BikeConnectionState.Connected)
                handleConnectionStatus(it)
            }, {
                // errors of the connection state stream are ignored
            })
        // Keeping the handle is what lets the isDisposed guard above detect a live subscription on
        // later connect calls.
        connectionStatusDisposable = state
        disposables.add(state)
    }

    /**
     * On Connected, the bike's bluetooth password is stored, if it has one. On Disconnected, 2
     * goes to the error mask and a new connect follows, which keeps the existing state subscription.
     */
    private fun handleConnectionStatus(it: BikeConnectionState) {
        // Posted for every state before the Connected and Disconnected cases run.
        connectionStatus.postValue(it)
        if (it == BikeConnectionState.Connected) {
            bike?.let { bike ->
                bike.bluetoothPassword?.let { password ->
                    BluetoothPasswordStore.setPassword(password)
                }
            }
        }

        if (it == BikeConnectionState.Disconnected) {
            bluetoothService?.observeErrorMask()?.onNext(2)
            BleConnectionManager.disconnect()
            connect()
        }
    }

    fun observeBluetoothState() {
        // Posts only when the value differs from the last one posted, so repeats from
        // observeMoving cause no LiveData update.
        val moving = bluetoothService?.observeMoving()
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ bluetoothEnabled ->
                if (bluetoothEnabled == lastBluetoothState) return@subscribe

                lastBluetoothState = bluetoothEnabled
                this.bluetoothState.postValue(bluetoothEnabled)
            }, {
                Timber.d(it)
            })
        moving?.let { disposables.add(it) }
    }

    fun connect() {
        observeConnectionStatus()
        // The state subscription is already in place here, so a later connect or reconnect is
        // needed once Bluetooth becomes ready.
        if (!BleConnectionManager.isBluetoothReady()) return
        val state = BleConnectionManager.getState()
        // Already connected: no new connect is made, but the status is posted and the password
        // stored just as if the stream had emitted Connected.
        if (state == BikeConnectionState.Connected) {
            handleConnectionStatus(state)
        } else {
            BleConnectionManager.connectBike(bike)
                .also {
                    // The search starts after connectBike has been called, whatever connectBike
                    // returns.
                    BleConnectionManager.startSearch()
                }


        }
    }

    fun reconnect() {
        // Dropping the link first means connect takes the connectBike path rather than the
        // Connected branch, as long as getState no longer reports Connected.
        BleConnectionManager.disconnect()
        connect()
    }

    fun refreshBike() {
        bike?.let { bike ->
            val disposable = BikeRepository().fetchBike(bike.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // has riding status changed?
                    if (it.rideInProgress != this.bike?.rideInProgress) {
                        // When the flag is unchanged the old bike is kept, which then yields the
                        // same flag value below.
                        this.bike = it
                    }

                    if (this.bike?.rideInProgress == true) {
                        // Each refresh that finds a ride in progress dispatches a new bike load.
                        AppReducer.getStore().dispatch(BikesLoadStartAction())
                        rideInProgress.postValue(true)
                    } else {
                        rideInProgress.postValue(false)
                    }
                }, {
                    Timber.d(it)
                })
            disposables.add(disposable)
        }
    }

    fun observeBluetoothAdapter(context: Context) {
        val disposable = BluetoothStateChecker.instance.checkAvailable(context)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                bluetoothAdapterEnabled.postValue(it)
            }
        disposables.add(disposable)
    }

    fun updateLocationEnabled(context: Context) {
        // Read once per call; a later change in system settings shows only after this is called
        // again.
        locationEnabled.postValue(isLocationEnabled2(context))
    }

    fun getBike(): Bike? {
        return bike
    }

    fun getBikeFeatures(): BikeFeatures? {
        return bikeFeatures
    }

    fun observeSignalStrength() {
        bluetoothService?.let { service ->
            val disposable = service.observeDistance()
                .subscribe({
                    // No schedulers are set here; postValue can be called from any thread and
                    // delivers on the main thread.
                    signalStrength.postValue(it)
                }, {
                    Timber.d(it)
                })
            disposables.add(disposable)
        }
    }

    fun getBluetoothState(): LiveData<Boolean?> {
        return bluetoothState
    }

    fun getRideInProgress(): LiveData<Boolean?> {
        return rideInProgress
    }

    fun getConnectionStatus(): LiveData<BikeConnectionState?> {
        return connectionStatus
    }

    fun getLocationEnabled(): LiveData<Boolean?> {
        return locationEnabled
    }

    fun getPairingRequested(): LiveData<Boolean?> {
        return pairingRequested
    }

    fun getSignalStrength(): LiveData<Double?> {
        return signalStrength
    }

    fun observePairingRequests() {
        val disposable = bluetoothService?.observeActiveState()
            ?.observeOn(Schedulers.io())
            ?.subscribeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                // Only true is posted, so this stream never resets pairingRequested to false.
                if (it) {
                    pairingRequested.postValue(it)
                }
            }, {
                Timber.d(it)
            })
        disposable?.let { disposables.add(it) }
    }

}
