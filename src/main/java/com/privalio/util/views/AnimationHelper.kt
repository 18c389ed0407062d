/*
 * Animates fragment swaps and view show/hide and height changes. The fragment methods set custom
 * enter and exit animations on a transaction before replacing a container. The floating swap first
 * slides out the occupied container and commits the replacement from an animation listener. The
 * height helpers measure a view's natural height, shrink it to 1 px, make it visible, then grow
 * layoutParams.height on each frame. Collapse drives the height toward zero and then sets the view
 * to GONE. The class holds no fields, so no state is kept between calls.
 */
package com.privalio.util.views

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.transition.Slide
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.Transformation
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.stella.stella.R

class AnimationHelper {

    /**
     * With withBackStack true, the fragment gets no tag but the back-stack entry is named tag.
     * With false, the fragment is tagged and nothing goes on the back stack. The pop animations
     * replay the motion in reverse.
     */
    fun replaceFragmentFromRight(fragmentManager: FragmentManager, viewId: Int, fragment: Fragment, tag: String, withBackStack: Boolean = false) {
        fragmentManager.beginTransaction().setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right)
                .apply {
                    if (withBackStack) replace(viewId, fragment).addToBackStack(tag)
                    else replace(viewId, fragment, tag)
                }
                .commit()
    }

    fun replaceFragmentFromLeft(fragmentManager: FragmentManager, viewId: Int, fragment: Fragment, tag: String, withBackStack: Boolean) {
        // Only enter and exit animations are given, so popping this transaction uses no custom pop
        // animation.
        fragmentManager.beginTransaction().setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right)
                .apply {
                    if (withBackStack) replace(viewId, fragment).addToBackStack(tag)
                    else replace(viewId, fragment, tag)
                }
                .commit()
    }

    fun replaceFragmentWithSlide(fragmentManager: FragmentManager, viewId: Int, fragment: Fragment, tag: String) {
        fragment.enterTransition= Slide()
        // Zero for exit and pop-enter means no animation for those.
        fragmentManager.beginTransaction().setCustomAnimations(
                R.anim.slide_up, 0, 0, R.anim.slide_down)
                .replace(viewId, fragment)
                .addToBackStack(tag)
                .commit()
    }

    fun expandToParentWidth(v: View?) {
        if (v != null) {
            // The view must have a View parent, otherwise this cast throws.
            val parent = v.parent as View
            // The width is forced to the parent's exact width and the height is left unspecified,
            // so measuredHeight is the content's natural height at that width.
            v.measure(View.MeasureSpec.makeMeasureSpec(
                    parent.width,
                    View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED))
            val targetHeight = v.measuredHeight

            // The ExpandAnimation frames then grow the view from this near-zero height.
            v.layoutParams.height = 1
            v.visibility = View.VISIBLE

            val a = ExpandAnimation(v, targetHeight)
            a.duration = 500
            v.startAnimation(a)
        }
    }

    fun collapseAnimated(v: View?) {
        if (v != null) {
            // This uses the last measured height, so the view should already have been laid out;
            // at 0 there is nothing to shrink.
            val initialHeight = v.measuredHeight
            val a = CollapseAnimation(v, initialHeight)
            a.duration = 500
            v.startAnimation(a)
        }
    }

    fun slideDownAndHide(context: Context, v: View?) {
        val anim = AnimationUtils.loadAnimation(context, R.anim.slide_down)
        v?.startAnimation(anim)
        // v.animation is the animation just started, so the view is set to GONE when the slide
        // finishes.
        v?.animation?.setAnimationListener(HideEndListener(v))
    }

    fun slideUpAndShow(context: Context, v: View?) {
        if (v?.visibility != View.VISIBLE) v?.visibility = View.VISIBLE
        val anim = AnimationUtils.loadAnimation(context, R.anim.slide_up_bounce_card)
        v?.startAnimation(anim)
    }
    fun slideUpAndShowPager(context: Context, v: ViewPager?) {
        if (v?.visibility != View.VISIBLE) v?.visibility = View.VISIBLE
        val anim = AnimationUtils.loadAnimation(context, R.anim.slide_up_bounce_card)
        v?.startAnimation(anim)
    }

    fun replaceFloatingFragment(activity: FragmentActivity, containerId: Int, newFragment: Fragment, fragmentTag: String) {
        // Occupancy is checked on floatrContainer, not on containerId. When occupied, the
        // container slides down and FragmentSwapListener commits the new fragment afterwards.
        // Otherwise the fragment is committed straight away with the bounce-in.
        if (activity.supportFragmentManager.findFragmentById(R.id.floatrContainer) != null) {
            val anim = AnimationUtils.loadAnimation(activity, R.anim.slide_down)
            // This throws if the activity has no view with containerId.
            val containerView: View = activity.findViewById(containerId)!!
            anim.setAnimationListener(FragmentSwapListener(activity, containerId, newFragment, fragmentTag))
            containerView.startAnimation(anim)
        } else {
            activity.supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_up_bounce_card, R.anim.slide_down, R.anim.slide_up_bounce_card, R.anim.slide_down).replace(containerId, newFragment).addToBackStack(fragmentTag).commit()
        }
    }

    fun expand(v: View, duration: Long = 300) {
        // Unlike expandToParentWidth, a missing or non-View parent falls back to an unspecified
        // width instead of throwing.
        val parent = v.parent as? View
        val widthSpec = if (parent != null)
            View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        else
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        v.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val targetHeight = v.measuredHeight
        v.layoutParams.height = 1
        v.visibility = View.VISIBLE
        // For example, with targetHeight 240 the animator yields values from 1 up to 240.
        // ExpandEndListener then swaps in WRAP_CONTENT so later content changes can resize the
        // view.
        ValueAnimator.ofInt(1, targetHeight).apply {
            addUpdateListener { p0 -> setHeightOnExpand(v, p0) }
            addListener(ExpandEndListener(v))
            this.duration = duration
            start()
        }
    }
    fun collapse(v: View, duration: Long = 300) {
        val initialHeight = v.measuredHeight
        // This runs from the current measured height down to 0, after which CollapseEndListener
        // hides the view.
        ValueAnimator.ofInt(initialHeight, 0).apply {
            addUpdateListener { p0 -> setHeightOnCollapse(v, p0) }
            addListener(CollapseEndListener(v))
            this.duration = duration
            start()
        }
    }

    private fun setHeightOnExpand(view: View, animation: ValueAnimator) {
        val v = view.layoutParams
        v.height = animation.animatedValue as Int
        view.requestLayout()
    }
    private fun setHeightOnCollapse(view: View, animation: ValueAnimator) {
        val v = view.layoutParams
        v.height = animation.animatedValue as Int
        view.requestLayout()
    }

    private class ExpandEndListener(private val view: View) : Animator.AnimatorListener {
        override fun onAnimationStart(p0: Animator) {

        }

        override fun onAnimationEnd(p0: Animator) {
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT.
            view.layoutParams.height = -2
        }

        override fun onAnimationCancel(p0: Animator) {

        }

        override fun onAnimationRepeat(p0: Animator) {

        }
    }
    private class CollapseEndListener(private val view: View) : Animator.AnimatorListener {
        override fun onAnimationStart(p0: Animator) {

        }

        override fun onAnimationEnd(p0: Animator) {
            // An Animator also calls onAnimationEnd after a cancel, so a cancelled collapse still
            // ends GONE.
            view.visibility = View.GONE
        }

        override fun onAnimationCancel(p0: Animator) {

        }

        override fun onAnimationRepeat(p0: Animator) {

        }
    }

    private class CollapseAnimation(private val view: View, private val height: Int) : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            // For example, with height 200 at interpolatedTime 0.25 the height becomes 200 - 50 =
            // 150. On the final frame the view is hidden and its height is left at the last value.
            if (interpolatedTime == 1f) {
                view.visibility = View.GONE

            } else {
                view.layoutParams.height = height - (height * interpolatedTime).toInt()
                view.requestLayout()
            }
        }

        /**
         * Returning true tells the framework this animation changes the view's bounds.
         */
        override fun willChangeBounds(): Boolean = true

    }

    private class ExpandAnimation(private val view: View, private val height: Int) : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            // The height scales linearly with time, e.g. 300 at 0.5 gives 150. On the last frame
            // the height returns to WRAP_CONTENT.
            view.layoutParams.height = if (interpolatedTime == 1f)
                ViewGroup.LayoutParams.WRAP_CONTENT
            else
                (height * interpolatedTime).toInt()
            view.requestLayout()
        }

        override fun willChangeBounds(): Boolean = true

    }

    private class HideEndListener(private val view: View) : Animation.AnimationListener {
        override fun onAnimationStart(p0: Animation?) {

        }

        override fun onAnimationEnd(p0: Animation?) {
            view.visibility = View.GONE
        }

        override fun onAnimationRepeat(p0: Animation?) {

        }
    }
    private class FragmentSwapListener(private val activity: FragmentActivity, private val containerId: Int, private val fragment: Fragment, private val tag: String) : Animation.AnimationListener {
        override fun onAnimationStart(p0: Animation?) {

        }

        /**
         * The commit waits until the old fragment's container has slid out. The new fragment then
         * enters with slide_up_bounce_card.
         */
        override fun onAnimationEnd(p0: Animation?) {
            activity.supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_up_bounce_card, R.anim.slide_down, R.anim.slide_up_bounce_card, R.anim.slide_down).replace(containerId, fragment).addToBackStack(tag).commit()
        }

        override fun onAnimationRepeat(p0: Animation?) {

        }
    }
}
