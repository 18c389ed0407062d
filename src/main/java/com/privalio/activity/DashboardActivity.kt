/*
 * Hosts the main dashboard behind a bottom navigation bar and swaps one fragment at a time into
 * R.id.container. The presenter is attached in onCreate and reports back through listener
 * callbacks. onBikeSaved does the one-time setup on its first call: it sets the tab listener,
 * inflates the menu that fits the bike's features, and opens a tab from the launch extras, a
 * shortcut or a default. A tap on a tab goes through onNavigationItemSelected to
 * showFragmentChecked, which runs a connectivity check before replacing the container. A 30-second
 * refresh timer is rebuilt on resume and after each fragment swap, and cancelled on pause, stop
 * and destroy; delayed navigation steps are posted on one main-thread handler, which onDestroy
 * clears.
 */
package com.privalio.activity

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import com.privalio.repository.AuthManager
import com.privalio.activity.bike.BikePresenter
import com.privalio.activity.callbacks.BikeFlowListener
import com.privalio.activity.navigation.Navigator
import com.privalio.base.BackHandler
import com.privalio.base.BaseActivity
import com.privalio.base.NavigationListener
import com.privalio.binding.MainNavBinding
import com.privalio.ble.BleConnectionManager
import com.privalio.activitycenter.ui.ActivityCenterFragment
import com.privalio.bike.details.ConnectivityFragment
import com.privalio.bike.details.DigitalLockFragment
import com.privalio.bike.dashboard.BikeDashboardFragment
import com.privalio.geofence.edit.GeofenceOverviewFragment
import com.privalio.health.details.HealthDashboardFragment
import com.privalio.invite.fragment.InviteFriendFragment2
import com.privalio.d.presenter.callback.ToggleCallback
import com.privalio.dashboard.fragment.LocationDashboardFragment
import com.privalio.component.location.fragment.LocationFragment
import com.privalio.ride.issues.RideDashboardFragment
import com.privalio.ride.issues.RideSummaryFragment
import com.privalio.ride.update.WindowFocusListener
import com.privalio.ride.details.RideListFragment
import com.privalio.ui.bike.settings.BikeSettingsFragment
import com.privalio.core.AppReducer
import com.privalio.actions.BikeSelectAction
import com.privalio.ctkit.sdk.data.Bike
import com.privalio.ctkit.sdk.data.BikeFeatures
import com.privalio.ctkit.sdk.data.BikeType
import com.privalio.ctkit.sdk.data.CTActivityModel
import com.privalio.features.FeatureManager
import com.privalio.helpers.AppHelper
import com.privalio.helpers.FragmentUtils
import com.privalio.helpers.ThrottledAction
import com.privalio.analytics.Analytics
import com.privalio.analytics.BikeTypeName
import com.privalio.bluetooth.ConnectivityCheckTask
import com.privalio.shortcuts.ShortcutHelper
import com.privalio.level.LevelUtil
import com.privalio.util.views.AnimationHelper
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.stella.stella.R
import java.util.ArrayList
import java.util.Timer
import kotlin.concurrent.fixedRateTimer

class DashboardActivity : BaseActivity(), BikeFlowListener, NavigationListener, ToggleCallback {
    /**
     * Attached in onCreate and onResume and detached in onStop and onDestroy, so the callbacks
     * below fire only while a view is attached.
     */
    private var presenter: BikePresenter? = null
    /**
     * Set from hasConnectivity on every onBikeSaved call; it decides which tabs need the
     * connectivity redirect and which tab shortcuts open.
     */
    private var bikeConnected = false
    /**
     * True until the first onBikeSaved call, so the menu inflation and the choice of the initial
     * tab run only once per activity instance.
     */
    private var firstLoad = true
    private var refreshTimer: Timer? = null
    /**
     * Read from the launch intent in onCreate, and only when SHORTCUT_ENABLED is true;
     * handleShortcut consumes it.
     */
    private var shortcutTarget: String? = null
    private var shortcutHandled: Boolean = false
    /**
     * Every delayed navigation step is posted here, so onDestroy can drop all pending steps with
     * one call.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var notificationReceiver: BroadcastReceiver? = null

    private var binding: MainNavBinding? = null

    companion object {
        /**
         * Companion fields are shared by every instance in the process, not kept per activity.
         */
        var newestNotificationDate: Long? = null
        private var launchIntent: Intent? = null
    }

    /**
     * Reuses a fragment that is already registered under the tag. The default is built by the
     * caller before this runs, so a new instance is created even when it is thrown away.
     */
    private fun findFragmentByTag(tag: String, defaultFragment: Fragment): Fragment {
        return supportFragmentManager.findFragmentByTag(tag)
            ?: defaultFragment
    }

    /**
     * Chains three steps, timed from the same moment: a tab chosen by bike connectivity now, the
     * settings tab at 300 ms, and the invite fragment pushed at 500 ms on top of the settings tab.
     */
    private fun openFriendsTab() {
        presenter?.requestBikeStatus()
        selectNavigationItem(if (bikeConnected) R.id.navigation_location else R.id.navigation_ride)

        handler.postDelayed({
            selectNavigationItem(R.id.navigation_more)
        }, 300)

        handler.postDelayed({
            LevelUtil.navigateToFragment(
                this,
                (InviteFriendFragment2.Companion as InviteFriendFragment2.Companion).newInstance(),
                "com.privalio.InviteFriendFragment"
            )
        }, 500)
    }

    private fun showFragmentDelayed(
        fragment: Fragment,
        tag: String
    ) {
        // This posts on `handler`, so handler.removeCallbacksAndMessages in onDestroy
        // removes it.
        handler.postDelayed({
            // Marks the bike tab as checked after the push, because the redirect in
            // showFragmentChecked shows the bike dashboard even though a different tab was tapped.
            LevelUtil.navigateToFragment(this, fragment, tag)
            binding?.bottomNavigation?.menu?.findItem(R.id.navigation_bike)?.isChecked = true
        }, 500)
    }

    /**
     * Runs at most once. The flag is set before matching, so an unknown target still uses up the
     * shortcut.
     */
    private fun handleShortcut(target: String) {
        if (shortcutHandled) return
        shortcutHandled = true

        when {
            // Targets are matched against localized string resources, so the shortcut payload must
            // be built from the same strings.
            target == getString(R.string.rides) -> {
                if (bikeConnected) {
                    selectNavigationItem(R.id.navigation_location)
                } else {
                    selectNavigationItem(R.id.navigation_ride)
                }

                // The ride list is pushed 300 ms later, so the tab fragment chosen just above is
                // already in the container.
                handler.postDelayed({
                    LevelUtil.navigateToFragment(
                        this,
                        RideListFragment.newInstance(),
                        "com.privalio.RideListFragment"
                    )
                }, 300)
            }

            target == getString(R.string.tab_health) -> {
                selectNavigationItem(R.id.navigation_stats)
            }

            target == getString(R.string.geofences) -> {
                // Without a connected bike this shortcut does nothing, and the flag above is
                // already set.
                if (!bikeConnected) return
                selectNavigationItem(R.id.navigation_location)

                handler.postDelayed({
                    LevelUtil.navigateToFragment(
                        this,
                        (GeofenceOverviewFragment.Companion as GeofenceOverviewFragment.Companion).newInstance(-1),
                        "com.privalio.GeofencesMapFragment"
                    )
                }, 300)
            }

            target == getString(R.string.tab_activity) -> {
                selectNavigationItem(R.id.navigation_activity)
            }

            else -> return
        }
    }

    /**
     * Returning false for the tab that is already checked makes a second tap a no-op. Otherwise
     * the returned value decides whether the bottom bar marks the item as selected.
     */
    private fun onNavigationItemSelected(item: MenuItem): Boolean {
        if (item.isChecked) {
            return false
        }
        // Shows the loading bar. Nothing in this method hides it again.
        onProgressChanged(true)
        when (item.itemId) {
            R.id.navigation_activity -> {
                // An empty list resets the activity tab icon to the plain one, which clears the
                // new-activity badge once the user opens that tab.
                onActivitiesLoaded(arrayListOf())
                val tag = "com.privalio.ActivityCenterFragment"
                return showFragmentChecked(findFragmentByTag(tag, ActivityCenterFragment.newInstance()), tag, false)
            }
            R.id.navigation_stats -> {
                presenter?.requestStats()
                val tag = "com.privalio.HealthStatisticDashboardFragment"
                return showFragmentChecked(findFragmentByTag(tag, HealthDashboardFragment.create()), tag, true)
            }
            R.id.navigation_ride -> {
                val tag = "com.privalio.component.phoneasgps.fragment.StartRideFragment"
                return showFragmentChecked(findFragmentByTag(tag, RideDashboardFragment.create()), tag, false)
            }
            R.id.navigation_bike -> {
                presenter?.requestNewBikeState()
                presenter?.requestBikeStatus()
                val tag = "com.privalio.BikeDashboardFragment"
                return showFragmentChecked(findFragmentByTag(tag, BikeDashboardFragment.newInstance()), tag, false)
            }
            R.id.navigation_more -> {
                val tag = "com.privalio.SettingsFragment"
                return showFragmentChecked(findFragmentByTag(tag, BikeSettingsFragment.newInstance()), tag, false)
            }
            R.id.navigation_location -> {
                presenter?.requestBikeStatus()
                val tag = "com.privalio.LocationDashboardFragment"
                return showFragmentChecked(findFragmentByTag(tag, LocationDashboardFragment.factory.newInstance()), tag, true)
            }
            else -> return false
        }
    }

    /**
     * Used as the bottom bar's listener, which is set only in onBikeSaved; before that, clicks
     * from selectNavigationItem reach no listener.
     */
    private fun onNavItemSelected(item: MenuItem): Boolean {
        return onNavigationItemSelected(item)
    }
    /**
     * Shows the loading bar at once, then selects the activity tab 400 ms later.
     */
    private fun showActivityTabDelayed() {
        binding?.loadingBar?.visibility = View.VISIBLE

        handler.postDelayed({
            selectNavigationItem(R.id.navigation_activity)
        }, 400)
    }

    private fun openDigitalLock() {
        selectNavigationItem(R.id.navigation_bike)

        handler.postDelayed({
            LevelUtil.navigateToFragment(
                this,
                DigitalLockFragment(),
                "com.privalio.DigitalLockFragment"
            )
        }, 300)
    }

    override fun popFragments() {}

    /**
     * The result combines runThrottled with a connectivity term. Example: the location tab
     * (checkConnection true) with bikeConnected false gives false, so the bar does not select it;
     * the listener then shows the bike dashboard and pushes the connectivity details 500 ms later.
     * With checkConnection false, the result depends only on runThrottled.
     */
    private fun showFragmentChecked(
        fragment: Fragment,
        tag: String,
        checkConnection: Boolean
    ): Boolean {
        return ThrottledAction(0, 1, null).runThrottled {
            ConnectivityCheckTask(object : ConnectivityCheckTask.ResultListener {
                override fun onResult(connected: Boolean?) {
                    // Only an explicit false shows the no-internet message; null is treated like a
                    // working connection.
                    if (connected == false) {
                        with(AppHelper) { this@DashboardActivity.showNoInternet() }
                        return
                    }

                    if (checkConnection && !bikeConnected) {
                        // Asks for a fresh bike state before falling back to the bike dashboard.
                        presenter?.requestNewBikeState()

                        FragmentUtils.replaceFragment(
                            supportFragmentManager,
                            R.id.container,
                            BikeDashboardFragment.newInstance(),
                            "com.privalio.BikeDashboardFragment"
                        )

                        showFragmentDelayed(ConnectivityFragment(), "com.privalio.ConnectivityDetailsFragment")
                    } else {
                        FragmentUtils.replaceFragment(
                            supportFragmentManager,
                            R.id.container,
                            fragment,
                            tag
                        )
                        // Runs only on the normal path, so the refresh timer picks its mode from
                        // whichever tab is checked now.
                        updateRefreshTimer()
                    }
                }
            })
        } && (bikeConnected || !checkConnection)
    }
    /**
     * Simulates a tap on the tab view so the listener runs as if the user tapped it. Returns null
     * if the binding or view is missing.
     */
    fun selectNavigationItem(itemId: Int): Boolean? {
        return binding?.bottomNavigation?.findViewById<View>(itemId)?.performClick()
    }

    override fun onBikeTypeSelected(bikeType: BikeType?) {
        bikeType?.name?.let { Analytics.setUserProperty(BikeTypeName.BIKE_TYPE_NAME, it) }
    }

    override fun onCancel() {
        Navigator.INSTANCE.showBikeRegistration(this, false, false)
    }

    override fun onBikeSaved(bike: Bike, hasConnectivity: Boolean, features: BikeFeatures) {
        // Both flags are true only when nonConnected is exactly false; a null value counts as
        // non-connected here.
        ShortcutHelper.instance.publishShortcuts(this, features.nonConnected == false, features.nonConnected == false)

        bikeConnected = hasConnectivity

        if (firstLoad) {
            // 0 is the fallback when no date is stored, so the first fetch then asks for the whole
            // history.
            val date = PreferenceManager.getDefaultSharedPreferences(this).getLong("activity_center_newest_date", 0)
            presenter?.fetchHistorySince(date)
            firstLoad = false

            binding?.apply {
                bottomNavigation.setOnNavigationItemSelectedListener { item -> onNavItemSelected(item) }

                // Non-connected bikes get the BLE menu; when the paag feature is off, the stats
                // and ride tabs are also hidden in it.
                if (features.nonConnected == true) {
                    bottomNavigation.inflateMenu(R.menu.ble_navigation)
                    FeatureManager.getInstance()?.generalFeature?.let {
                        if (!it.paag) {
                            binding?.bottomNavigation?.menu?.findItem(R.id.navigation_stats)?.isVisible = false
                            binding?.bottomNavigation?.menu?.findItem(R.id.navigation_ride)?.isVisible = false
                        }
                    }
                } else {
                    bottomNavigation.inflateMenu(R.menu.navigation)
                }
                // A null tint list draws the tab icons in their own colours, which keeps the
                // coloured notification badge icon used by onActivitiesLoaded.
                bottomNavigation.itemIconTintList = null

                if (features.ridesDisabled == true) {
                    binding?.bottomNavigation?.menu?.findItem(R.id.navigation_stats)?.isVisible = false
                }
            }

            // Deep-link actions run before the shortcut or default tab below. Both blocks can run,
            // and their delayed posts then interleave on the handler.
            when (intent.getStringExtra("move_to_action")) {
                "friends_view" -> {
                    AppReducer.getStore().dispatch(BikeSelectAction(bike))
                    openFriendsTab()
                }
                "digital_lock_view" -> openDigitalLock()
                "activity_view" -> showActivityTabDelayed()
            }

            // A pending shortcut takes the place of the default tab; otherwise the bike's feature
            // flags pick the ride or the location tab.
            shortcutTarget?.let {
                handleShortcut(it)
            } ?: run {
                if (features.nonConnected == true) {
                    presenter?.requestBikeStatus()
                    selectNavigationItem(R.id.navigation_ride)
                    // The direct call replaces the container regardless of what the simulated
                    // click above did.
                    showFragmentChecked(RideDashboardFragment.create(), "com.privalio.component.phoneasgps.fragment.StartRideFragment", false)
                } else {
                    presenter?.requestBikeStatus()
                    selectNavigationItem(R.id.navigation_location)
                    showFragmentChecked(LocationDashboardFragment.factory.newInstance(), "com.privalio.LocationDashboardFragment", true)
                }
            }
        }

        // Runs on every call, so the crash key follows the latest saved bike.
        FirebaseCrashlytics.getInstance().setCustomKey("bikeId", bike.id)
    }

    /**
     * The mode is captured when this is called: null while the bike tab is checked, true on the
     * location tab, false otherwise. The timer keeps it until the next call.
     */
    fun updateRefreshTimer() {
        val refreshLocation =
            when {
                binding?.bottomNavigation?.menu?.findItem(R.id.navigation_bike)?.isChecked == true ->
                    null
                binding?.bottomNavigation?.menu?.findItem(R.id.navigation_location)?.isChecked == true ->
                    true
                else -> false
            }

        // Cancels the previous timer first, so only one refresh timer runs at a time.
        refreshTimer?.cancel()
        runOnUiThread {
            // First tick after 30 s, then every 30 s, on a non-daemon timer thread.
            refreshTimer = fixedRateTimer("bike refresh", false, 30000, 30000, {
                ConnectivityCheckTask(object : ConnectivityCheckTask.ResultListener {
                    override fun onResult(connected: Boolean?) {
                        // A null result counts as offline here, unlike in showFragmentChecked, so
                        // the refresh runs only on a confirmed connection.
                        if (connected != true) {
                            return
                        }
                        presenter?.refreshBike(refreshLocation)
                    }
                })
            })
        }
    }

    override fun onFinish() {
        Navigator.INSTANCE.restartMain(this)
    }

    /**
     * Empty list: plain icon and stop. Otherwise the activities go into the activity center if it
     * is visible, or the badge icon is shown instead.
     */
    override fun onActivitiesLoaded(activities: ArrayList<CTActivityModel>) {
        val activityBarButton = binding?.bottomNavigation?.menu?.findItem(R.id.navigation_activity)

        if (activities.isEmpty()) {
            activityBarButton?.icon = ContextCompat.getDrawable(this, R.drawable.ic_tabbar_activity)
            return
        }

        val activityCenterFragment = supportFragmentManager.findFragmentByTag("com.privalio.ActivityCenterFragment") as ActivityCenterFragment?

        if (activityCenterFragment != null && activityCenterFragment.isVisible) {
            activityCenterFragment.addNewActivities(activities)
        } else {
            activityBarButton?.icon = ContextCompat.getDrawable(this, R.drawable.ic_tabbar_activity_square_notif_svg)
        }
    }

    override fun onLoadingStarted() {
        with(AppHelper) { showNoInternet() }
    }

    override fun onProgressChanged(loading: Boolean) {
        binding?.loadingBar?.visibility = if (loading) View.VISIBLE else View.GONE
    }

    /**
     * The expanded flag is ignored; every toggle shows the content layout and slides up the
     * toolbar container.
     */
    override fun onToggled(expanded: Boolean) {
        binding?.apply {
            contentLayout.visibility = LinearLayout.VISIBLE
            AnimationHelper().slideUpAndShow(contentLayout.context, toolbarInclude.container)
        }
    }

    override fun onBack() {
        binding?.let {
            AnimationHelper().slideDownAndHide(this, it.contentLayout)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a logout result that carries data clears the session; super still runs after it.
        if (data != null && requestCode == AuthManager.logoutRequestCode){
            AuthManager().clearSession()
            restartMainActivity()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
    private fun restartMainActivity() {
        val intent = Intent(this, MainActivity::class.java)
        // CLEAR_TOP brings back an existing MainActivity instead of stacking a new one, and finish
        // removes this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
    }
    private fun setMenuItemVisible(itemId: Int, visible: Boolean) {
        binding?.bottomNavigation?.menu?.findItem(itemId)?.isVisible = visible
    }
    private fun registerNotificationReceiver() {
        notificationReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent) {
                // When the extra is missing it defaults to true, so any broadcast with this action
                // triggers a fetch.
                if (intent.action == "notification_receiver" &&
                    intent.getBooleanExtra("notification_receiver_action", true)
                ) {
                    val date = context?. let { it1 ->

                        PreferenceManager.getDefaultSharedPreferences(it1)
                            .getLong("activity_center_newest_date", 0)
                    }
                    // A null context skips the fetch; otherwise new history since the stored date
                    // goes to the presenter, as on first load.
                    if (date != null) {
                        presenter?.fetchHistorySince(date)
                    }
                }
            }
        }

        val intentFilter = IntentFilter().apply {
            addAction("notification_receiver")
        }
        // Registered in onCreate and unregistered in onDestroy, so each registration is matched by
        // one unregister.
        registerReceiver(notificationReceiver, intentFilter)
    }
    override fun onBackPressed() {
        // An open content layout is closed first; the back press goes no further.
        val isContentVisible = binding?.contentLayout?.visibility == View.VISIBLE
        if (isContentVisible) {
            AnimationHelper().slideDownAndHide(
                this, binding?.contentLayout)
        } else {
            // If no fragments are attached, nothing happens, not even the default back behaviour.
            supportFragmentManager.fragments.takeIf { it.isNotEmpty() }?.let {
                val topFragment = it.last()
                // The last attached fragment can take the back press for itself; other fragments
                // fall back to the activity default.
                if (topFragment is BackHandler) {
                    topFragment.handleBackPressed()
                } else {
                    super.onBackPressed()
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.getBooleanExtra("SHORTCUT_ENABLED", false)) {
            shortcutTarget = intent.getStringExtra("SHORTCUT")
        }

        // -1 is the fallback for a missing ID, so only a real ID cancels the notification that
        // launched the screen.
        if (intent.hasExtra("notificationId")) {
            val notificationId = intent.getIntExtra("notificationId", -1)
            if (notificationId != -1) {
                val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.cancel(notificationId)
            }
        }

        subscribeToStatus()
        // Binding
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dashboard)

        // Start Bike presenter.
        presenter = BikePresenter()
        presenter?.attachView(this)
        // The bar's menu and listener are set up later, in onBikeSaved, not here.
        presenter?.loadBike()

        binding?.apply {
            toolbarInclude.setListener(this@DashboardActivity)
            loading = false
        }
        // Writes true on every create, whatever the stored value was.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("no_internet_first_shown", true).apply()

        LocationFragment.register(this)

        // Kept in the companion, so it outlives this instance and is replaced by the next
        // onCreate.
        launchIntent = intent
        // Triggers onCreateOptionsMenu, which applies the feature flags to the bottom bar.
        invalidateOptionsMenu()

        registerNotificationReceiver()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Changes the bottom bar's menu, not the options menu passed in. Items exist only after
        // onBikeSaved inflates a menu; before that these calls find nothing.
        FeatureManager.getInstance()?.generalFeature?.let { feature ->
            setMenuItemVisible(R.id.navigation_activity, feature.activityCenter)
            setMenuItemVisible(R.id.navigation_ride, feature.paag)
            setMenuItemVisible(R.id.navigation_bike, feature.bike)
            setMenuItemVisible(R.id.navigation_location, feature.location)
            setMenuItemVisible(R.id.navigation_more, feature.settings)
            setMenuItemVisible(R.id.navigation_stats, feature.health)
        }
            return super.onCreateOptionsMenu(menu)
    }


    /**
     * Tears down everything onCreate and the tabs started: presenter, timer, BLE link, ride
     * listener, pending delayed navigation, and the receiver.
     */
    override fun onDestroy() {
        super.onDestroy()

        presenter?.detachView()
        refreshTimer?.cancel()

        BleConnectionManager.disconnect()
        RideSummaryFragment.setRideSelectListener(null)

        // Removing every pending post stops delayed steps, such as those in openFriendsTab, from
        // touching a destroyed activity.
        handler.removeCallbacksAndMessages(null)
        unregisterReceiver(notificationReceiver)
    }

    override fun onPause() {
        super.onPause()
        // Stops background refreshes while the screen is not in the foreground; onResume builds a
        // new timer.
        refreshTimer?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Attaches again because onStop detaches.
        presenter?.attachView(this)
        updateRefreshTimer()
    }

    override fun onStop() {
        super.onStop()
        presenter?.detachView()
        refreshTimer?.cancel()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        supportFragmentManager.fragments.forEach {
            // Only gaining focus is forwarded; losing focus is never passed on to the fragments.
            if (it is WindowFocusListener && hasFocus) {
                it.onWindowFocusChanged(hasFocus)
            }
        }
    }
}
