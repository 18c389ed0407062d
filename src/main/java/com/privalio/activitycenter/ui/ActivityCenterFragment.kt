/*
 * Shows an activity centre as two lists, featured items and other activities, each backed by its
 * own ActivityCenterAdapter. The fragment builds both adapters and wires them to the binding when
 * the view is created, then hands itself to a NotificationsPresenter, which calls back with loaded
 * activities. Items arrive either as a full load through onActivitiesLoaded or one by one through
 * addNewActivities. A "newest date" kept in default shared preferences decides which non-featured
 * items are flagged new. Clicks on items open web screens, or check connectivity and then dismiss
 * the item through the presenter.
 */
package com.privalio.activitycenter.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.preference.PreferenceManager
import com.privalio.activity.DashboardActivity
import com.privalio.base.BaseFragment
import com.privalio.binding.FragmentActivityCenterBinding
import com.privalio.core.AppReducer
import com.privalio.core.AppState
import com.privalio.ctkit.sdk.data.CTActivityModel
import com.privalio.customviews.WrapContentLinearLayoutManager
import com.privalio.features.FeatureManager
import com.privalio.helpers.AppHelper
import com.privalio.analytics.Analytics
import com.privalio.bluetooth.ConnectivityCheckTask
import com.privalio.level.LevelUtil
import com.privalio.activitycenter.adapter.ActivityCenterAdapter
import com.privalio.activitycenter.listener.ActivityActionListener
import com.privalio.activitycenter.listener.ActivityListCallback
import com.privalio.ui.activitycenter.model.ActivityItemState
import com.privalio.ui.activitycenter.presenter.NotificationsPresenter
import com.privalio.web.fragments.WebFragment
import com.privalio.services.RestService
import com.stella.stella.R
import java.util.Locale

class ActivityCenterFragment : BaseFragment<Any>(), ActivityListCallback, ActivityActionListener {
    /**
     * Holds items whose model is featured, shown in recyclerView; the other adapter holds the
     * rest, shown in listRecycler.
     */
    private var featuredAdapter: ActivityCenterAdapter? = null
    private var activityAdapter: ActivityCenterAdapter? = null
    private var binding: FragmentActivityCenterBinding? = null
    private var presenter: NotificationsPresenter? = null
    /**
     * Stored from the unread count that comes with each full load.
     */
    private var unreadCount = 0
    /**
     * Bound to the main looper so delayed UI work runs on the UI thread; onDestroy clears every
     * pending callback.
     */
    private val handler = Handler(Looper.getMainLooper())

    companion object {
        fun newInstance() = ActivityCenterFragment()
    }

    // Compared by activity, not by item, as a listed item may be marked new or expanded and a
    // fresh one not.
    private fun ActivityCenterAdapter?.lists(activity: CTActivityModel) =
        this?.items?.any { it.data == activity } == true

    // An item counts as new when it is newer than the newest one seen so far
    private fun createItem(it: CTActivityModel): ActivityItemState {
        val sp = PreferenceManager.getDefaultSharedPreferences(requireContext())
        // A missing key reads as 0, so on first use every item with a positive timestamp is new.
        // Example: stored 1000, item at 1500 is new and the stored value becomes 1500; a later
        // item at 1200 is then not new.
        val isNew = sp.getLong("activity_center_newest_date", 0) < it.creationDate.time
        if (isNew) {
            // Updating here makes the result depend on call order: within one batch, an older item
            // processed after a newer one is not flagged.
            sp.edit().putLong("activity_center_newest_date", it.creationDate.time).apply()
        }
        // Items always start collapsed; the last flag is the new marker.
        return ActivityItemState(false, it, isNew)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentActivityCenterBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching stops presenter callbacks reaching a destroyed fragment, and clearing the
        // handler drops pending scroll and web-view callbacks.
        presenter?.detachView()
        handler.removeCallbacksAndMessages(null)
    }

    override fun onError(t: Throwable) {
        t.printStackTrace()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics.logScreenView("activity.dashboard")
        (activity as DashboardActivity).onProgressChanged(false)
        featuredAdapter = ActivityCenterAdapter(this, requireContext())
        activityAdapter = ActivityCenterAdapter(this, requireContext())
        // Run before the binding is set up and before the presenter loads data.
        checkTroubleshooting()
        binding?.run {
            loading = false
            viewModel = this@ActivityCenterFragment
            listRecycler.also {
                it.layoutManager = WrapContentLinearLayoutManager(it.context)
                it.adapter = activityAdapter
                // Nested scrolling is off for both lists so an enclosing scroll container moves
                // them together.
                it.isNestedScrollingEnabled = false
            }
            recyclerView.also {
                it.isNestedScrollingEnabled = false
                it.layoutManager = WrapContentLinearLayoutManager(it.context)
                it.adapter = featuredAdapter
            }
        }
        presenter = NotificationsPresenter().apply {
            // From here the presenter may call onActivitiesLoaded or onError on this fragment.
            attachViewAndSubscribe(this@ActivityCenterFragment)
        }
    }


    override fun openWebUrl(action: String) {
        // A null binding means the view is gone, so no navigation is attempted.
        if (binding == null) return

        LevelUtil.navigateToFragment(
            requireActivity(),
            WebFragment.factory.newInstance(
                action,
                null,
                null
            ),
            "com.privalio.CustomWebViewFragment"
        )
        // Runs after the web screen transition has had time to start.
        handler.postDelayed({ onCustomWebViewShown() }, 450)
    }

    override fun openWebshop(bikeId: Int) {
        var finalBikeId = bikeId
        // Without a given bike the currently selected one is used
        if (finalBikeId == 0) {
            // Stays 0 when no bike is selected.
            finalBikeId = (AppReducer.getStore().state as AppState).bikeState.selectedBike?.id ?: 0
        }
        // The format string gets, in order, the configured webshop base URL, the device language
        // code, the bike id and the current access token.
        val webshopUrl = String.format(
            getString(R.string.webshop_url_format),
            FeatureManager.getInstance()?.configuration?.webshopUrl,
            Locale.getDefault().language,
            finalBikeId,
            RestService.configurator.client.credentialManager.credentials.accessToken
        )

        LevelUtil.navigateToFragment(
            requireActivity(),
            WebFragment.factory.newInstance(
                webshopUrl,
                null,
                null
            ),
            "com.privalio.CustomWebViewFragment"
        )
    }

    private fun onCustomWebViewShown() {

    }

    fun addNewActivities(newActivities: List<CTActivityModel>) {
        for (activity in newActivities) {
            val model = createItem(activity)
            // An activity already listed in either adapter is skipped, so repeated pushes add
            // nothing.
            if (featuredAdapter.lists(activity)) {
                continue
            }
            if (activityAdapter.lists(activity)) {
                continue
            }
            if (activity.isFeatured) {
                // Inserting at index 0 puts the newest arrival on top; in a batch, the last item
                // of the list ends up first.
                featuredAdapter?.items?.add(0, model)
                featuredAdapter?.notifyItemInserted(0)
            } else {
                activityAdapter?.items?.add(0, model)
                activityAdapter?.notifyItemInserted(0)
                // Delayed so the insert is applied before scrolling; several inserts queue several
                // scrolls.
                handler.postDelayed({ scrollActivitiesToTop() }, 200)
            }
        }
    }

    private fun scrollActivitiesToTop() {
        binding?.listRecycler?.scrollToPosition(0)
    }

    override fun openAction(identifier: String, actionType: Int) {
        if (binding == null) return

        LevelUtil.navigateToFragment(
            requireActivity(),
            (WebContentFragment.Companion as WebContentFragment.Companion).newInstance(
                identifier,
                actionType
            ),
            "com.privalio.ActivityCenterWebViewFragment"
        )
        handler.postDelayed({ onActivityWebViewShown() }, 450)
    }

    private fun onActivityWebViewShown() {

    }

    override fun onActivitiesLoaded(activityCenters: List<CTActivityModel>, unreadNotifications: Int) {
        (activity as DashboardActivity).onProgressChanged(false)
        unreadCount = unreadNotifications
        binding?.let { b ->
            if (activityCenters.isEmpty()) {
                // With nothing loaded, only the empty state is shown and the loading flag is left
                // as it was.
                b.toolbarLayout.emptyStateView.visibility = View.VISIBLE
                return
            }
            val featuredModels = activityCenters.filter { activity ->
                activity.isFeatured
            }
            val otherServices = activityCenters.filter { activity ->
                !activity.isFeatured
            }
            b.loading = false
            if (featuredModels.isNotEmpty()) {
                showFeatured(featuredModels)
            } else {
                // Without featured items the featured heading text stays hidden.
                binding?.emptyText?.visibility = View.GONE
            }
            if (otherServices.isNotEmpty()) {
                showActivities(otherServices)
            }
        }
    }

    override fun onActivityAction(notification: CTActivityModel, position: Int) {
        // The dismissal only happens once the check reports a connection; null or false shows the
        // no-internet message instead.
        ConnectivityCheckTask(object : ConnectivityCheckTask.ResultListener {
            override fun onResult(result: Boolean?) {
                if (result != true) {
                    activity?.run {
                        with(AppHelper) { this@run.showNoInternet() }
                    }
                    return
                }

                binding?.run {
                    loading = true
                    if (notification.isFeatured) {
                        // The item is removed locally by its adapter position before the dismiss
                        // request is sent, so the list updates without waiting for the presenter.
                        featuredAdapter?.removeItem(position)
                    } else {
                        activityAdapter?.removeItem(position)
                    }
                    presenter?.dismissNotification(notification.id)
                    // The empty state is shown only once both lists are empty.
                    if (featuredAdapter?.items?.isEmpty() == true && activityAdapter?.items?.isEmpty() == true) {

                        toolbarLayout.emptyStateView.visibility = View.VISIBLE
                        return
                    }

                    toolbarLayout.emptyStateView.visibility = View.GONE
                }
            }
        })
    }

    private fun showFeatured(activities: List<CTActivityModel>) {
        // The else branch is unreachable from onActivitiesLoaded, which calls this only with a
        // non-empty list.
        if (activities.isNotEmpty()) {
            binding?.emptyText?.visibility = View.VISIBLE
        } else {
            binding?.emptyText?.visibility = View.GONE
            return
        }
        for (activity in activities) {
            // Featured items are never flagged new and do not update the stored newest date.
            val model = ActivityItemState(false, activity, false)
            if (featuredAdapter.lists(activity)) continue
            featuredAdapter?.items?.add(model)
        }
        // A full refresh because several items may have been appended at once.
        featuredAdapter?.notifyDataSetChanged()
    }

    private fun showActivities(activities: List<CTActivityModel>) {
        binding?.let {
            it.footerText.visibility = View.VISIBLE
            for (activity in activities) {
                // Any activity, even one already listed, hides the empty state.
                it.toolbarLayout.emptyStateView.visibility = View.GONE

                if (activityAdapter.lists(activity)) continue
                // Unlike the featured list, these items go through createItem, so a full load also
                // advances the stored newest date.
                val model = createItem(activity)
                activityAdapter?.items?.add(model)
            }
            activityAdapter?.notifyDataSetChanged()
        }
    }
}
