/*
 * Each step method builds its fragment and hands it, with a fixed tag, to show. show asks hostOf
 * for a fragment manager and container and replaces the container's content through
 * AnimationHelper. hostOf walks up the parent chain looking for a BleContainerFragment and
 * otherwise falls back to the activity, first popping back to a stacked onboarding entry.
 * containerOf picks the activity's container from the activity type and the current layout. The
 * IN_ONBOARDING_KEY preference is set to true when onboarding starts and to false once the bike is
 * registered.
 */
package com.privalio.bluetooth.onboarding

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.preference.PreferenceManager
import com.privalio.activity.MainActivity
import com.privalio.bike.activation.BikePhotoFragment
import com.privalio.bike.activation.BleContainerFragment
import com.privalio.bike.activation.BluetoothErrorFragment
import com.privalio.bike.activation.BluetoothPermissionFragment
import com.privalio.bike.activation.ConnectBikeFragment
import com.privalio.bike.activation.ConnectBikeFragment2
import com.privalio.bike.activation.SearchBikeFragment
import com.privalio.bike.snappicture.BikeProfileFragment
import com.privalio.bikeregister.model.BikeSearchResult
import com.privalio.bikeregister.model.RequiredSetting
import com.privalio.util.views.AnimationHelper
import com.stella.stella.R

/**
 * Moves between the steps of the Bluetooth onboarding: permission, switching Bluetooth on,
 * connecting, searching, the search result, and the bike's picture and profile. Inside the
 * onboarding container (BleContainerFragment) each step replaces the previous one in the
 * container's ble_container and is kept on the container's back stack under its tag, so a step
 * can go back to an earlier one by that tag. A step called from over the container (the switch-on
 * step) brings the container back and goes into it; one called with no container goes to the
 * activity's container. Steps called with fromLeft slide in from the left, as when going back.
 */
object BluetoothFragmentNavigator {

    /**
     * These strings are the back-stack entry names. isOnBackStack and popBackStack match them
     * exactly, so renaming one breaks returning to steps already stacked under the old name.
     */
    const val ONBOARDING_TAG = "com.privalio.component.bikeregister.fragment.BleContainerFragment"
    const val PERMISSION_TAG = "com.privalio.component.bikeregister.fragment.BluetoothPermissionFragment"
    const val CONNECT_TAG = "com.privalio.component.bikeregister.fragment.BluetoothConnectFragment"
    const val SEARCHING_TAG = "com.privalio.component.bikeregister.fragment.BluetoothSearchingFragment"
    const val SEARCH_ERROR_TAG = "com.privalio.component.bikeregister.fragment.BluetoothSearchErrorFragment"
    const val TROUBLESHOOTING_TAG = "com.privalio.component.bikeregister.fragment.BluetoothTroubleshootingFragment"
    const val SEARCH_SUCCESS_TAG = "com.privalio.component.bikeregister.fragment.BluetoothSearchSuccessFragment"
    const val PHOTO_TAG = "com.privalio.component.bikeregister.fragment.BikePhotoFragment"
    const val PROFILE_TAG = "view_bike_profile"

    /** Read by the app's start to resume an onboarding that was left unfinished. */
    private const val IN_ONBOARDING_KEY = "in_in_ble_onboarding"

    /**
     * Opens the onboarding, starting with the permission step. From the dashboard, closing a step
     * leaves the whole flow. clearBackStack first drops every screen on the back stack, as after
     * a registration whose screens should not be returned to.
     */
    fun open(activity: FragmentActivity, fromDashboard: Boolean, clearBackStack: Boolean) {
        val fragmentManager = activity.supportFragmentManager
        val containerId = containerOf(activity)
        // The registration screen that hosts the onboarding in MainActivity stays.
        if (clearBackStack && containerId != R.id.cnt_bike_registration_container) {
            // Null with POP_BACK_STACK_INCLUSIVE removes every back-stack entry. popBackStack is
            // asynchronous: the pop is queued rather than done at once.
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        // ONBOARDING_TAG is the name hostOf later searches for on the activity's back stack, to
        // get back to this container from a step shown over it.
        AnimationHelper().replaceFragmentFromRight(fragmentManager, containerId,
                BleContainerFragment.FACTORY.newInstance(fromDashboard), ONBOARDING_TAG, true)
    }

    /**
     * Like open, and remembers that onboarding is under way until the bike is registered.
     */
    fun showBluetoothOnBoarding(activity: FragmentActivity, fromDashboard: Boolean = false, clearBackStack: Boolean = false) {
        // The flag is written before opening. apply() saves it in the background without blocking
        // the UI thread.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean(IN_ONBOARDING_KEY, true).apply()
        open(activity, fromDashboard, clearBackStack)
    }

    /**
     * Back to the permission step the onboarding started with, or a new permission step when it
     * is not on the back stack.
     */
    fun requestBluetoothPermission(fragment: Fragment) {
        // A detached fragment has no host, and nothing happens. hostOf may already have popped the
        // activity's back stack to the onboarding container before this check.
        val fragmentManager = hostOf(fragment)?.first ?: return
        if (isOnBackStack(fragmentManager, PERMISSION_TAG)) {
            // popBackStack(name, 0) pops to the most recent entry with that name and keeps it. The
            // switch-on step uses the same tag, so it may be the entry found.
            fragmentManager.popBackStack(PERMISSION_TAG, 0)
            return
        }
        show(fragment, BluetoothPermissionFragment.FACTORY.newInstance(RequiredSetting.Permission), PERMISSION_TAG, false)
    }

    /** The step that asks to switch Bluetooth on. */
    fun showBluetoothPermission(fragment: Fragment) {
        // RequiredSetting.SwitchOn selects the switch-on variant of the same fragment, stacked
        // under PERMISSION_TAG like the permission step.
        show(fragment, BluetoothPermissionFragment.FACTORY.newInstance(RequiredSetting.SwitchOn), PERMISSION_TAG, false)
    }

    fun showBluetoothConnect(fragment: Fragment, fromLeft: Boolean = false) {
        show(fragment, ConnectBikeFragment.FACTORY.newInstance(), CONNECT_TAG, fromLeft)
    }

    fun showBluetoothSearching(fragment: Fragment, fromLeft: Boolean = false) {
        show(fragment, SearchBikeFragment.companion.create(), SEARCHING_TAG, fromLeft)
    }

    fun showSearchError(fragment: Fragment, result: BikeSearchResult, fromLeft: Boolean = false) {
        show(fragment, BluetoothErrorFragment.FACTORY.newInstance(result), SEARCH_ERROR_TAG, fromLeft)
    }

    fun showTroubleshooting(fragment: Fragment, fromLeft: Boolean) {
        // Same fragment class as showSearchError, but built without a result. The separate tag
        // keeps the two apart on the back stack.
        show(fragment, BluetoothErrorFragment.companion.create(), TROUBLESHOOTING_TAG, fromLeft)
    }

    /** After the bike was found and connected: what it reports, and saving it. */
    fun showNextStep(fragment: Fragment, fromLeft: Boolean = false) {
        show(fragment, ConnectBikeFragment2.companion.create(), SEARCH_SUCCESS_TAG, fromLeft)
    }

    /**
     * The bike is saved with its Bluetooth details, which ends the onboarding; the picture of the
     * bike follows.
     */
    fun showBikeRegistered(fragment: Fragment, fromLeft: Boolean = false) {
        fragment.activity?.let {
            // Without an attached activity the flag is left as it was, and show below also finds
            // no host.
            PreferenceManager.getDefaultSharedPreferences(it).edit().putBoolean(IN_ONBOARDING_KEY, false).apply()
        }
        show(fragment, BikePhotoFragment.Companion.newInstance(), PHOTO_TAG, fromLeft)
    }

    fun showBikeProfile(fragment: Fragment, fromLeft: Boolean = false, imageUrl: String, bikeId: Int) {
        show(fragment, BikeProfileFragment.newInstance(imageUrl, bikeId), PROFILE_TAG, fromLeft)
    }

    private fun show(fragment: Fragment, step: Fragment, tag: String, fromLeft: Boolean) {
        // Null when the fragment is detached; the new step is then dropped without an error.
        val (fragmentManager, containerId) = hostOf(fragment) ?: return
        // fromLeft only chooses the animation direction. Tag, container and the final flag are the
        // same either way.
        if (fromLeft) {
            AnimationHelper().replaceFragmentFromLeft(fragmentManager, containerId, step, tag, true)
        } else {
            AnimationHelper().replaceFragmentFromRight(fragmentManager, containerId, step, tag, true)
        }
    }

    /**
     * The fragment manager and container the steps go to: the onboarding container's own when the
     * fragment sits in one, or when the onboarding container lies on the activity's back stack
     * under the fragment (the switch-on step); it is then shown again. Otherwise the activity's.
     * Null once the fragment is detached.
     */
    private fun hostOf(fragment: Fragment): Pair<FragmentManager, Int>? {
        // Every ancestor is checked, not only the direct parent, so a step nested deeper inside
        // the container still reaches it.
        var parent = fragment.parentFragment
        while (parent != null) {
            if (parent is BleContainerFragment) {
                // Steps replace each other in the container's child fragment manager, so their
                // back stack belongs to the container and is separate from the activity's.
                return Pair(parent.childFragmentManager, R.id.ble_container)
            }
            parent = parent.parentFragment
        }
        val activity = fragment.activity ?: return null
        val fragmentManager = activity.supportFragmentManager
        if (isOnBackStack(fragmentManager, ONBOARDING_TAG)) {
            // The immediate pop removes everything above the onboarding entry at once, so
            // findFragmentById below sees the container. A queued pop would still find the step
            // that is on top.
            fragmentManager.popBackStackImmediate(ONBOARDING_TAG, 0)
            val onboarding = fragmentManager.findFragmentById(containerOf(activity))
            // If the container slot holds something else after the pop, control falls through to
            // the activity's manager.
            if (onboarding is BleContainerFragment) {
                return Pair(onboarding.childFragmentManager, R.id.ble_container)
            }
        }
        // Outside the onboarding, the step replaces the content of the activity container that
        // containerOf chooses.
        return Pair(fragmentManager, containerOf(activity))
    }

    /**
     * Checks every entry from bottom to top. Kotlin's == calls equals and also handles an entry
     * whose name is null.
     */
    private fun isOnBackStack(fragmentManager: FragmentManager, name: String): Boolean =
            (0 until fragmentManager.backStackEntryCount).any { fragmentManager.getBackStackEntryAt(it).name == name }

    /**
     * In MainActivity the registration screen's container while registering, else MainActivity's
     * own container (onboarding resumed at the start); elsewhere the level container.
     */
    private fun containerOf(activity: FragmentActivity): Int =
            if (activity !is MainActivity) R.id.level_container
            else if (activity.findViewById<android.view.View>(R.id.cnt_bike_registration_container) != null) R.id.cnt_bike_registration_container
            else R.id.mainContainer
}
