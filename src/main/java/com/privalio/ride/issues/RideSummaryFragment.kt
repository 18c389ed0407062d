/*
 * Shows the recap of one ride. It loads the ride and its location track through
 * RideDetailViewModel, writes the name hint, duration, distance, rating, dates and place name into
 * the data-binding layout, and draws the track on the map from BaseMapFragment. LiveData updates
 * that arrive while the fragment is stopped are only stored, and onStart applies them. Changes to
 * the notes field and the rating are written back to the ride with saveRide. The endText string
 * set in edit-title mode also works as a flag for date formatting and for how many back-stack
 * entries onBack pops.
 */
package com.privalio.ride.issues

import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.privalio.base.NavigationListener
import com.privalio.binding.FragmentRideSummaryBinding
import com.privalio.ride.details.RideDetailsFragment
import com.privalio.ride.listener.PageListener
import com.privalio.ride.listener.RideSelectListener
import com.privalio.ridelist.model.DashboardScreen
import com.privalio.ride.update.RideListCallbacks
import com.privalio.ride.viewmodel.RideDetailViewModel
import com.privalio.d.ui.BaseMapFragment
import com.privalio.ctkit.sdk.data.Location
import com.privalio.ctkit.sdk.data.Ride
import com.privalio.repository.RideService
import com.privalio.helpers.AppHelper
import com.privalio.helpers.MapGeometry
import com.privalio.analytics.Analytics
import com.privalio.analytics.EventType
import com.privalio.level.LevelUtil
import com.privalio.services.paag.location.update.LocationUpdater
import com.privalio.util.views.AnimationHelper
import com.google.firebase.analytics.FirebaseAnalytics
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.stella.stella.R
import java.io.IOException
import org.joda.time.DateTime
import org.joda.time.Duration
import org.joda.time.Seconds

class RideSummaryFragment : BaseMapFragment<Any?>(), RideListCallbacks, NavigationListener {
    private var binding: FragmentRideSummaryBinding? = null
    private val viewModel: RideDetailViewModel by viewModels()

    private var ride: Ride? = null
    /**
     * Set by either observer when a value arrives while paused, so that onStart reapplies the
     * stored ride and locations.
     */
    private var pendingUpdate = false
    /**
     * Starts true, so values delivered before onStart are held rather than bound; onStart clears
     * it and onStop sets it again.
     */
    private var paused = true

    /**
     * Last known track; updateLocations, the route overlay and the selection lookup in showRoute
     * all read it.
     */
    private var locations = ArrayList<Location>()

    /**
     * Parsed from the arguments in onViewCreated and handed back to rideSelectListener when the
     * user goes back.
     */
    private var fragmentType: DashboardScreen? = null

    companion object {
        /**
         * Returns a new instance of this fragment for the given ride.
         *
         * @param rideId
         */
        fun newInstance(rideId: Int, fragmentType: DashboardScreen, editTitle: Boolean = true): RideSummaryFragment =
            RideSummaryFragment().apply {
                // The screen type is stored as its string form and read back with
                // DashboardScreen.valueOf, so that string must match an enum constant name or
                // parsing throws.
                this.arguments = Bundle().apply {
                    putInt(
                        RIDE_SELECT_BUNDLE_ID,
                        rideId
                    )
                    putString(
                        FRAGMENT_TYPE,
                        fragmentType.toString()
                    )
                    putBoolean(
                        EDIT_TITLE,
                        editTitle
                    )
                }
            }

        /**
         * Kept in the companion object, so one listener is shared by every instance of the
         * fragment and is not tied to any single one.
         */
        private var rideSelectListener: RideSelectListener? = null
        fun setRideSelectListener(listener: RideSelectListener?) {
            rideSelectListener = listener
        }

        private var pageListener: PageListener? = null
        fun setPageListener(listener: PageListener?) {
            this.pageListener = listener
        }

        private const val RIDE_SELECT_BUNDLE_ID = "SUMMARY_RIDE_ID"
        private const val FRAGMENT_TYPE = "FRAGMENT_TYPE"
        private const val EDIT_TITLE = "EDIT_TITLE"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentRideSummaryBinding.inflate(inflater, container, false)

        binding?.root?.let {
            LevelUtil.setLevel(it, requireActivity(), R.id.rideSummaryTitleTextView)
        }
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "paag.rideRecap")
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, context?.packageManager?.javaClass.toString())
        Analytics.firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle)

    }

    override fun onStart() {
        super.onStart()
        paused = false
        // Replays whatever the observers stored while stopped; a null stored ride is skipped by
        // the let.
        if (pendingUpdate) {
            ride?.let { bindRide(it) }
            updateLocations(locations)
        }
    }

    override fun onStop() {
        super.onStop()
        paused = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics.logScreenView("paag.rideRecap")
        // Bundle.getInt yields 0 when the key is absent; the value is null only when there are no
        // arguments at all.
        val rideId = arguments?.getInt(RIDE_SELECT_BUNDLE_ID)
        this.fragmentType = arguments?.getString(FRAGMENT_TYPE)?.let { DashboardScreen.valueOf(it) }
        val editTitle = arguments?.getBoolean(EDIT_TITLE);
        viewModel.loadRide(rideId)
        observeViewModel()

        binding?.apply {
            // Placeholder values shown until the first ride is bound.
            setActive(true)
            setNotes("0")
            setDuration("00:00")
            this@RideSummaryFragment.setMapView(map)

            // A null flag (no arguments) counts as false here.
            if (editTitle == true) {
                middleCard.visibility = View.GONE
                // This text is later compared in bindRide and onBack to detect edit-title mode.
                endText.text = getString(R.string.track_ride_edit_title)
            }

            headerBar.setCardState(this@RideSummaryFragment)
            rideSummary = this@RideSummaryFragment
            setupNotesFocusListener()
        }
    }

    private fun observeViewModel() {
        // While stopped, only remember the latest values; they are applied in onStart
        viewModel.getRide().observe(
            viewLifecycleOwner,
            Observer<Ride?> { ride ->
                if (paused) {
                    // The stored value may be null; onStart then leaves the current binding as it
                    // is.
                    pendingUpdate = true
                    this.ride = ride
                    return@Observer
                }

                if (ride == null) return@Observer
                this.ride = ride
                bindRide(ride)
            }
        )

        viewModel.getLocations().observe(
            viewLifecycleOwner,
            Observer<ArrayList<Location>?> { locations ->
                if (paused) {
                    pendingUpdate = true
                    this.locations = locations
                    return@Observer
                }

                updateLocations(locations)
            }
        )
    }

    private fun updateLocations(locations: ArrayList<Location>) {
        // Marks the layout inactive once track data has arrived.
        binding?.setActive(false)
        // The place name comes from the first track point; with an empty track the device's last
        // known location is used, and if that is also null the date field becomes null instead of
        // the unknown-location text.
        if (locations.isNotEmpty()) {
            binding?.let {
                val addresses = findAddresses(locations.first().lat, locations.first().lon)
                it.date =
                    addresses?.getOrNull(0)?.locality ?: context?.getString(R.string.widget_location_unknown)
            }
        } else {
            binding?.let {
                val location = LocationUpdater.instance.lastLocation
                it.date = location?.let { lastLocation ->
                    findAddresses(lastLocation.latitude, lastLocation.longitude)?.getOrNull(0)?.locality
                        ?: context?.getString(R.string.widget_location_unknown)
                }
            }
        }
        this.locations = locations

        // The route is drawn here only when the map style is ready and the distance is over 100;
        // otherwise onStyleReady draws it once the style loads.
        ride?.let {
            if (isStyleLoaded && it.distanceTraveled > 100) {
                showRoute()
            }
        }
    }

    /**
     * Asks the Geocoder for at most one address; an IOException yields null, and it is logged only
     * when its message is exactly "grpc failed".
     */
    private fun findAddresses(latitude: Double, longitude: Double): ArrayList<Address>? {
        return try {
            Geocoder(
                requireContext()
            ).getFromLocation(latitude, longitude, 1) as ArrayList<Address>?
        } catch (e: IOException) {
            // Catch network or other I/O problems
            if (e.message == "grpc failed") {
                timber.log.Timber.e(e)
            }

            return null
        }
    }

    private fun bindRide(ride: Ride) {
        // For a saved ride the layout goes inactive and the page listener receives the ride id.
        if (viewModel.isRideSaved()) {
            binding?.setActive(false)
            pageListener?.onPageChanged(ride.id)
        }

        binding?.let {
            it.notesInput.setHintTextColor(
                androidx.core.graphics.ColorUtils.setAlphaComponent(ContextCompat.getColor(requireContext(), R.color.dark), 150)
            )
            // The generated name is shown only as a hint when the ride has no name of its own, so
            // an unnamed ride keeps an empty text field.
            val string = RideService().buildRideName(ride)
            if (ride.name.isNullOrBlank()) {
                it.notesInput.hint = AppHelper
                    .getLocalizedString(string, requireContext())
            } else {
                it.notesInput.hint = ride.name
            }
            // Rides shorter than 100 set the shared flag.
            it.shared = ride.distanceTraveled < 100
            val expectedDuration =
                Seconds.secondsBetween(DateTime(ride.startDate), DateTime(ride.endDate))
            val actualDuration = Duration(DateTime(ride.startDate), DateTime(ride.endDate))
            // Example: start 10:00:00 and end 10:05:00 give 300 s. An activeTime of 299 leaves 1 <
            // 3, so 300000 ms of wall-clock time is shown; an activeTime of 240 leaves 60, so
            // 240000 ms is shown. With no activeTime the duration keeps its previous value.
            ride.activeTime?.toInt()?.let { activeTime ->
                val duration = if (expectedDuration.minus(activeTime) < Seconds.THREE) {
                    // Use the wall-clock duration when it is less than three seconds longer than the active time
                    actualDuration.millis
                } else {
                    (activeTime * 1000).toLong()
                }
                it.duration = AppHelper.formatDuration(duration)
            }
            it.notes = ((ride.distanceTraveled / 1000).toString())

            // A missing rating is shown as 0.
            it.score = ride.rating ?: 0

            ride.startDate?.let { startDate ->
                if (it.endText.text == getString(R.string.track_ride_edit_title)) {
                    val start = AppHelper
                        .formatDate(requireContext(), R.string.date_pattern_dashboard, startDate)
                    val end = ride.endDate?.let { endDate ->
                        AppHelper.formatDate(
                            requireContext(),
                            R.string.widget_date_pattern,
                            endDate
                        )
                    }
                    it.startText.text = "$start-$end"
                } else {
                    it.startText.text = AppHelper.formatDates(
                        requireContext(),
                        R.string.track_ride_summary_started,
                        R.string.widget_date_pattern,
                        startDate
                    )
                }
            }
        }
    }

    /**
     * When the field loses focus the keyboard is hidden; non-blank text becomes the ride name, is
     * saved, and the layout is marked active again.
     */
    private fun setupNotesFocusListener() {
        binding?.let { binding ->
            binding.notesInput.setOnFocusChangeListener { view, focused ->
                if (!focused) {
                    hideNotesKeyboard()

                    val text = binding.notesInput.text

                    if (text.isNullOrBlank()) {
                        // Don't store empty value; use hint instead.
                    } else {
                        ride?.name = binding.notesInput.text.toString()
                        viewModel.saveRide(ride)

                        binding.setActive(true)
                    }
                }
            }
        }
    }

    private fun hideNotesKeyboard() {
        activity?.let { net.yslibrary.android.keyboardvisibilityevent.util.UIUtil.hideKeyboard(it) }
        binding?.notesInput?.clearFocus()
    }

    /**
     * Selecting the rating already shown does nothing; a new value updates the binding and the
     * ride, saves it, and logs an analytics event in which a null rating is reported as 1.
     */
    override fun onItemSelected(value: Int) {
        binding?.let { binding ->
            if (binding.score == value) return
            binding.score = value
            ride?.rating = binding.score
            viewModel.saveRide(ride)
            ride?.let {
                Analytics.logEvent(
                    EventType.PAAG_RIDE_RATED,
                    mapOf("user_id" to it.userId, "rating" to (it.rating ?: 1))
                )
            }
        }
    }

    /**
     * Shows the header card and the route flag; onBack and popFragments undo both.
     */
    override fun onListRefreshed() {
        AnimationHelper().slideUpAndShow(requireContext(), binding?.headerBar?.cardView)
        binding?.hasRoute = true
    }

    /**
     * Resets the selected ride in the view model and hides the header card before popping the back
     * stack.
     */
    override fun onBack() {
        binding?.let {
            viewModel.selectRide()
            AnimationHelper().slideDownAndHide(requireContext(), it.headerBar.cardView)
            it.hasRoute = false
            // Pop one more entry when the screen was opened for editing the title
            activity?.supportFragmentManager?.apply {
                popBackStack()
                if (it.endText.text == getString(R.string.track_ride_edit_title)) {
                    popBackStack()
                }
            }
            // Tells the shared listener which dashboard screen to return to, when a screen type
            // was passed in.
            this.fragmentType?.let { it1 -> rideSelectListener?.onItemSelected(it1) }
        }
    }

    /**
     * Opens the details screen for the current ride on the ride dashboard; nothing happens while
     * no ride is loaded.
     */
    override fun onListEmpty() {
        ride?.let { ride ->
            val rideId = ride.id
            LevelUtil.navigateToFragment(
                requireActivity(),
                (RideDetailsFragment.Companion as RideDetailsFragment.Companion).newInstance(rideId, DashboardScreen.RideDashBoard),
                "com.privalio.component.ride.fragment.RideDetailsFragment"
            )
        }
    }

    /**
     * Redraws the overlay, then listens for taps on route items. A tap looks up the location by
     * id, marks it with a symbol and animates the camera to it over 400 ms; an unknown id is
     * ignored.
     */
    private fun showRoute() {
        setCompassEnabled(true)
        updateRouteOverlay()
        routeComponent?.setOnSelectedListener(index@ { id: String ->
            val selectedItem =
                locations.filter { location: Location -> location.id == id }
                    .getOrNull(0) ?: return@index
            symbolComponent?.addLocation(selectedItem)
            val position = CameraUpdateFactory.newLatLng(
                LatLng(
                    selectedItem.lat, selectedItem.lon
                )
            )
            mapboxMap?.animateCamera(position, 400)
        }
        )
    }

    /**
     * Clears the overlay first so earlier points do not remain. An empty track shows only the
     * device's last known position, or nothing when that is unknown.
     */
    private fun updateRouteOverlay() {
        routeComponent?.clear()

        if (locations.isEmpty()) {
            val location = LocationUpdater.instance.lastLocation
            val userPosition =
                if (location != null) Location(lat = location.latitude, lon = location.longitude) else null
            userPosition?.let {
                routeComponent?.addLocation(it)
            }
        } else {
            routeComponent?.replaceItems(locations)
        }

        fitMapBounds()
    }

    /**
     * Draws the route as soon as the style loads, without the distance check used in
     * updateLocations.
     */
    override fun onStyleReady() {
        showRoute()
    }

    /**
     * Fits the camera to the route with 48 px padding, falling back to the Netherlands bounds when
     * the route yields no bounds.
     */
    private fun fitMapBounds() {
        val bounds = routeComponent?.computeBounds()
        val nlBounds = MapGeometry.INSTANCE.netherlandsBounds()
        if (bounds != null) {
            mapboxMap?.moveCamera(
                CameraUpdateFactory.newLatLngBounds(
                    bounds,
                    48
                )
            )
        } else {
            mapboxMap?.moveCamera(
                CameraUpdateFactory.newLatLngBounds(
                    nlBounds,
                    48
                )
            )
        }
    }

    /**
     * Hides the header card and clears the route flag, as onBack does, but without popping the
     * back stack.
     */
    override fun popFragments() {
        AnimationHelper().slideDownAndHide(requireContext(), binding?.headerBar?.cardView)
        binding?.hasRoute = false
    }
}
