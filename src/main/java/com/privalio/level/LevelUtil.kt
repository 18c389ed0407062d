package com.privalio.level

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.privalio.activity.DashboardActivity
import com.privalio.helpers.ThrottledAction
import com.privalio.helpers.setTopMargin
import com.stella.stella.R

/**
 * Manages level-based navigation throughout the app.
 * 
 * Handles:
 * - Setting up level layouts with proper styling and animations
 * - Navigating between levels using FragmentTransactions
 *
 * Conditions:
 * - Levels 1 & 2 slide up, level 3 and above enter from the right
 * - Level 2 gets a dimmed backdrop and rounded top corners, other levels a white background
 * - close button only shows on second level or above, a back arrow from level 4 on.
 */
class LevelUtil {
    companion object {
        /* -------------------------------------------------------------------- */
        /* public API                                                           */
        /* -------------------------------------------------------------------- */

        /**
         * Returns the current level number based on back stack count.
         *
         * Level mapping:
         * - Level 1: No fragments on back stack
         * - Level 2: One fragment on back stack
         * - Level 3: Two fragments on back stack
         * - Level N: (N-1) fragments on back stack
         */
        fun getBackStackLevel(activity: FragmentActivity): Int {
            // The level is one more than the back stack entry count, so two entries on the stack
            // give level 3.
            return activity.supportFragmentManager.backStackEntryCount + 1
        }

        /**
         * Shows a new fragment in the given container, with an animation based on its level.
         * 
         * @param level Optional level number (if not specified, determined from back stack)
         * @param containerViewId The ID of the container to load the fragment into (default: R.id.level_container).
         */
        fun navigateToFragment(currentActivity: FragmentActivity, destinationFragment: Fragment, tag: String, level: Int? = null, containerViewId: Int = R.id.level_container) {
            // An explicit level wins. Otherwise it is read from the back stack before the
            // transaction, so a first push from an empty stack gets level 1.
            val uiLevel = level ?: getBackStackLevel(currentActivity)
            ThrottledAction().runThrottled {
                replaceFragment(currentActivity.supportFragmentManager, containerViewId, destinationFragment, tag, uiLevel)

                // Only a DashboardActivity has its refresh timer updated; other activities just
                // get the transaction.
                if (currentActivity is DashboardActivity) {
                    currentActivity.updateRefreshTimer()
                }
            }
        }

        /**
         * Apply layout and styling required for a given level. The root view of the fragment requires the following:
         * - It must be a ConstraintLayout.
         * - It must have one child, a ViewGroup with the id @id/main
         * See level_template.xml for an example of this.
         *
         * @param activity The current Activity, required to manage back/pop.
         * @param rootView The outermost view of a fragment
         * @param titleViewId The Id of the title of the fragment
         * @param level Optional level override (will default to level 1 if no activity and level are provided)
         * @param offsetLevel Optional boolean to offset the level used for the layout constraints by 1.
         * @param onBackPressed Optional callback for the back/close action. Defaults to popping the activity's back stack.
         */
        fun setLevel(rootView: View, activity: FragmentActivity? = null, titleViewId: Int? = null, level: Int? = null, offsetLevel: Boolean = false, onBackPressed: (() -> Unit)? = null) {
            // Precedence is the explicit level, then the activity's back stack, then 1 when
            // neither is given.
            val levelNumber = level ?: activity?.let { getBackStackLevel(it) } ?: 1

            //Check whether root view has 1 and only 1 direct child, and that the child has the id @id/main
            validateLevelLayout(rootView)
            //this prevents clicks from passing through the view.
            rootView.isClickable = true

            // The background always uses the unshifted level. With offsetLevel set, level 1 keeps
            // a white background but gets level 2 constraints, which add the dimmed backdrop and
            // the top margin.
            applyLevelBackground(rootView, levelNumber)
            if (offsetLevel) {
                applyLevelConstraints(rootView, levelNumber + 1)
            } else {
                applyLevelConstraints(rootView, levelNumber)
            }
            // The back stack is popped only when no callback is given. With neither a callback nor
            // an activity, the button does nothing.
            addBackButton(rootView, levelNumber, titleViewId, onBackPressed = {
                onBackPressed?.invoke() ?: activity?.supportFragmentManager?.popBackStack()
            })

            //Immediately updates the timer once a new screen is navigated to
            if (activity is DashboardActivity) activity.updateRefreshTimer()
        }

        /* -------------------------------------------------------------------- */
        /* private helpers                                                      */
        /* -------------------------------------------------------------------- */

        /**
         * Throws appropriate exception if required view structure is not as expected.
         */
        private fun validateLevelLayout(rootView: View) {
            // These checks run in this order so that the child checks only run on a
            // ConstraintLayout. The helpers cast rootView and constrain R.id.main on the strength
            // of these checks.
            if (rootView !is ConstraintLayout) throw Exception("LevelUtil: The rootView should be a ConstraintLayout to set a level style. See level_template.xml for an example")
            if (rootView.childCount != 1) throw Exception("LevelUtil: The rootView should only have one child to set a level style. Any content should be placed in this childView. See level_template.xml for an example")
            if (rootView.getChildAt(0) !is ViewGroup) throw Exception("LevelUtil: The rootView's child should be a ViewGroup to set a level style. Any content can be placed in this ViewGroup. See level_template.xml for an example")
            if (rootView.getChildAt(0).id != R.id.main) throw Exception("LevelUtil: The rootView's child should have \"@id/main\" as its ID. See level_template.xml for an example")
        }

        /**
         * Puts the fragment in the specified container, applying animations
         * based on the level transition. Note: level indices go 1..n, back stack levels are 1..n-1
         */
        private fun replaceFragment(fragmentManager: FragmentManager?, containerViewId: Int, fragment: Fragment, tag: String, level: Int) {

            //an existing fragment with the same tag is dealt with in its own transaction first
            fragmentManager?.findFragmentByTag(tag)?.let { fragmentManager.beginTransaction().remove(it).commitNow() }

            // The tag also names the back stack entry. The level only selects the animation pair.
            fragmentManager?.beginTransaction()?.let {
                withLevelAnimation(it, level)
                    .add(containerViewId, fragment, tag)
                    .addToBackStack(tag)
                    .commitAllowingStateLoss()
            }
        }

        /**
         * Adds the close button, or a back arrow from level 4 on. Dependent on level, top-end or top-start
         */
        private fun addBackButton(rootView: View, level: Int, titleId: Int?, onBackPressed: () -> Unit) {
            // Level 1, and any value below it, gets no button.
            if (level <= 1) return

            // These casts hold because setLevel validates the root as a ConstraintLayout first.
            val viewGroup = rootView as ViewGroup
            val newImageView = AppCompatImageView(viewGroup.context)
                .apply {
                    id = R.id.back_button
                    layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    val padding = context.resources.getDimensionPixelSize(R.dimen.closeButtonPadding)
                    setPadding(padding, padding, padding, padding)
                    // Levels 2 and 3 show a close icon; level 4 and above show a back arrow.
                    setImageResource(
                        if (level >= 4) R.drawable.ic_back_round
                        else R.drawable.ic_close
                    )
                    setOnClickListener { v -> onBackButtonClicked(onBackPressed, v) }
                }

            viewGroup.addView(newImageView)
            val constraintSet = ConstraintSet()
            val layout = rootView as ConstraintLayout
            constraintSet.clone(layout)

            // The back arrow sits at the start edge and the close icon at the end edge. Both use
            // the same top and side margins, measured from main.
            val edge = if (level >= 4) ConstraintSet.START else ConstraintSet.END
            constraintSet.connect(
                R.id.back_button, ConstraintSet.TOP,
                R.id.main, ConstraintSet.TOP,
                layout.context.resources.getDimensionPixelSize(R.dimen.topMarginClose)
            )
            constraintSet.connect(
                R.id.back_button, edge,
                R.id.main, edge,
                layout.context.resources.getDimensionPixelSize(R.dimen.endMarginClose)
            )
            constraintSet.applyTo(layout)

            // The title is pushed down to clear the button only when an id is given and a matching
            // view is found.
            titleId?.let { rootView.findViewById<View>(it) }?.let { title ->
                setTopMargin(title, title.context.resources.getDimension(R.dimen.titleTopMargin))
            }
        }

        /**
         * Invokes the back/close callback.
         */
        private fun onBackButtonClicked(onBackPressed: () -> Unit, @Suppress("UnusedParameter") view: View) {
            onBackPressed()
        }

        /**
         * Apply primary white background plus optional rounded corners for level 2.
         */
        private fun applyLevelBackground(activityRootView: View, level: Int) {
            // A missing main view skips the background instead of failing.
            val mainView = activityRootView.findViewById<View>(R.id.main) ?: return
            // Only exactly level 2 gets the rounded top shape. Every other level, shifted or not,
            // gets plain white.
            mainView.background = if (level == 2) ContextCompat.getDrawable(activityRootView.context, R.drawable.shape_top_rounded_corners_bg) else ColorDrawable(ContextCompat.getColor(activityRootView.context, R.color.white))
        }

        /**
         * Attaches the appropriate in/out animations based on level depth / interaction.
         * Note: level indices go 1..n, back stack levels are 1..n-1
         */
        private fun withLevelAnimation(transaction: FragmentTransaction, level: Int): FragmentTransaction {
            return when {
                // The arguments are enter, exit, popEnter and popExit. The outgoing and returning
                // fragments get no animation; only the new fragment animates in, and back out on
                // pop.
                level == 1 || level == 2 -> transaction.setCustomAnimations(R.anim.slide_up,0,0, R.anim.slide_down)
                // Levels below 1 fall through to no custom animation.
                level >= 3 -> transaction.setCustomAnimations(R.anim.enter_from_right,0,0,  R.anim.exit_to_right)
                else -> transaction
            }
        }
        
        /**
         * Apply per-level paddings and constraint adjustments.
         * Note: level indices go 1..n, back stack levels are 1..n-1
         */
        private fun applyLevelConstraints(activityRootView: View, level: Int) {
            val newConstraintSet = ConstraintSet()

            //Level 2, the actual level number of the overlay view
            if (level == 2) {
                // A generated id keeps the backdrop from clashing with any id in the fragment's
                // layout.
                val newFrameLayoutId = View.generateViewId()
                val container = activityRootView as ViewGroup
                val newFrameLayout = FrameLayout(container.context).apply {
                    id = newFrameLayoutId
                    layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    this.background = ColorDrawable(ContextCompat.getColor(container.context, R.color.fullScreenDialogBgColor))
                    // The backdrop starts fully transparent so it appears only after the slide-up
                    // has run.
                    alpha = 0f
                }
                // Index 0 places the backdrop first, so it is drawn behind main.
                container.addView(newFrameLayout, 0)

                //Now, the view is immediately 0 alpha, we then transition to full alpha after a delay
                activityRootView.findViewById<FrameLayout>(newFrameLayoutId)!!
                    .animate()
                    .alpha(1f)
                    .setStartDelay(350)
                    .setDuration(100)
                    .start()

                val layout = activityRootView as ConstraintLayout
                newConstraintSet.clone(layout)
                //Stretches the dimmed backdrop from the top to the bottom of the parent
                newConstraintSet.connect(
                    newFrameLayoutId,
                    ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP
                )
                // The backdrop is pinned to the parent's top and bottom so it covers the whole
                // screen height.
                newConstraintSet.connect(
                    newFrameLayoutId,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM
                )

                //Main view offset from the top
                newConstraintSet.connect(
                    R.id.main,
                    ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP,
                    layout.context.resources.getDimensionPixelSize(R.dimen.secondLevelScreenTopMargin)
                )
                // Main stays anchored to the bottom, while its top is offset by
                // secondLevelScreenTopMargin.
                newConstraintSet.connect(
                    R.id.main,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM
                )
                newConstraintSet.applyTo(layout)
            } else {
                // Levels other than 2 add no backdrop and no top margin.
                val layout = activityRootView as ConstraintLayout
                newConstraintSet.clone(layout)
                ConstraintSet()
                    .connect(
                        R.id.main,
                        ConstraintSet.TOP,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.TOP
                    )
                ConstraintSet()
                    .connect(
                        R.id.main,
                        ConstraintSet.BOTTOM,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.BOTTOM
                    )
                newConstraintSet.applyTo(layout)
            }
        }
    }
}
