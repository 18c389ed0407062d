/*
 * Shows one bike's dashboard. A BikeDetailsPresenter pushes bike, feature, battery and Bluetooth
 * state into a BikeBaseBinding, and the fragment adds child fragments that match the bike's
 * feature flags. Bluetooth state changes drive the toolbar text, reconnection and battery display,
 * and the last battery reading is cached in default shared preferences under keys that include the
 * bike id. One floating action card is reused for connection errors and for the ride-ended prompt,
 * and onBack tells them apart by the subtitle shown. Static companion fields expose the live
 * instance; they are set in onViewCreated and cleared in onDestroy only while they still point at
 * this instance.
 */
package com.privalio.bike.dashboard

import android.Manifest
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.cardview.widget.CardView
import androidx.preference.PreferenceManager
import com.privalio.activity.DashboardActivity
import com.privalio.base.BaseFragment
import com.privalio.base.NavigationListener
import com.privalio.binding.BikeBaseBinding
import com.privalio.ble.BleConnectionManager
import com.privalio.ble.BleStateListener
import com.privalio.bike.contract.BikeSelectionListener
import com.privalio.bike.contract.Refreshable
import com.privalio.bike.contract.Toggleable
import com.privalio.bike.contract.features.BikeDetailsView
import com.privalio.bike.contract.features.BikeFeaturesCallback
import com.privalio.bike.details.BikeDetailsFragment as BikeDetailsEditFragment
import com.privalio.bike.presenter2.BikeDetailsPresenter
import com.privalio.bluetooth.onboarding.BluetoothFragmentNavigator
import com.privalio.d.presenter.callback.IndexCallback
import com.privalio.dashboard.fragment.RideDashboardFragment as RidesCardFragment
import com.privalio.ride.issues.RideSummaryFragment
import com.privalio.ride.listener.RideSelectListener
import com.privalio.ridelist.model.DashboardScreen
import com.privalio.ctkit.sdk.data.Bike
import com.privalio.ctkit.sdk.data.BikeFeatures
import com.privalio.ctkit.sdk.data.CTBikeStateModel
import com.privalio.ctkit.sdk.data.Dealer
import com.privalio.features.FeatureManager
import com.privalio.helpers.AppHelper
import com.privalio.analytics.Analytics
import com.privalio.logging.ConnectionLogger
import com.privalio.level.LevelUtil
import com.privalio.status.BikeConnectionState
import com.privalio.status.BikeStatusModel
import com.privalio.util.views.AnimationHelper
import com.stella.stella.BuildConfig
import com.stella.stella.R
import timber.log.Timber
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class BikeDashboardFragment : BaseFragment<Any>(), BikeDetailsView, Refreshable, BikeSelectionListener, NavigationListener, BleStateListener, Toggleable, RideSelectListener, IndexCallback {

    private var presenter: BikeDetailsPresenter? = null
    private var binding: BikeBaseBinding? = null
    private var bike: Bike? = null
    /**
     * Last state received in onStateChanged, null until the first callback; showConnectionError
     * and onBack branch on it.
     */
    private var bleStatus: BikeConnectionState? = null
    /**
     * Read in onViewCreated from the lock feature's range flag; showFeatureFragments adds the
     * range card only when it is true.
     */
    private var hasRangeFeature: Boolean = false
    private var rangeFragment: BikeLocationFragment? = null
    /**
     * Holds the position given to onIndexSelected until onBack hands it to the rides card.
     */
    private var rideEndedSeconds = 0



    fun createController() {
        // A view made again gets a new presenter; the one of the old view stops listening first.
        presenter?.detachView()
        presenter = BikeDetailsPresenter()
        presenter?.bindView(this)
        // The bike starts as the presenter's current bike and is replaced whenever onBikeSelected
        // runs.
        bike = presenter?.currentBike
    }

    override fun openBikeDetailsEdit(){
        LevelUtil.navigateToFragment(requireActivity(), BikeDetailsEditFragment.companion.create(), "com.privalio.BikeDetailsEditFragment")
    }

    fun openBluetoothOnboarding() {
        activity?.let {
            BluetoothFragmentNavigator.open(it, true, false)
        }
    }

    /**
     * Builds the fallback label from the values that updateBatteryCharge cached for this bike id.
     * A stored 80 gives "80% " followed by the formatted date; a missing entry (-1) gives the
     * not-available text. With a null bike the id formats as "null", so the key becomes
     * "bike_charge_for_null".
     */
    private fun buildBatteryLabel(): String {
        val chargeSavedMillis = PreferenceManager.getDefaultSharedPreferences(requireActivity()).getInt(
            String.format("bike_charge_for_%s", bike?.id), -1
        )
        val lastReportedChargeDate = PreferenceManager.getDefaultSharedPreferences(requireActivity()).getLong(
            String.format("bike_charge_date_for_%s", bike?.id), -1L
        )
        // The date is only shown when a charge was found, and updateBatteryCharge always writes
        // both keys together.
        val date = Date(lastReportedChargeDate)

        return if(chargeSavedMillis != -1) {
            "$chargeSavedMillis%" + " " + AppHelper.formatBatteryDate(requireContext(), date)
        } else {
            getString(R.string.bike_dashboard_battery_not_available)
        }
    }


    /**
     * A non-null percentage is cached with the current time and shown directly, so 42 becomes
     * "42%". Null means no live value, and the label falls back to the cached reading through
     * buildBatteryLabel.
     */
    override fun updateBatteryCharge(percentage: Int?) {
        //set battery level to preferences
        percentage?.let {
            PreferenceManager.getDefaultSharedPreferences(requireActivity()).edit()
                .putInt(String.format("bike_charge_for_%s", bike?.id), percentage)
                .apply()
            PreferenceManager.getDefaultSharedPreferences(requireActivity()).edit()
                .putLong(String.format("bike_charge_date_for_%s", bike?.id), Date().time)
                .apply()
        }

        val percentageLabel =if(percentage == null) buildBatteryLabel() else percentage.toString() + "%"
        binding?.batteryLabel = percentageLabel
    }

    override fun onBluetoothToggled(isEnabled: Boolean) {
        // Forwards to the shared static callback, which is null until setListener has been called.
        listener?.setConnectivity(isEnabled)
    }

    private var fragmentTags = ArrayList<String>()
    /**
     * Adds the rides card when there is no general feature config or its paag flag is true. The
     * ride listener is set again on every call, even when the card already exists, and the tag
     * lookup keeps the card from being added twice.
     */
    private fun ensureRidesFragment() {
        val show_paag = FeatureManager.getInstance()?.generalFeature
        if (show_paag == null || show_paag.paag) {
            val factory = RidesCardFragment.companion
            RidesCardFragment.companion.setRideListener(this)
            if (childFragmentManager.findFragmentByTag("com.privalio.RidesCardFragment") != null) {
                return
            }

            fragmentTags.add("com.privalio.RidesCardFragment")
            with(AppHelper) { addChildFragment(
                activity, R.id.rideListContainer,
                factory.newInstance(false), "com.privalio.RidesCardFragment"
            ) }
        }
    }

    /**
     * Does nothing while a connection exists or is in progress. Otherwise it raises the action
     * card, with a settings button when Bluetooth is off or a retry button for any other state;
     * onBack performs the matching action.
     */
    override fun showConnectionError() {
        when (bleStatus) {
            BikeConnectionState.Connected -> return
            BikeConnectionState.Connecting -> return
            else -> {
                binding?.let {
                    it.errorVisible = true
                    floatrHelper.slideUpAndShow(requireContext(), it.actionCard.cardView)
                    if (bleStatus == BikeConnectionState.BleOff) {
                        it.floatrSubtitle = getString(R.string.bike_dashboard_text_no_bluetooth_subtitle)
                        it.floatrTitle = getString(R.string.bike_dashboard_text_no_bluetooth_title)
                        it.floatrButtonText = getString(R.string.bike_dashboard_btn_settings)
                    } else {
                        it.floatrSubtitle = getString(R.string.bike_dashboard_text_bike_unreachable_subtitle)
                        it.floatrTitle = getString(R.string.bike_dashboard_text_bike_unreachable_title)
                        it.floatrButtonText = getString(R.string.bike_dashboard_btn_retry)
                    }
                }
            }
        }
    }

    /**
     * Turns the feature flags into a status and a set of child cards. nonConnected == false means
     * a connected bike and gets controls. bluetooth true with nonConnected true gets rides plus an
     * optional range card. Everything else, including a null nonConnected, gets rides plus the
     * non-connected details card.
     */
    override fun showFeatureFragments(feature: BikeFeatures) {
        binding?.connectionStatus = when {
            feature.nonConnected == false -> BikeStatusModel.Connected
            feature.bluetooth == true && feature.nonConnected == true -> BikeStatusModel.BleBike
            else -> BikeStatusModel.NotConnected
        }

        if (feature.nonConnected == false) {
            // Both comparisons need an explicit false, so a null digitalLock or powerToggle still
            // lets the controls card be added.
            if (feature.digitalLock == false && feature.powerToggle == false) {
                return
            }

            if (childFragmentManager.findFragmentByTag("com.privalio.BikeControlsFragment") != null) {
                return
            }

            fragmentTags.add("com.privalio.BikeControlsFragment")
            with(AppHelper) { addChildFragment(getActivity(), R.id.bikeControlContainer, PowerToggleFragment.factory.create(), "com.privalio.BikeControlsFragment") }
        } else if (feature.bluetooth == true && feature.nonConnected == true) {
            ensureRidesFragment()

            val rangeFragmentTag = childFragmentManager.findFragmentByTag("com.privalio.RangeFragment")
            if (hasRangeFeature && rangeFragmentTag == null) {
                rangeFragment = BikeLocationFragment.newInstance()
                rangeFragment?.let {
                    fragmentTags.add("com.privalio.RangeFragment")
                    with(AppHelper) { this@BikeDashboardFragment.addChildFragment(
                        getActivity(),
                        R.id.rangeContainer, it, "com.privalio.RangeFragment"
                    ) }
                }

                // The range card may be created after state callbacks have already arrived, so it
                // gets the known state right away.
                bleStatus?.let {
                    rangeFragment?.updateBleStatus(it)
                }
            }
        } else {
            ensureRidesFragment()
            if (childFragmentManager.findFragmentByTag("com.privalio.NotConnectedBikeDetailsFragment") != null) {
                return
            }

            fragmentTags.add("com.privalio.NotConnectedBikeDetailsFragment")
            with(AppHelper) { addChildFragment(
                getActivity(), R.id.notConnectedBikeDetailsContainer,
                BikeDetailsFragment.factory.create(), "com.privalio.NotConnectedBikeDetailsFragment"
            ) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = com.privalio.binding.BikeBaseBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDealerUpdated(dealer: Dealer?) {
        forwardDealer(dealer)
    }

    fun forwardDealer(dealer: Dealer?) {
        listener?.setDealer(dealer)
    }

    override fun forwardMessage(message: String?) {
        listener?.setInsurance(message)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rides picked in the ride summary report back here through onIndexSelected.
        RideSummaryFragment.setRideSelectListener(this)
        Analytics.logScreenView("bike.dashboard")
        createController()
        with(AppHelper) { addChildFragment(getActivity(), R.id.aboutYourBikeContainer, BikeCardsFragment.factory.create(), "com.privalio.AboutYourBikeFragment") }

        binding?.let {
            it.callbacks = this
            it.toolbar.listener = this
            it.toolbar.linkText.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            it.actionCard.setCardState(this)
        }

        // Publishes this instance through getFeaturesListener and getCurrentDashboard; onDestroy
        // clears these only if no newer instance has replaced them.
        currentFeaturesListener = this
        setFloatrVisible(true)

        binding?.let {
            it.callbacks = this
            it.toolbar.listener = this
            it.toolbar.linkText.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            it.actionCard.setCardState(this)
        }

        currentDashboard = this
        // This has to be set before feature callbacks call showFeatureFragments, which reads it.
        hasRangeFeature = FeatureManager.getInstance()?.lockFeature?.range == true
    }

    /**
     * Created as a field initializer because AndroidX requires result launchers to be registered
     * before the fragment is started.
     */
    private val bluetoothPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result -> onPermissionsResult(result) }
    private fun onPermissionsResult(result: Map<String, Boolean>) {
        // A single denied permission stops here. With all granted, an existing connection is
        // replayed through onStateChanged; otherwise the presenter is asked to connect.
        if (result.containsValue(false)) return
        val bleStatus = BleConnectionManager.getState()
        if (bleStatus == BikeConnectionState.Connected) {
            onStateChanged(BikeConnectionState.Connected)
        } else {
            presenter?.connectIfNamed()
        }
    }

    override fun requestBluetoothPermissions() {
        // Requests the Bluetooth connect and scan permissions together with coarse and fine
        // location in one dialog.
        bluetoothPermissionLauncher.launch(arrayOf(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION))
    }

    /**
     * Updates the bound bike and the owner subtitle. In English, and outside the "examplebrand"
     * flavor, a possessive is appended: "James" becomes "James'" and "Anna" becomes "Anna's".
     * Other languages get no suffix. A null display name is rendered by the string template as
     * "null", plus "'s" in English.
     */
    override fun onBikeSelected(bike: Bike) {
        this.bike = bike
        binding?.bike = bike
        // Possessive suffix after the owner's name, only for English
        val name = if (BuildConfig.FLAVOR != "examplebrand") {
            val name = Locale.getDefault().language
            if (name == "en") {
                val realName = bike.owningUser?.displayName
                if (realName?.isNotEmpty() == true && realName.last() == 's') {
                    "'"
                } else {
                    "'s"
                }
            } else {
                ""
            }
        } else {
            ""
        }

        binding?.bikeDetail?.ownerText?.text = String.format(getString(R.string.bike_dashboard_subtitle_owner), "${bike.owningUser?.displayName}$name")
    }

    override fun onBikeUpdated(bike: Bike) {
        binding?.bike = bike
        // Lets the presenter publish the change after the binding shows the new bike.
        presenter?.postBikeEvent()
    }

    override fun onFeaturesChanged(feature: BikeFeatures) {
        binding?.let {
            // Equal features end the call early, so repeated deliveries do not re-register
            // listeners or re-add cards.
            if (it.features == feature) return

            it.features = feature
            listener?.applyFeatures(feature)

            // Bluetooth bikes route connection state changes to this fragment, and the presenter's
            // disconnectBike is called.
            if (feature.bluetooth == true) {
                BleConnectionManager.setStateListener(this)
                presenter?.disconnectBike()
            }

            it.features = feature
            // The Bluetooth toolbar is hidden when the bike has no Bluetooth feature or no
            // Bluetooth name.
            if (feature.bluetooth == false || bike?.bluetoothName == null) {
                it.toolbar.root.visibility = View.GONE
            }

            // Bluetooth-only bikes with a name show the cached battery reading until a live value
            // arrives.
            if (feature.bluetooth == true && feature.nonConnected == true && bike?.bluetoothName != null) {
                updateBatteryCharge(null)
            }
        }
    }

    /**
     * Detaches the presenter and clears every callback that points at this fragment. Pending
     * delayed posts are removed so the floating card and the highlight cannot run after
     * destruction. The shared features listener is left as it is.
     */
    override fun onDestroy() {
        presenter?.detachView()
        BleConnectionManager.setStateListener(null)
        RideSummaryFragment.setRideSelectListener(null)
        RidesCardFragment.companion.setRideListener(null)
        delayHandler.removeCallbacksAndMessages(null)
        if (currentFeaturesListener === this) currentFeaturesListener = null
        if (currentDashboard === this) currentDashboard = null
        super.onDestroy()
    }

    override fun setFloatrVisible(visible: Boolean) {
        binding?.floatrView?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onError(t: Throwable) {
        print("something went wrong ! $t")
    }

    override fun onStateChanged(bleStatus: BikeConnectionState) {
        // requireContext throws if a state callback arrives while the fragment is detached.
        ConnectionLogger.instance.logBluetoothStatus(this.requireContext(), bleStatus)
        // Recorded in a static field as well, so the value outlives this instance.
        lastBleStatus = bleStatus
        rangeFragment?.updateBleStatus(bleStatus)
        updateBleStatusView(bleStatus)
        this.bleStatus = bleStatus

        // A drop triggers a fresh connection attempt and returns before the battery or
        // subscription steps.
        if (bleStatus == BikeConnectionState.Disconnected) {
            Timber.d("[BLE dashboard] Disconnected status")
            BleConnectionManager.disconnect()
            presenter?.connectBike()
            return
        }

        // Any state other than Connected shows the cached battery, and Connected subscribes to
        // live bike data through the presenter.
        if (bleStatus != BikeConnectionState.Connected)
            updateBatteryCharge(null)
        if (bleStatus == BikeConnectionState.Connected)
            presenter?.subscribeIfBluetooth()

    }


    /**
     * Searching and the connected state hide the link; the not-connected states show it so the
     * user can act. Any state not listed keeps the current title and toolbar visibility.
     */
    fun updateBleStatusView(bleStatus: BikeConnectionState) {
        binding?.let {
            it.bleStatus = bleStatus

            val titleRes = when (bleStatus) {
                BikeConnectionState.Searching, BikeConnectionState.Connecting -> {
                    it.toolbar.linkText.visibility= View.GONE
                    R.string.bike_dashboard_ble_status_searching
                }
                BikeConnectionState.Connected -> {
                    it.toolbar.linkText.visibility = View.GONE
                    R.string.bike_dashboard_ble_status_connected
                }

                BikeConnectionState.BleOff,
                BikeConnectionState.Disconnected,
                BikeConnectionState.BikeNotFound,
                BikeConnectionState.BleNotFound,
                BikeConnectionState.Unset -> {
                    it.toolbar.linkText.visibility = View.VISIBLE
                    R.string.bike_dashboard_ble_status_not_connected
                } else -> null
            }

            if (titleRes != null) {
                it.toolbar.title = getString(titleRes)
                it.toolbar.root.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Closes the action card; refresh calls this too.
     */
    override fun popFragments() {
        binding?.errorVisible = false
        floatrHelper.slideDownAndHide(requireContext(), binding?.actionCard?.cardView)
    }

    override fun onStart() {
        super.onStart()

        // Only Bluetooth-only bikes, or a binding whose status is not set yet, go on to the
        // connection checks.
        binding?.let {
            if (
                    it.connectionStatus == BikeStatusModel.Connected
                    || it.connectionStatus == BikeStatusModel.NotConnected
            ) return@let

            if (it.bleStatus == BikeConnectionState.BleOff)
                presenter?.disconnectBike()

            val bleManager = BleConnectionManager.INSTANCE
            Timber.d("BleStatus is ${BleConnectionManager.getState()}")

            // A connection made while the fragment was stopped is replayed so the toolbar and data
            // subscription catch up.
            if (BleConnectionManager.getState() == BikeConnectionState.Connected) {
                onStateChanged(BikeConnectionState.Connected)
            }

            // A bike without a Bluetooth name has no Bluetooth toolbar or secondary action to
            // show.
            if (bike?.bluetoothName == null) {
                it.toolbar.root.visibility = View.GONE
                it.bikeDetail.secondaryAction.visibility = View.GONE
            }

        }
        checkTroubleshooting()
    }

    override fun onResume() {
        super.onResume()
        (activity as DashboardActivity).onProgressChanged(false)
    }

    override fun onBikeStateChanged(state: CTBikeStateModel) {
        binding?.bikeState = state
    }

    private val floatrHelper = AnimationHelper()
    private val delayHandler = Handler(Looper.getMainLooper())
    /**
     * The floating card appears 500 ms after a ride is selected. The post is tied to delayHandler,
     * so onDestroy can cancel it.
     */
    override fun onIndexSelected(position: Int) {
        delayHandler.postDelayed({

            showRideEndedFloatr(position)
        }, 500)
    }

    private fun showRideEndedFloatr(position: Int) {
        rideEndedSeconds = position
        binding?.let {
            floatrHelper.slideUpAndShow(requireContext(), it.actionCard.cardView)
            it.floatrSubtitle = getString(R.string.ride_ended_timeout_floatr_subtitle)
            it.floatrTitle = getString(R.string.ride_ended_timeout_floatr_title)
            it.floatrButtonText = getString(R.string.ride_ended_timeout_floatr_show)
        }
    }

    /**
     * Handles the action card's button after hiding the card. The ride-ended prompt is recognised
     * by its subtitle, and the stored position goes to the rides card; the cast throws if that
     * card is missing. Bluetooth-off opens the system Bluetooth settings. In every other case the
     * presenter's disconnectBike is called.
     */
    override fun onBack() {
        binding?.let {
            it.errorVisible = false
            floatrHelper.slideDownAndHide(requireContext(), it.actionCard.cardView)
            if (it.floatrSubtitle == getString(R.string.ride_ended_timeout_floatr_subtitle)) {
                val ridesCard = childFragmentManager.findFragmentByTag("com.privalio.RidesCardFragment") as RidesCardFragment
                ridesCard.onPositionChanged(rideEndedSeconds)
            }
            if (bleStatus == BikeConnectionState.BleOff) {
                val intent = Intent()
                intent.action = android.provider.Settings.ACTION_BLUETOOTH_SETTINGS
                startActivity(intent)
                return
            }
            presenter?.disconnectBike()
        }
    }

    override fun refresh() {
        popFragments()
    }

    override fun onItemSelected(fragmentType: DashboardScreen) {
        when(fragmentType) {
            // The dashboard item slides the card up and hides it again 2000 ms later through
            // highlightCard.
            DashboardScreen.BikeDashBoard -> {
                binding?.cardButton?.cardView?.let {
                    AnimationHelper().slideUpAndShow(requireContext(), it)
                    delayHandler.postDelayed({ highlightCard(it) }, 2000)
                }
            }

            else -> {}//ignore
        }
    }

    private fun highlightCard(cardButton: CardView) {
        AnimationHelper().slideDownAndHide(requireContext(), cardButton)
    }

    /**
     * Static state shared by every instance and kept after any single fragment is gone. The
     * features callback comes only through setListener, and lastBleStatus is written by
     * onStateChanged.
     */
    companion object {
        private var currentFeaturesListener: Toggleable? = null
        private var currentDashboard: BikeSelectionListener? = null
        private var lastBleStatus: BikeConnectionState? = null
        private var listener: BikeFeaturesCallback? = null

        fun setListener(callback: BikeFeaturesCallback?) {
            listener = callback
        }

        fun getFeaturesListener(): Toggleable? {
            return currentFeaturesListener
        }

        fun getCurrentDashboard(): BikeSelectionListener? {
            return currentDashboard
        }

        fun newInstance(): BikeDashboardFragment {
            return BikeDashboardFragment()
        }
    }
}
