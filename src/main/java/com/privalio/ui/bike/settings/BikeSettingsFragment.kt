/*
 * A settings screen that shows a sectioned grid of settings items for one bike and sends each item
 * tap either to an info card that blocks the action or to another screen. onCreate creates the
 * presenter, and onViewCreated binds this view to it. showSettings stores the bike, ownership and
 * access state, then populateSections rebuilds the sections and sets up a new adapter.
 * onItemClicked checks connectivity, then ownership, then stolen state, then insurance access, and
 * only then picks a screen by tag. The card that the checks show is hidden again by onBack.
 */
package com.privalio.ui.bike.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.codewaves.stickyheadergrid.StickyHeaderGridLayoutManager
import com.privalio.activity.DashboardActivity
import com.privalio.base.BaseFragment
import com.privalio.base.NavigationListener
import com.privalio.binding.FragmentSettingsBinding
import com.privalio.account.deletion.AccountDeletionFragment
import com.privalio.assistance.AssistanceFragment
import com.privalio.bike.ui.BikeRemoveFragment
import com.privalio.bikeregister.fragment.BikeRegistrationFragment
import com.privalio.bikes.fragment.BikeListFragment
import com.privalio.disclaimer.fragment.DisclaimerFragment
import com.privalio.emergency.ui.EmergencyContactFragment
import com.privalio.invite.fragment.InviteFriendFragment
import com.privalio.invite.fragment.InviteFriendFragment2
import com.privalio.notifications.fragment.NotificationSettingsFragment
import com.privalio.ride.grouped.GroupedRidesAdapter
import com.privalio.settings.items.SettingsItemsBuilder
import com.privalio.settings.presenter.SettingsPresenter
import com.privalio.settings.view.SettingsItemListener
import com.privalio.settings.view.SettingsView
import com.privalio.theftcase.ui.TheftCaseOnBoardingStartFragment
import com.privalio.troubleshooting.ui.TroubleshootingFragment2
import com.privalio.web.fragments.WebFragment
import com.privalio.ctkit.sdk.data.Bike
import com.privalio.ctkit.sdk.data.BikeFeatures
import com.privalio.features.FeatureManager
import com.privalio.features.SettingsFeature
import com.privalio.helpers.AppHelper
import com.privalio.helpers.SubscriptionHelper
import com.privalio.analytics.Analytics
import com.privalio.level.LevelUtil
import com.privalio.actions.ActivityEvent
import com.privalio.core.AppReducer
import com.privalio.session.SessionWrapper
import com.privalio.util.views.AnimationHelper
import com.stella.stella.R

class BikeSettingsFragment : BaseFragment<Any>(), SettingsView, SettingsItemListener, NavigationListener {

    override fun popFragments() {

    }

    companion object Factory {
        fun newInstance() = BikeSettingsFragment()
    }

    private var bikes: List<Bike> = ArrayList<Bike>()
    /**
     * Rebuilt on every showSettings call and handed to the adapter that setupRecyclerView creates.
     */
    private var sections = ArrayList<SettingsItemsBuilder>()
    private var presenter: SettingsPresenter? = null
    /**
     * Span count of the grid. Since SettingsSpanSizeLookup gives each item one span, a row holds
     * four items.
     */
    private val columns: Int = 4
    private var adapter: GroupedRidesAdapter? = null
    private var floatr: AnimationHelper? = null
    private var binding: FragmentSettingsBinding? = null
    /**
     * owner, connected and hasAccess are stored when settings are shown and are read only by the
     * click checks in onItemClicked.
     */
    private var owner: Boolean = false
    private var connected: Boolean = false
    private var hasAccess: Boolean = false
    /**
     * Set in onViewCreated. If FeatureManager has no instance it stays null, and the insurance
     * check for bike_recovery never blocks.
     */
    private var profile: SettingsFeature? = null
    /**
     * Null until showSettings runs. While it is null, remove_bike does nothing and the stolen
     * check never matches.
     */
    private var bike: Bike? = null

    /**
     * State is stored before the sections are built, so the click checks match the items that are
     * on screen.
     */
    override fun showSettings(carriers: Boolean, access: Boolean, b: Bike, bikesCount: Int, bikeFeatures: BikeFeatures) {
        bike = b
        owner = b.isOwner
        hasAccess = access
        populateSections(b, carriers, access, bikesCount, bikeFeatures)
    }

    private fun populateSections(b: Bike, carriers: Boolean, access: Boolean, bikesCount: Int, bikeFeatures: BikeFeatures) {
        connected = carriers
        // showSettings can be called more than once. Clearing the list first keeps sections from
        // piling up on each call.
        sections.clear()

        // The loop always makes exactly two builders, one per ordering. If the feature or
        // FeatureManager is missing, both get a null section.
        val features = FeatureManager.getInstance()?.insuranceFeature
        for (section in arrayOf(features?.orderBike, features?.orderOther)) {
            // requireContext throws if the fragment is not attached when the bike data comes in.
            val builder = SettingsItemsBuilder(requireContext(), section, b, carriers, access, bikesCount, bikeFeatures)
            sections.add(builder)
        }
        // A new adapter and layout manager replace the old ones each time the sections are
        // rebuilt.
        setupRecyclerView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is created once per fragment instance. It is bound in onViewCreated and
        // detached in onDestroyView, so it can outlive a recreated view.
        presenter = SettingsPresenter()
        floatr = AnimationHelper()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSettingsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.detachView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics.logScreenView("settings.dashboard")
        (activity as DashboardActivity).onProgressChanged(false)
        checkTroubleshooting()
        binding?.viewModel = this
        binding?.header?.setCardState(this)
        // Starts false. share_options sets it to true, and showItemCount sets it back to false.
        binding?.isVisible = false
        presenter?.bindView(this)
        profile = FeatureManager.getInstance()?.insuranceFeature
    }

    // Every settings item takes a single span.
    class SettingsSpanSizeLookup : StickyHeaderGridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(section: Int, position: Int): Int {
            return 1
        }
    }

    private fun setupRecyclerView() {
        adapter = GroupedRidesAdapter(sections, this)
        val layoutManager = StickyHeaderGridLayoutManager(columns)

        binding?.settingsList?.apply {
            setHasFixedSize(true)
            setLayoutManager(layoutManager)
            setAdapter(this@BikeSettingsFragment.adapter)
        }

        // The lookup is set after the adapter is attached.
        layoutManager.setSpanSizeLookup(SettingsSpanSizeLookup())
    }

    override fun onItemClicked(buttonTag: String) {
        // Each check ends with a return from onItemClicked, so the first match wins. For example,
        // crash_detection on a bike with no connectivity that the user does not own shows only the
        // connectivity card.
        if ((buttonTag == "crash_detection" || buttonTag == "bike_recovery")  && !connected) {
            binding?.header?.apply {
                primaryLabel = getString(R.string.settings_no_connectivity_floatr_description)
                setStatusText(getString(R.string.settings_not_the_bike_owner_floatr_title))
                AnimationHelper().slideUpAndShow(requireContext(), cardView)
                // Set while the card is shown; onBack sets it to false again.
                binding?.isEditable = true
                // Because apply is inline, this return leaves onItemClicked. If binding or header
                // is null, apply does not run and the tap goes on to the checks and navigation
                // below.
                return
            }
        }

        if ((buttonTag == "bike_recovery" ||
                buttonTag == "roadside_assistance" ||
                buttonTag == "share_options" ||
                        buttonTag == "crash_detection") && !owner) {
            binding?.header?.apply {
                primaryLabel = getString(R.string.settings_not_the_bike_owner_floatr_description)
                setStatusText(getString(R.string.settings_not_the_bike_owner_floatr_title))
                AnimationHelper().slideUpAndShow(requireContext(), cardView)
                binding?.isEditable = true
                return
            }
        }

        // Only owners reach this stolen check for share_options and crash_detection, since
        // non-owners already returned above. A non-owner's remove_bike on a stolen bike passes
        // through to navigation.
        if ((buttonTag == "remove_bike" || buttonTag == "share_options" || buttonTag == "crash_detection") && bike != null && bike!!.stolen && owner) {
            binding?.header?.apply {
                primaryLabel = getString(R.string.settings_stolen_floatr_description)
                setStatusText(getString(R.string.settings_stolen_floatr_title))
                AnimationHelper().slideUpAndShow(requireContext(), cardView)
                binding?.isEditable = true
                return
            }
        }

        // Blocks bike_recovery without showing any card when the profile requires insurance and
        // the user has no access.
        if (buttonTag == "bike_recovery" && (profile?.requiresInsuranceForRecovery == true) && !hasAccess) {
            return
        }

        // A tag that matches no branch does nothing.
        when (buttonTag) {
            "troubleshooting" -> {
                val troubleshooting = TroubleshootingFragment2.newInstance()
                LevelUtil.navigateToFragment(requireActivity(), troubleshooting, "com.privalio.TroubleshootingFragment")
            }
            "faq" -> {
                activity?.let { AppHelper.showFaq(it, R.id.level_container) }
            }
            "delete_account" -> {
                val remove = AccountDeletionFragment.FACTORY.newInstance()
                LevelUtil.navigateToFragment(requireActivity(), remove, "com.privalio.component.accountremove.fragments.RemoveAccountFragment")
            }
            "privacy_policy" -> {
                val disclaimerFragment = DisclaimerFragment.companion.newInstance()
                LevelUtil.navigateToFragment(requireActivity(), disclaimerFragment, DisclaimerFragment.companion.tag)
            }
            "share_options" -> {
                // Shows the waiting state and asks the presenter to refresh; showItemCount then
                // clears it and chooses the invite screen.
                binding?.isVisible = true
                presenter?.refresh()
            }
            "logout" -> {
                logout()
            }
            "switch_bike" -> {
                val bikesFragment = BikeListFragment.FACTORY.create()
                LevelUtil.navigateToFragment(requireActivity(), bikesFragment, "bike_switch")
            }
            "roadside_assistance" -> {
                val assistance = AssistanceFragment.Companion.newInstance()
                LevelUtil.navigateToFragment(requireActivity(), assistance, AssistanceFragment.Companion.getTag())
            }
            "notification_settings" -> {
                val notifications = NotificationSettingsFragment()
                LevelUtil.navigateToFragment(requireActivity(), notifications,
                        "com.privalio.NotificationSettingsFragment")
            }
            "remove_bike" -> {
                bike?.apply {
                    // If the factory returns null for this bike id, nothing is opened.
                    BikeRemoveFragment.FACTORY.newInstance(id)?.let {
                        LevelUtil.navigateToFragment(requireActivity(), it, "bike_remove")
                    }
                }
            }
            "bike_recovery" -> {
                val bikeTheft = TheftCaseOnBoardingStartFragment.newInstance()
                LevelUtil.navigateToFragment(requireActivity(), bikeTheft,
                        TheftCaseOnBoardingStartFragment.fragmentTag)
            }
            "crash_detection" -> {
                val crashDetection = EmergencyContactFragment.Companion.newInstance()
                LevelUtil.navigateToFragment(requireActivity(), crashDetection, "com.privalio.CrashDetectionFragment")
            }
            "debug" -> {
                val debug = SessionWrapper.Companion.create()
                LevelUtil.navigateToFragment(requireActivity(), debug, "com.privalio.DebugFragment")
            }
            "manual" -> {
                val manualUrl = "https://bikes.example/manual"
                LevelUtil.navigateToFragment(requireActivity(), WebFragment.factory
                        .newInstance(manualUrl, getString(R.string.settings_item_title_manual), null),
                        "com.privalio.CustomWebViewFragment")
            }
            "find_dealer" -> {
                val dealerUrl = "https://bikes.example/dealers"
                LevelUtil.navigateToFragment(requireActivity(), WebFragment.factory
                        .newInstance(dealerUrl, getString(R.string.settings_item_title_find_dealer),
                                null), "com.privalio.CustomWebViewFragment")
            }
            "subscriptions" -> {
                // activity may be null here if the fragment has been detached.
                SubscriptionHelper.instance.showSubsWebView(activity)
            }
            "new_bike" -> {
                showBikeRegistration()
            }
        }
    }

    private fun showBikeRegistration() {
        LevelUtil.navigateToFragment(requireActivity(), BikeRegistrationFragment.Companion.newInstance(false, false), "com.privalio.component.bikeregister.activity.BikeRegistrationFragment")
    }


    fun logout() {
        // Logout is sent as an ActivityEvent to the app store with the current activity;
        // requireActivity throws if the fragment is detached.
        AppReducer.getStore().dispatch(ActivityEvent(requireActivity()))
    }

    /**
     * Example: itemCount 3 opens InviteFriendFragment, while 0 or a negative count opens
     * InviteFriendFragment2.
     */
    override fun showItemCount(itemCount: Int) {
        binding?.isVisible = false
        if (itemCount > 0) {
            LevelUtil.navigateToFragment(requireActivity(), InviteFriendFragment.newInstance(), "com.privalio.FriendListFragment")
        } else {
            LevelUtil.navigateToFragment(requireActivity(), InviteFriendFragment2.newInstance(), "com.privalio.InviteFriendFragment")
        }
    }

    /**
     * Undoes what the blocking checks in onItemClicked set up: slides the card down and clears
     * isEditable.
     */
    override fun onBack() {
        AnimationHelper().slideDownAndHide(requireContext(), binding?.header?.cardView)
        binding?.isEditable = false
    }
}
