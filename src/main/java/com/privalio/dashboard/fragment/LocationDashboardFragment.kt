/*
 * Shows the location dashboard, whose bottom area is sized from the screen height and whose cards
 * for bike location, rides and geofences are hosted as child fragments. On view creation it logs
 * the screen view, calls onProgressChanged(false) on the hosting DashboardActivity, registers
 * itself with RideSummaryFragment as the ride-select listener, sizes the bottom area and then adds
 * the cards. onDestroy clears that listener again. When a LocationDashBoard selection arrives, the
 * card button's view slides up and slides back down two seconds later.
 */
package com.privalio.dashboard.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import com.privalio.activity.DashboardActivity
import com.privalio.base.BaseFragment
import com.privalio.binding.DashboardBinding
import com.privalio.ride.issues.RideSummaryFragment
import com.privalio.ride.listener.RideSelectListener
import com.privalio.ridelist.model.DashboardScreen
import com.privalio.core.AppReducer
import com.privalio.core.AppState
import com.privalio.helpers.AppHelper
import com.privalio.analytics.Analytics
import com.privalio.review.ReviewPrompter
import com.privalio.util.views.AnimationHelper
import com.stella.stella.R

class LocationDashboardFragment : BaseFragment<Any>(), RideSelectListener {

    /**
     * Set in onCreateView; every later use goes through safe calls, so code running without a view
     * does nothing.
     */
    private var binding: DashboardBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DashboardBinding.inflate(inflater, container, false)
        return binding?.root
    }


    override fun onDestroy() {
        super.onDestroy()
        RideSummaryFragment.setRideSelectListener(null)
    }

    override  fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics.logScreenView("location.dashboard")
        (activity as DashboardActivity).onProgressChanged(false)
        checkTroubleshooting()
        // The registration is cleared in onDestroy, not onDestroyView, so the listener outlives
        // the view; that is why onItemSelected reaches the binding only through safe calls.
        RideSummaryFragment.setRideSelectListener(this)

        // The dimension is looked up by name at runtime, and getIdentifier returns 0 when no such
        // resource exists, which sends the code to the branch that uses a height of 0.
        val bottomNavHeightResId =
            resources.getIdentifier("design_bottom_navigation_height", "dimen", requireContext().packageName)
        val bottomNavHeight = if (bottomNavHeightResId > 0) {
            resources.getDimensionPixelSize(bottomNavHeightResId)
        } else {
            0
        }


        binding?.bottomHolder?.apply {
            // The cast requires bottomHolder's parent to be a LinearLayoutCompat; any other parent
            // type throws here.
            val params = layoutParams as LinearLayoutCompat.LayoutParams
            // Takes 30% of the screen height left after the bottom navigation, truncated: with a
            // 2000 px screen and 112 px navigation, (2000 - 112) * 0.3 = 566.4, so the height
            // becomes 566.
            params.height = ((AppHelper.getScreenHeight(requireActivity()) - bottomNavHeight) * 0.3).toInt()
            params.width = LinearLayoutCompat.LayoutParams.MATCH_PARENT
            layoutParams = params
        }

        addChildFragments()
    }

    private fun addChildFragments() {
        // Cards go into this fragment's child fragment manager under fixed tags, so each can be found
        // again by tag.
        childFragmentManager.let { fragmentManager ->
            val transaction = fragmentManager.beginTransaction()
            transaction.replace(
                R.id.routeContainer,
                BikeLocationFragment.factory.newInstance(),
                "com.privalio.LocationCardFragment"
            )
            // The rides card is skipped only when ridesDisabled is exactly true; null features or
            // a null flag still add it.
            val features = (AppReducer.store.state as AppState).bikeFeaturesState.features
            if (features?.ridesDisabled != true) {
                transaction.replace(
                    R.id.ridesContainer,
                    RideDashboardFragment.companion.newInstance(true),
                    "com.privalio.RidesCardFragment"
                )
            }

            transaction.replace(
                R.id.geofencesContainer,
                GeofenceListFragment.factory.newInstance(),
                "com.privalio.GeofencesCardFragment"
            )
            // commit() is asynchronous, so the child fragments attach after this method has
            // returned.
            transaction.commit()
        }
        // The review prompt is requested only while the fragment is attached to an activity.
        activity?.let { ReviewPrompter.requestReviewIfDue(it) }
    }

    override fun onItemSelected(fragmentType: DashboardScreen) {
        // Selections for any other screen are ignored.
        if (fragmentType == DashboardScreen.LocationDashBoard) {
            binding?.cardButton?.let {
                it.cardView?.let { cardView ->
                    AnimationHelper().slideUpAndShow(requireContext(), cardView)
                    // The hide runs on the main looper after 2000 ms; if the fragment has lost its
                    // context by then, the hide is skipped.
                    Handler(Looper.getMainLooper()).postDelayed({
                        context?.let { ctx -> AnimationHelper().slideDownAndHide(ctx, cardView) }
                    }, 2000)
                }
            }
        }
    }


    companion object {
        val factory = Factory()
    }

    class Factory {
        fun newInstance():LocationDashboardFragment{
            return LocationDashboardFragment()
        }
    }

}
