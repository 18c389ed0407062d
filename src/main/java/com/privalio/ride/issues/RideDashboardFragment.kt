/*
 * Shows the ride dashboard: a map centred on the phone's last location, plus status, auto-pause
 * and Bluetooth views held in a data-bound layout. Once location permissions are granted, a
 * repeating timer asks for the last location every 30 seconds, and Bluetooth bikes start
 * connecting. Each location result recentres the map. Ride-status callbacks toggle the binding's
 * flags. LiveData observers on the view model swap error texts in and out of the status line. A
 * connectivity check either reports the bike as in use or opens the ride tracker screen. Teardown
 * in onDestroy cancels the timer, pending handler posts and the static listeners.
 */
package com.privalio.ride.issues

import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.preference.PreferenceManager
import com.privalio.activity.DashboardActivity
import com.privalio.binding.RideBinding
import com.privalio.ride.update.RideStatusCallbacks
import com.privalio.ride.update.WindowFocusListener
import com.privalio.ride.viewmodel.BluetoothViewModel
import com.privalio.ride.listener.RideSelectListener
import com.privalio.ridelist.model.DashboardScreen
import com.privalio.troubleshooting.ui.TroubleshootingFragment2 as TroubleshootingFragment
import com.privalio.d.ui.BaseMapFragment
import com.privalio.ctkit.sdk.data.Location
import com.privalio.helpers.AppHelper
import com.privalio.helpers.LastLocationScheduler
import com.privalio.analytics.Analytics
import com.privalio.analytics.EventType
import com.privalio.bluetooth.ConnectivityCheckTask
import com.privalio.logging.ConnectionLogger
import com.privalio.level.LevelUtil
import com.privalio.ride.tracking.RideTracker
import com.privalio.services.lastlocation.LastLocationListener
import com.privalio.services.lastlocation.LastLocationService
import com.privalio.status.BikeConnectionState
import com.privalio.util.views.AnimationHelper
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.stella.stella.R
import java.util.Timer
import java.util.TimerTask

/**
 * Acts as the callback target for ride status, window focus, last-location results and dashboard
 * item selection, and routes each into the same binding and view model.
 */
class RideDashboardFragment : BaseMapFragment<Any>(), RideStatusCallbacks,
    WindowFocusListener, LastLocationListener, RideSelectListener {

    /**
     * Assigned in onCreateView; every use goes through a safe call, so code that runs without an
     * inflated layout skips its view work.
     */
    private var binding: RideBinding? = null
    private val viewModel: BluetoothViewModel by viewModels()

    private var lastLocation: Location? = null
    /**
     * Holds the repeating last-location timer so it can be cancelled before a replacement is made
     * and again in onDestroy.
     */
    private var refreshTimer: Timer? = null
    /**
     * Set by onStatusCleared and cleared by openRideInProgress, so ride-in-progress emissions act
     * only while a check is pending.
     */
    private var checkingBike = false
    /**
     * Only ever set to true in this class; once set, clearRideError stops clearing the moving
     * flag.
     */
    private var bleActive = false

    /**
     * Used for the delayed card hide; onDestroy removes all of its pending posts.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment reaches the created state.
     */
    private val locationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            onPermissionResult(it)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Analytics.logScreenView("paag.rideDashboard")
        (activity as DashboardActivity).onProgressChanged(false)

        binding?.apply {
            setMapView(mapView)
            // Auto-pause defaults to off when the preference has never been written.
            val isAutoPauseEnabled = PreferenceManager.getDefaultSharedPreferences(requireContext()).getBoolean(
                "auto_pause_enabled",
                false
            )
            setLocked(isAutoPauseEnabled)
            // The tracker collects location only while auto-pause (the locked flag) is on.
            RideTracker.getInstance(requireContext())?.isCollectingLocation = isLocked
            rideData = this@RideDashboardFragment
            buttonHolder.button.visibility = View.GONE
            bottomBar.setPrimaryLabel(getString(R.string.ride_start_button))
            topBar.setFirstValue(getString(R.string.ride_auto_pause_label))
            topBar.setSecondValue(getString(R.string.ride_auto_pause_hint))
            // Only bikes whose features report Bluetooth get the searching label; null features or
            // no Bluetooth leave the name null.
            bikeName = if (viewModel.getBikeFeatures()?.bluetooth == true)
                getString(R.string.bike_dashboard_ble_status_searching)
            else null
            topBar.autoPauseIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_ride_autopause
                )
            )
            updateAutoPauseIcon()
        }

        requestLocationPermissions()
        refreshBluetoothState()
    }

    /**
     * Handles a location that arrived before the map style was ready, centring on it at zoom 14.
     */
    override fun onStyleReady() {
        isCompassEnabled = false
        calloutComponent?.hide()
        lastLocation?.let {
            calloutComponent?.update(it)
            mapboxMap?.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    com.mapbox.mapboxsdk.geometry.LatLng(it.lat, it.lon), 14.0
                )
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        refreshTimer?.cancel()
        mainHandler.removeCallbacksAndMessages(null)
        binding?.apply {
            setConnected(false)
            setCharging(false)
        }
        LastLocationService.setListener(null)
        // Undoes the registration made in onResume.
        RideSummaryFragment.setRideSelectListener(null)
    }

    override fun onResume() {
        super.onResume()
        refreshBluetoothState()
        RideSummaryFragment.setRideSelectListener(this)

        val params = Bundle().apply {
            putString("screen_name", "paag.rideDashboard")
            // This stores the string form of the context's PackageManager class, or "null" when
            // there is no context.
            putString("screen_class", context?.packageManager?.javaClass.toString())
        }
        Analytics.firebaseAnalytics
            .logEvent("view_item", params)
    }

    override fun onStart() {
        super.onStart()
        refreshBluetoothState()
        // Reconnects only when the last state written by updateBleStatusText was BleOff.
        if (binding?.rideSettings == BikeConnectionState.BleOff) {
            viewModel.reconnect()
        }
    }

    override fun onLocationFetched(location: android.location.Location?, isError: Boolean) {
        if (isError) {
            // The GPS error shows only when features explicitly report no Bluetooth; null features
            // show nothing.
            if (binding != null && viewModel.getBikeFeatures()?.bluetooth == false) {
                showGpsError()
            }
            return
        }
        location?.let {
            lastLocation = Location(
                lat = it.latitude,
                lon = it.longitude
            )
            // Cancels the scheduler's outstanding request; the 30-second timer keeps running and
            // issues new ones.
            LastLocationScheduler.INSTANCE.cancelLastLocationRequest(requireContext())
            binding?.apply {
                isCompassEnabled = false
                calloutComponent?.hide()
                lastLocation?.let { location ->
                    calloutComponent?.update(location)
                    mapboxMap?.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            com.mapbox.mapboxsdk.geometry.LatLng(location.lat, location.lon), 14.0
                        )
                    )
                }
            }
        }
    }

    override fun onStatusUpdated() {
        binding?.apply {
            // Charging blocks this toggle, and onStatusLoading is blocked by connected, so these
            // two toggles never set both flags on together.
            if (isCharging) return
            isConnected = !isConnected
        }
    }

    override fun onStatusCleared() {
        checkingBike = true
        // The pending flag is set before this visibility check, so it is already raised even when
        // the check is skipped.
        if (!isVisible) return
        ConnectivityCheckTask(object : ConnectivityCheckTask.ResultListener {
            override fun onResult(success: Boolean?) {
                if (success == true) {
                    viewModel.refreshBike()
                    val tracker = RideTracker.getInstance(requireContext())
                    // When the tracker already has an active ride, nothing is opened and the
                    // pending flag stays set.
                    if (tracker != null && tracker.isRideActive) return
                    // Fires with the current value and again on later changes; after
                    // openRideInProgress clears the flag, later emissions do nothing.
                    viewModel.getRideInProgress().observe(viewLifecycleOwner, { isInProgress ->
                        if (checkingBike && isVisible) {
                            // True shows the in-use error; false or null opens the ride tracker.
                            if (isInProgress == true) showBikeInUseError() else openRideInProgress()
                        }
                    })
                } else {
                    activity?.let {
                        with(AppHelper) { it.showNoInternet() }
                    }
                }
            }
        })
    }

    override fun onStatusLoading() {
        binding?.apply {
            if (isConnected) return
            isCharging = !isCharging
        }
    }

    override fun onStatusError() {
        binding?.apply {
            // Flips auto-pause and writes the same preference key that onViewCreated reads, so the
            // choice survives a recreated view.
            isLocked = !isLocked
            RideTracker.getInstance(requireContext())?.isCollectingLocation = isLocked
            PreferenceManager.getDefaultSharedPreferences(requireContext()).edit()
                .putBoolean("auto_pause_enabled", isLocked)
                .apply()
            updateAutoPauseIcon()
        }
    }

    override fun onItemSelected(fragmentType: DashboardScreen) {
        // Ignores every screen but the ride dashboard. The card slides up, and after 2000 ms
        // showCardHint slides it back down.
        if (fragmentType != DashboardScreen.RideDashBoard) return
        binding?.loaderHolder?.cardView?.let { card ->
            AnimationHelper().slideUpAndShow(requireContext(), card)
            mainHandler.postDelayed({
                showCardHint(card)
            }, 2000)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            refreshBluetoothState()
        }
    }

    /**
     * Runs from onViewCreated, onStart, onResume and focus gain; each call registers the
     * bike-state observers again and asks the view model for fresh data.
     */
    private fun refreshBluetoothState() {
        observeBikeState()
        if (viewModel.getBikeFeatures()?.bluetooth == true) {
            bleActive = true
            viewModel.observeBluetoothAdapter(requireContext())
        }
        viewModel.updateLocationEnabled(requireContext())
        viewModel.refreshBike()
    }

    private fun startBleScan() {
        // Skips only when Bluetooth is explicitly false; null features still connect.
        if (viewModel.getBikeFeatures()?.bluetooth == false) return
        observeBleStatus()
        viewModel.connect()
    }

    private fun requestLocationPermissions() {
        locationPermissionLauncher.launch(
            arrayOf(
                android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION
            )
        )
    }

    private fun onPermissionResult(grantMap: Map<String, Boolean>) {
        // A single denied permission is enough to show the GPS error and start no timer.
        if (grantMap.containsValue(false)) {
            showGpsError()
        } else {
            // Requests the last known location every 30 seconds
            refreshTimer?.cancel()
            // Not a daemon thread; run() executes on the timer's thread and calls requireContext
            // there.
            val timer = Timer("location refresh", false)
            timer.scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    val scheduler = LastLocationScheduler.INSTANCE
                    scheduler.requestLastLocation(requireContext(), this@RideDashboardFragment)
                }
            }, 200, 30000L)
            refreshTimer = timer
            startBleScan()
        }
    }

    private fun observeBikeState() {
        // The location-enabled value feeds onBluetoothChanged; a null value counts as false.
        viewModel.getLocationEnabled().observe(viewLifecycleOwner) {
            onBluetoothChanged(it == true)
        }

        viewModel.getRideInProgress().observe(viewLifecycleOwner, {
            onBikeInUseChanged(it == true)
        })

        if (viewModel.getBikeFeatures()?.bluetooth == false) {

        }
    }

    private fun onBluetoothChanged(status: Boolean) {
        // True clears the error; false shows the GPS error with its troubleshooting link.
        if (status) {
            clearRideError()
        } else {
            showGpsError()
        }
    }

    private fun onBikeInUseChanged(status: Boolean) {
        // Emissions while hidden are dropped and do not update the status line.
        if (!isVisible) return
        if (status) {
            showBikeInUseError()
        } else {
            clearRideError()
        }
    }

    private fun observeBleStatus() {
        viewModel.getConnectionStatus().observe(viewLifecycleOwner, {
            it?.let { status -> onBleStatusChanged(status) }
        })
    }

    private fun onBleStatusChanged(status: BikeConnectionState) {
        // Logs each state before the text changes, so the log keeps every transition even when the
        // text stays the same.
        ConnectionLogger.instance.logBluetoothStatus(requireContext(), status)
        updateBleStatusText(status)
    }

    private fun updateAutoPauseIcon() {
        binding?.apply {
            // Dark when auto-pause is on, the disabled colour when it is off.
            topBar.autoPauseIcon.imageTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    if (isLocked) {
                        R.color.dark
                    } else {
                        R.color.autoPauseDisabled
                    }
                )
            )
        }
    }

    private fun updateBleStatusText(status: BikeConnectionState) {
        binding?.apply {
            // Non-Bluetooth bikes keep their name. A state outside the listed cases maps to null
            // and leaves the name unchanged, though it is still recorded with setRideSettings.
            if (viewModel.getBikeFeatures()?.bluetooth == true) {
                setRideSettings(status)
                val statusText = when (status) {
                    BikeConnectionState.Connected -> R.string.bike_dashboard_ble_status_connected
                    BikeConnectionState.Searching,
                    BikeConnectionState.Connecting -> R.string.bike_dashboard_ble_status_searching
                    BikeConnectionState.BleNotFound,
                    BikeConnectionState.BikeNotFound,
                    BikeConnectionState.BleOff,
                    BikeConnectionState.Disconnected,
                    BikeConnectionState.Unset -> R.string.bike_dashboard_ble_status_not_connected
                    else -> null
                }
                statusText?.let { bikeName = getString(it) }
            }
        }
    }

    private fun showCardHint(view: CardView) {
        AnimationHelper().slideDownAndHide(requireContext(), view)
    }

    private fun showBikeInUseError() {
        binding?.apply {
            // Does nothing when the view model has no bike. The message says the ride is in
            // progress when the bike's current rider is this user; otherwise it says the bike is
            // in use.
            viewModel.getBike()?.let {
                isMoving = true
                isConnected = false
                isCharging = false
                val error = if (it.currentRideUserId == it.userId)
                    R.string.track_ride_error_in_progress
                else
                    R.string.track_ride_error_bike_in_use
                statusText.text = getString(error)
            }
        }
    }

    private fun showGpsError() {
        binding?.apply {
            isConnected = false
            isCharging = false
            isMoving = true
            showLocationError(getString(R.string.track_ride_error_gps))
        }
    }

    private fun showLocationError(errorText: String) {
        binding?.apply {
            isMoving = true
            // The span starts after the error text and its space. For "GPS off" (7 characters) the
            // span covers index 8 to the end, so only the troubleshooting words are clickable.
            val prefix = "$errorText "
            val text = prefix + getString(R.string.track_ride_error_troubleshooting)
            val troubleshootingText = SpannableString(text)
            troubleshootingText.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    LevelUtil.navigateToFragment(
                        requireActivity(),
                        TroubleshootingFragment.newInstance(),
                        "com.privalio.TroubleshootingFragment"
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(requireContext(), R.color.dark)
                }
            }, errorText.length + 1, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            statusText.apply {
                this.text = troubleshootingText
                isClickable = true
                // LinkMovementMethod is needed for a TextView to pass taps to the ClickableSpan.
                movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    private fun clearRideError() {
        // Once Bluetooth has been seen, errors shown here are not cleared by this method.
        if (bleActive) return
        binding?.isMoving = false
    }

    private fun openRideInProgress() {
        activity?.apply {
            checkingBike = false
            val fragments = supportFragmentManager.fragments
            // Adds the tracker only when no RideTrackerFragment is already in the activity's
            // fragment manager, so repeated checks do not stack screens.
            if (fragments.none { it is RideTrackerFragment }) {
                AnimationHelper().replaceFragmentWithSlide(
                    supportFragmentManager,
                    R.id.level_container,
                    RideTrackerFragment.create(),
                    "com.privalio.component.phoneasgps.fragment.RideInProgressFragment"
                )
            }
        }
        viewModel.getBike()?.apply {
            // A missing bike type is sent as an empty string.
            Analytics.logEvent(
                EventType.PAAG_START_CLICKED,
                mapOf(
                    "userId" to userId,
                    "bikeType" to (bikeType ?: ""),
                )
            )
        }
        Analytics.logEvent(
            if (binding?.isLocked == true) EventType.PAAG_AUTOPAUSED_USED else EventType.PAAG_NORMAL_PAUSE_USED,
            mapOf()
        )
    }

    companion object {
        fun create(): RideDashboardFragment {
            return RideDashboardFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached to the container here, because the fragment manager attaches the returned
        // root view.
        binding = RideBinding.inflate(inflater, container, false)
        return binding?.root
    }
}
