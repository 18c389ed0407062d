/*
 * Runs the in-ride screen for phone-based ride tracking. When the view is created it starts
 * background location updates, using a WorkManager job on Android 12 and later and a foreground
 * service before that. It then binds LiveData from a Bluetooth view model and a broadcast timer
 * feed onto data-binding fields. Layout callbacks flip binding flags such as isActive and
 * isExpanded and switch the shared RideTracker between Bluetooth and phone-only modes. Ending a
 * ride passes a connectivity check and a short-distance check, and either may show a warning
 * banner whose text fields later decide what popFragments and onBack do.
 */
package com.privalio.ride.issues

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import com.privalio.actions.CallerIndexAction
import com.privalio.actions.RefreshSource
import com.privalio.activity.DashboardActivity
import com.privalio.analytics.Analytics
import com.privalio.analytics.EventType
import com.privalio.base.BackHandler
import com.privalio.base.BaseFragment
import com.privalio.base.NavigationListener
import com.privalio.ble.BleConnectionManager
import com.privalio.binding.RideInProgressBinding
import com.privalio.bluetooth.ConnectivityCheckTask
import com.privalio.component.phoneasgps.fragment.RideEndFragment
import com.privalio.component.phoneasgps.helper.LocationTimer
import com.privalio.core.AppReducer
import com.privalio.helpers.AppHelper
import com.privalio.helpers.ThrottledAction
import com.privalio.ride.tracking.RideTracker
import com.privalio.ride.update.RideDetailsCallbacks
import com.privalio.ride.viewmodel.BluetoothViewModel
import com.privalio.ride.viewmodel.ServiceViewModelFactory
import com.privalio.services.paag.location.update.RideUpdateForegroundService
import com.privalio.services.paag.location.update.RideUpdateForgroundWorker
import com.privalio.status.BikeConnectionState
import com.privalio.util.views.AnimationHelper
import com.privalio.util.views.SpannableFormatter.parseBoldMarkup
import com.privalio.util.views.SpannableFormatter.parseColorMarkup
import com.stella.stella.R

/**
 * Acts as the layout's callback target (rideModel) and the header's navigation listener;
 * handleBackPressed returns false, so this fragment never consumes a back press.
 */
class RideTrackerFragment : BaseFragment<Any>(), RideDetailsCallbacks, NavigationListener, BackHandler {
    companion object {
        fun create(): RideTrackerFragment {
            return RideTrackerFragment()
        }
    }

    /**
     * stopped is true between onStop and onStart; observeRideEnded reads it to defer navigation
     * into resumeOnStart, which onStart consumes once.
     */
    private var stopped = true
    private var resumeOnStart = false
    /**
     * Registered on the activity in registerTimerReceiver and unregistered in onDestroy, so it
     * lives as long as the fragment, not just its view.
     */
    private var timerReceiver: BroadcastReceiver? = null
    private var countdownTimer: CountDownTimer? = null

    private var binding: RideInProgressBinding? = null
    private var bike: BikeConnectionState? = null
    private var rideService: RideTracker? = null

    /**
     * The factory lambda runs when viewModel is first read and captures whatever rideService holds
     * then; onViewCreated assigns rideService before any read, and that order must be kept or the
     * factory receives null.
     */
    private val viewModel by viewModels<BluetoothViewModel> {
        ServiceViewModelFactory(rideService)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RideInProgressBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops pending ticks and onFinish, both of which write to the binding and call fragment
        // methods.
        countdownTimer?.cancel()
        activity?.unregisterReceiver(timerReceiver)
    }

    override fun onResume() {
        super.onResume()
        val bundle = Bundle()
        bundle.putString("screen_name", "paag.rideTracker")
        bundle.putString("screen_class", context?.packageManager?.javaClass.toString())
        // Logged on every resume, so coming back from the background counts again, separately from
        // logScreenView in onViewCreated.
        Analytics.firebaseAnalytics.logEvent("view_item", bundle)
    }

    override fun onStart() {
        super.onStart()
        stopped = false
        // Runs a navigation that observeRideEnded deferred while stopped; the flag is cleared
        // first so it fires only once.
        if (resumeOnStart) {
            resumeOnStart = false
            navigateToBikeTab()
        }
    }

    override fun onStop() {
        super.onStop()
        stopped = true

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics.logScreenView("paag.rideTracker")
        binding?.apply {
            actionText.text = parseColorMarkup(getString(R.string.track_ride_tracking_title), ContextCompat.getColor(requireContext(), R.color.brand))
            titleText.text = parseColorMarkup(getString(R.string.track_ride_auto_pause_description), ContextCompat.getColor(requireContext(), R.color.brand))
            // rideDate later receives rounded signal-strength values from observeDistance; "0.0"
            // shows until the first one arrives.
            rideDate = "0.0"
            isExpanded = false
            // Starts the confirm text at 5, matching the countdown's 5000 ms length.
            nameText.text = String.format(getString(R.string.track_ride_confirm), 5)
            rideModel = this@RideTrackerFragment
            headerInclude.setNavigationListener(this@RideTrackerFragment)
            // A missing timestamp counts as 0 ms.
            val tempTimestamp = LocationTimer.getTimestampMillis() ?: 0L
            val time = AppHelper.formatDuration(tempTimestamp)
            //if ride is not running, set timestamp to 0
            if (!RideUpdateForegroundService.isRunning() && !RideUpdateForgroundWorker.isRunning()) {
                LocationTimer.setTimestampMillis(0)
            }
            // rideDistance holds the formatted elapsed time, and later timer broadcasts overwrite
            // it.
            rideDistance = time
        }


        rideService = RideTracker.getInstance(requireContext())
        startRideWorker()
        // Connection status is observed only if Bluetooth is ready when the view is created.
        if (BleConnectionManager.isBluetoothReady()) observeBike()
        createCountdownTimer()
        registerTimerReceiver()
        viewModel.observeSignalStrength()

        // Bluetooth state and auto-pause handling are wired only if the tracker is already
        // collecting location at this point.
        rideService?.apply {
            if (isCollectingLocation()) {
                viewModel.observeBluetoothState()
                observeRidePaused()
            }
        }

        observeDistance()

        viewModel.observePairingRequests()
        observeRideEnded()
    }

    private fun startRideWorker() {
        // From API 31 an expedited job is enqueued that falls back to normal work when out of
        // quota. The tag must match the one stopRideWorker cancels by.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val request = OneTimeWorkRequest.Builder(RideUpdateForgroundWorker::class.java)
                    .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                    .addTag("com.privalio.services.paag.location.update.RideUpdateForgroundWorker")
                    .build()
            WorkManager.getInstance(requireContext()).enqueue(request)
        } else {
            startRideService()
        }

    }

    private fun startRideService() {
        val intent = Intent(requireContext(), RideUpdateForegroundService::class.java)
        // stopRideService targets the same service through the same start call; only the action
        // string differs.
        intent.action = "ACTION_START_FOREGROUND_SERVICE"
        ContextCompat.startForegroundService(requireContext(), intent)
    }

    private fun stopRideService() {
        val intent = Intent(requireContext(), RideUpdateForegroundService::class.java)
        intent.action = "ACTION_STOP_FOREGROUND_SERVICE"
        ContextCompat.startForegroundService(requireContext(), intent)
    }

    private fun stopRideWorker() {
        // On API 31+ stopping cancels the tagged work, clears the worker's running flag and stops
        // the ride on the tracker; below that only the stop intent is sent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            WorkManager.getInstance(requireContext()).cancelAllWorkByTag("com.privalio.services.paag.location.update.RideUpdateForgroundWorker")
            RideUpdateForgroundWorker.setRunning(false)
            RideTracker.getInstance(requireContext())?.stopRide()
        } else {
            stopRideService()
        }
    }

    private fun observeRidePaused() {
        binding?.apply {
            // true shows the auto-pause title, sets isVisible and calls onLoadingFinished; false
            // or null restores the tracking title and calls onLoadingStarted. Changes are ignored
            // unless the service or worker reports running.
            viewModel.getBluetoothState().observe(viewLifecycleOwner) { state ->
                if (RideUpdateForegroundService.isRunning() || RideUpdateForgroundWorker.isRunning()) {
                    if (state == true) {
                        actionText.text = parseColorMarkup(getString(R.string.track_ride_auto_pause_title), ContextCompat.getColor(requireContext(), R.color.brand))
                        isVisible = true
                        onLoadingFinished()
                    } else {
                        actionText.text = parseColorMarkup(getString(R.string.track_ride_tracking_title), ContextCompat.getColor(requireContext(), R.color.brand))
                        isVisible = false
                        onLoadingStarted()
                    }
                }
            }
        }
    }

    private fun observeBike() {
        viewModel.getConnectionStatus().observe(viewLifecycleOwner) {
            bike = it
        }
    }

    private fun createCountdownTimer() {
        // The timer holds the binding, so it is created only if the view was inflated; otherwise
        // countdownTimer stays null and later start or cancel calls do nothing.
        binding?.let { countdownTimer = ConfirmCountdownTimer(it, this) }
    }

    private fun observeDistance() {
        // A null reading is skipped, so the last value stays on screen.
        viewModel.getSignalStrength().observe(viewLifecycleOwner) { distance ->
            binding?.rideDate = AppHelper.roundToOneDecimal(distance ?: return@observe).toString()
        }
    }

    private fun registerTimerReceiver() {
        timerReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent) {
                // Only the receive_timer action is handled; the timerInfo string extra replaces
                // rideDistance, and a missing extra sets it to null.
                if (intent.action == "receive_timer") {
                    // Get extra data from the intent
                    val timestampString = intent.getStringExtra("timerInfo")
                    binding?.rideDistance = timestampString
                }
            }
        }
        // Register the receiver
        val intentFilter = IntentFilter().apply {
            addAction("receive_timer")
        }
        // Registered on the activity, so onDestroy must unregister it from the same activity.
        activity?.registerReceiver(timerReceiver, intentFilter)
    }

    private fun observeRideEnded() {
        viewModel.getPairingRequested().observe(viewLifecycleOwner) {
            // Only true acts; false and null are ignored. While stopped, the navigation is stored
            // in resumeOnStart and run from onStart.
            if (it != true) return@observe
            if (stopped) {
                resumeOnStart = true
                return@observe
            }
            navigateToBikeTab()
        }
    }

    private fun navigateToBikeTab() {
        // Observers are removed before the teardown, so a repeated true emission cannot navigate
        // twice.
        viewModel.getPairingRequested().removeObservers(viewLifecycleOwner)
        cancelRideAndPop()
        // A refresh for the current bike is dispatched only if the view model has one.
        viewModel.getBike()?.let { AppReducer.getStore().dispatch(CallerIndexAction(it.id, RefreshSource.BIKE_REFRESH)) }
        rideService?.setRideActive(false)
        (activity as DashboardActivity).selectNavigationItem(R.id.navigation_bike)
    }

    override fun onRetry() {
        // Returns only when the tracker explicitly reports inactive. A null tracker gives null,
        // which is not false, so the toggle still runs.
        if (rideService?.isRideActive() == false) return
        ThrottledAction().runThrottled {
            binding?.let {
                // Each call restarts the 5 s countdown and then flips isActive; when it becomes
                // true the confirm title shows until onFinish resets it.
                countdownTimer?.start()
                it.isActive = !it.isActive
                it.actionText.text = if (it.isActive) {
                    getString(R.string.track_ride_confirm_title)
                } else {
                    parseColorMarkup(getString(R.string.track_ride_tracking_title), ContextCompat.getColor(requireContext(), R.color.brand))
                }
            }
        }
    }

    override fun onLoadingStarted() {
        ThrottledAction().runThrottled {
            binding?.let {
                // If location is being collected, the auto-pause flag is cleared and false is
                // pushed to the moving stream before leaving phone-only mode.
                if (rideService?.isCollectingLocation() == true) {
                    it.isVisible = false
                    rideService?.observeMoving()?.onNext(false)
                }
                rideService?.setPhoneOnlyMode(false)
                // isExpanded toggles on every call; only the change to collapsed restarts
                // Bluetooth and restores the tracking title.
                it.isExpanded = !it.isExpanded
                if (!it.isExpanded) {
                    rideService?.startBluetooth()
                    it.actionText.text = parseColorMarkup(getString(R.string.track_ride_tracking_title), ContextCompat.getColor(requireContext(), R.color.brand))
                }
            }
        }
    }

    override fun onLoadingFinished() {
        ThrottledAction().runThrottled {
            binding?.let {
                // Mirrors onLoadingStarted: the change to expanded switches the tracker to
                // phone-only and, unless the auto-pause flag isVisible is set, shows the pause
                // title.
                it.isExpanded = !it.isExpanded
                if (it.isExpanded) {
                    rideService?.switchToPhoneOnly()
                    if (!it.isVisible) {
                        it.actionText.text = parseColorMarkup(getString(R.string.track_ride_pause_title), ContextCompat.getColor(requireContext(), R.color.brand))
                    }
                }
            }
        }
    }

    override fun onDataChanged() {
        // Only an explicit false shows the offline warning; true or null goes on to the short-ride
        // check and, if that passes, ends tracking.
        ConnectivityCheckTask(object : ConnectivityCheckTask.ResultListener {
            override fun onResult(result: Boolean?) {
                if (result == false) {
                    showNoInternetWarning()
                } else {
                    if (shouldWarnShortRide()) return
                    stopRideTracking()
                }
            }
        })
    }

    override fun popFragments() {
        binding?.let {
            // rideLocation holds either the retry text from showNoInternetWarning or the end text
            // from shouldWarnShortRide. Retry only hides the banner, while end logs a short ride
            // and ends tracking anyway.
            if (it.rideLocation == getString(R.string.track_ride_warning_no_internet_retry)) {
                AnimationHelper().slideDownAndHide(requireContext(), it.headerInclude.warningContainer)
            }

            if (it.rideLocation == getString(R.string.track_ride_warning_short_ride_end)) {
                // Falls back to user id 0 when no bike is known.
                val userId = viewModel.getBike()?.userId ?: 0
                Analytics.logEvent(EventType.PAAG_SHORT_RIDE_RECORDED, mapOf("user_id" to userId))
                stopRideTracking()
            }
        }
    }

    override fun onBack() {
        binding?.let {
            // rideStatus tells which banner is up. The offline continue choice logs an offline
            // ride, only if a bike is known, and cancels without the ride-end screen. The
            // short-ride continue choice only hides the banner.
            if (it.rideStatus == getString(R.string.track_ride_warning_no_internet_continue)) {
                viewModel.getBike()?.let { currentBike ->
                    val userId = currentBike.userId
                    Analytics.logEvent(EventType.PAAG_OFFLINE_RIDE_RECORDED, mapOf("user_id" to userId))
                }
                cancelRideAndPop()
            }

            if (it.rideStatus == getString(R.string.track_ride_warning_short_ride_continue)) AnimationHelper().slideDownAndHide(requireContext(), it.headerInclude.warningContainer)
        }
    }

    override fun handleBackPressed(): Boolean {
        return false
    }

    private fun showNoInternetWarning() {
        binding?.let {
            AnimationHelper().slideUpAndShow(requireContext(), it.headerInclude.warningContainer)
            it.warningTitle = getString(R.string.track_ride_warning_no_internet_title)
            it.headerInclude.warningText.text = parseBoldMarkup(requireContext(), getString(R.string.track_ride_warning_no_internet_description))
            it.rideStatus = getString(R.string.track_ride_warning_no_internet_continue)
            it.rideLocation = getString(R.string.track_ride_warning_no_internet_retry)
        }
    }

    private fun shouldWarnShortRide(): Boolean {
        // A missing distance counts as 0.0 km. Below 0.1 km, for example 0.05, the banner is
        // filled and true stops onDataChanged from ending the ride; at 0.1 or more it returns
        // false.
        val distanceInKm = rideService?.observeDistance()?.value ?: 0.0
        if (distanceInKm < 0.1) {
            binding?.let {
                AnimationHelper().slideUpAndShow(requireContext(), it.headerInclude.warningContainer)
                it.warningTitle = getString(R.string.track_ride_warning_short_ride_title)
                it.rideTitle = getString(R.string.track_ride_warning_short_ride_description)
                it.rideStatus = getString(R.string.track_ride_warning_short_ride_continue)
                it.rideLocation = getString(R.string.track_ride_warning_short_ride_end)
            }
            return true
        }
        return false
    }

    private fun stopRideTracking() {
        // The countdown and background work are stopped before any UI or back-stack change.
        countdownTimer?.cancel()
        stopRideWorker()
        binding?.let {
            it.isActive = false
            it.actionText.text = parseColorMarkup(getString(R.string.track_ride_tracking_title), ContextCompat.getColor(requireContext(), R.color.brand))
        }
        // When the tracker reports inactive, this pop runs in addition to the one below, so two
        // entries are removed.
        if (rideService?.isRideActive() == false) {
            activity?.supportFragmentManager?.popBackStackImmediate()
        }
        activity?.apply {
            this.supportFragmentManager.popBackStackImmediate()
            val animationHelper = AnimationHelper()
            // The ride-end fragment is added under a tag string naming a loading fragment class;
            // lookups by tag must use that exact string.
            animationHelper.replaceFragmentWithSlide(this.supportFragmentManager, R.id.level_container, RideEndFragment.FACTORY.newInstance(), "com.privalio.component.phoneasgps.fragment.RideLoadingFragment")
        }
    }

    private fun cancelRideAndPop() {
        // Same teardown as stopRideTracking, but with a single pop and no ride-end screen.
        countdownTimer?.cancel()
        stopRideWorker()
        binding?.let {
            it.isActive = false
            it.actionText.text = parseColorMarkup(getString(R.string.track_ride_tracking_title), ContextCompat.getColor(requireContext(), R.color.brand))
        }
        activity?.supportFragmentManager?.popBackStackImmediate()
    }

    /**
     * Runs 5000 ms with 1000 ms ticks and holds the binding and fragment directly, so it must be
     * cancelled when they go away, as onDestroy and both stop paths do.
     */
    private class ConfirmCountdownTimer(private val binding: RideInProgressBinding, private val owner: RideTrackerFragment) : CountDownTimer(5000, 1000) {

        override fun onTick(millisUntilFinished: Long) {
            // Seconds round up: 4990 ms gives 4 + 1 = 5, 3990 gives 4 and 10 gives 1. Exactly 5000
            // maps to 5 rather than 6.
            val secondsLeft = if (millisUntilFinished == 5000L) 5L else millisUntilFinished / 1000 + 1
            binding.nameText.text = String.format(owner.getString(R.string.track_ride_confirm), secondsLeft)
        }

        override fun onFinish() {
            binding.let {
                // On expiry the confirm state set by onRetry is undone: isActive goes back to
                // false and the tracking title returns.
                it.isActive = false
                it.actionText.text = parseColorMarkup(owner.getString(R.string.track_ride_tracking_title), ContextCompat.getColor(owner.requireContext(), R.color.brand))
            }
        }
    }
}
