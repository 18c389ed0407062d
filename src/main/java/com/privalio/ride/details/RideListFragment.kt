/*
 * Shows the user's rides as a scrolling list with a month header before each month's rides, filled
 * from the rides already held in the app store. When that store has no rides, it fills a
 * placeholder card instead. items is handed to RideListAdapter, and onRidesLoaded later clears and
 * refills it in place, so the adapter must be built before loadRides runs. A
 * PaginationScrollListener asks the presenter for more pages while totalCount says records remain.
 * Tapping a position opens RideDetailsFragment. The RideSummaryFragment listener is registered in
 * onViewCreated and cleared in onDestroyView.
 */
package com.privalio.ride.details

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.transition.ChangeBounds
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privalio.base.BaseFragment
import com.privalio.binding.RideListBinding
import com.privalio.ride.issues.RideSummaryFragment
import com.privalio.ridelist.adapter.RideListAdapter
import com.privalio.ride.listener.PositionListener
import com.privalio.ride.listener.RideSelectListener
import com.privalio.ride.listener.RidesLoadCallback
import com.privalio.ridelist.model.DashboardScreen
import com.privalio.ridelist.model.RideListItem
import com.privalio.ridelist.presenter.RideListPresenter
import com.privalio.core.AppReducer
import com.privalio.core.AppState
import com.privalio.customviews.EndlessScrollListener
import com.privalio.ctkit.sdk.data.Ride
import com.privalio.repository.RideService
import com.privalio.helpers.AppHelper
import com.privalio.analytics.Analytics
import com.privalio.level.LevelUtil
import com.privalio.util.views.AnimationHelper
import com.stella.stella.R
import org.joda.time.DateTime
import java.util.Calendar
import kotlin.math.ceil

class RideListFragment :
    BaseFragment<Any>(),
    RidesLoadCallback,
    PositionListener,
    RideSelectListener {

    /**
     * Stays null until onViewCreated builds it, so a call to onRidesLoaded before then only fills
     * items and notifies nothing.
     */
    private var adapter: RideListAdapter? = null
    /**
     * Total record count taken from the rides state; PaginationScrollListener reads it to decide
     * whether another page exists.
     */
    private var totalCount: Int = 0
    private var measuredHeight: Int = 0
    private var binding: RideListBinding? = null
    private val presenter = RideListPresenter()
    /**
     * Flat list of header rows and ride rows in display order, shared with the adapter by
     * reference.
     */
    private val items: ArrayList<RideListItem> = ArrayList()

    companion object {
        fun newInstance(): RideListFragment {
            return RideListFragment().apply {
                arguments = Bundle()
            }
        }
    }

    /**
     * Reads the store synchronously rather than requesting rides. The local totalCount shadows the
     * field and falls back to 0 when meta is missing, which later stops all paging because ceil(0
     * / 50) is 0.
     */
    private fun loadRides() {
        val state = AppReducer.getStore().state as AppState
        val ridesState = state.ridesListState
        val totalCount = ridesState.meta?.totalRecords ?: 0
        if(ridesState.rides.isNotEmpty()) {
            onRidesLoaded(ridesState.rides, totalCount)
        }else{
            onLoadFinished()
        }
    }

    /**
     * Rebuilds items from scratch on each call. For example, rides starting in March, March and
     * April give: March header, ride, ride, April header, ride.
     */
    override fun onRidesLoaded(rides: List<Ride>, totalCount: Int) {
        binding?.setLoading(false)
        this@RideListFragment.totalCount = totalCount
        items.clear()
        var lastMonth: Int? = null
        for (ride in rides) {
            val rideStartMonth = DateTime(ride.startDate).monthOfYear
            // A month header precedes the first ride of each month
            if (lastMonth == null || rideStartMonth != lastMonth) {
                lastMonth = rideStartMonth
                // lastMonth is updated even when startDate is null, but a header is only added
                // when there is a date to format.
                if (ride.startDate != null) {
                    items.add(
                        RideListItem.FACTORY.forHeader(
                            AppHelper.formatDate(
                                requireContext(),
                                R.string.date_pattern_ride_list_header,
                                ride.startDate!!
                            )
                        )
                    )
                }
            }
            items.add(RideListItem.FACTORY.forRide(ride))
            adapter?.notifyDataSetChanged()
        }
    }

    // Fills the card shown when there are no rides with a placeholder ride
    override fun onLoadFinished() {
        binding?.apply {
            setLoading((true))
            // The placeholder ride is dated now, so the card shows today's date and a name that
            // RideService builds from this ride.
            val ride = Ride()
            ride.startDate = Calendar.getInstance().time
            emptyRideCard.distanceValueTextView.text =
                getString(R.string.dummy_ride_distance )
          emptyRideCard.dateValueTextView.text = ride.startDate?.let {
                AppHelper.formatDate(
                    requireContext(),
                    R.string.date_pattern,
                    it
                )
            }
            val rideTypeKey = RideService().buildRideName(ride)

            // The same localized name is stored on the placeholder ride and written to the card
            // label.
            ride.name = AppHelper.getLocalizedString(rideTypeKey,emptyRideCard.rideNameTxtView.context)
            emptyRideCard.rideNameTxtView.text = AppHelper.getLocalizedString(
                rideTypeKey,
                emptyRideCard.rideNameTxtView.context
            )

               AppHelper.setRideTypeIcon(rideTypeKey, emptyRideCard.rideImgView)



        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set on the hosting activity's window, so this 300 ms ChangeBounds applies to that
        // activity's shared-element enter transitions, not only to this fragment's.
        requireActivity().window.sharedElementEnterTransition = ChangeBounds().apply {
            duration = 300
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated here so that onViewCreated, which works through binding, finds it set; binding
        // is null before this point.
        binding = RideListBinding.inflate(inflater, container, false)
        binding?.root?.let {
            LevelUtil.setLevel(
                it,
                requireActivity(),
                R.id.ridesTextView
            )
        }
        return binding?.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the listener set in onViewCreated, so RideSummaryFragment no longer calls back
        // into a fragment whose view is gone.
        presenter?.detachView()
        RideSummaryFragment.setRideSelectListener(null)
    }

    override fun onError(t: Throwable) {
        // Errors are only printed; the loading flag and the list stay as they were.
        t.printStackTrace()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics.logScreenView("paag.paag.rideList")
        binding?.setViewModel(this)
        presenter?.attachView(this)


        // The adapter must exist before loadRides at the end of this method, because onRidesLoaded
        // notifies it.
        adapter = RideListAdapter(items, this@RideListFragment)


        binding?.apply {

            RideSummaryFragment.setRideSelectListener(this@RideListFragment)

            setLoading((true))

            recyclerView.run {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(context)
                adapter = this@RideListFragment.adapter
            }

            binding?.run {
                root.viewTreeObserver.addOnGlobalLayoutListener {
                    // Runs on every global layout pass of the root, so measuredHeight always holds
                    // availabilityLayout's height from the latest layout.
                    measuredHeight = availabilityLayout.measuredHeight
                }
            }

        }

        // Added after the layout manager is set above; the listener casts it to
        // LinearLayoutManager and would throw for any other type.
        binding?.recyclerView?.run {
            addOnScrollListener(
                PaginationScrollListener(layoutManager)
            )
        }

        // Called last so that binding, adapter and scroll listener are all in place when the rows
        // are filled.
        loadRides()

    }

    /**
     * Only the RideList screen reacts. The info card slides up, then slides down two seconds
     * later, unless the fragment has lost its context by then.
     */
    override fun onItemSelected(fragmentType: DashboardScreen) {
        when (fragmentType) {
            DashboardScreen.RideList -> {
                binding?.infoLayout?.cardView?.let {
                    AnimationHelper().slideUpAndShow(requireContext(), it)

                    Handler(Looper.getMainLooper()).postDelayed({
                        context?.let { ctx -> AnimationHelper().slideDownAndHide(ctx, it) }
                    }, 2000)
                }
            }

            else -> {
                //Nothing to do here
            }
        }
    }

    /**
     * Opens the details screen for the given position, passing DashboardScreen.RideList along with
     * it.
     */
    override fun onPositionChanged(position: Int) {
        LevelUtil.navigateToFragment(
            requireActivity(),
            (RideDetailsFragment.Companion as RideDetailsFragment.Companion).newInstance(
                position,
                DashboardScreen.RideList
            ),
            "com.privalio.component.ride.fragment.RideDetailsFragment"
        )
    }


    inner class PaginationScrollListener(layoutManager: RecyclerView.LayoutManager?) :
        EndlessScrollListener(layoutManager as LinearLayoutManager) {

        // Requests the next page while pages of 50 rides remain
        override fun onLoadMore(page: Int) {
            // Example: with totalCount 120, ceil(120 / 50) is 3, so loadMore runs for page 3 but
            // not for page 4.
            if (ceil(totalCount.toDouble() / 50) >= page) {
                presenter?.loadMore()
            }
        }

    }

}
