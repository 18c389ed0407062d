/*
 * Runs the theft report screen as two visual stages: an intro content layout, and an overview made
 * of status cards plus an action row. onSkip moves from the intro to the overview through a
 * slide-up animation, a Lottie playback and a delayed card reveal; a second onSkip, once the cards
 * are visible, closes the screen. onBack reverses to the intro through runExitAnimation.
 * onViewCreated loads the bike and theft case from the app store into the binding, picks a police
 * help URL by network country, and asks the view model for a shareable report link. The binding
 * exists only between onCreateView and onDestroyView, so callbacks check it before touching views.
 */
package com.privalio.theftcase.ui

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import androidx.activity.result.contract.ActivityResultContracts
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.preference.PreferenceManager
import com.privalio.actions.BikeSelectAction
import com.privalio.activity.DashboardActivity
import com.privalio.activity.MainActivity
import com.privalio.activity.navigation.Navigator
import com.privalio.base.BackHandler
import com.privalio.base.BaseFragment
import com.privalio.binding.PoliceReportBinding
import com.privalio.core.AppReducer
import com.privalio.core.AppState
import com.privalio.helpers.AppHelper
import com.privalio.theft.listener.StepNavigationListener
import com.privalio.theft.report.CountryInfo
import com.privalio.theft.report.TheftStatusCards
import com.privalio.theft.viewmodel.TheftCaseLinkViewModel
import com.stella.stella.R
import java.util.Date

class TheftReportFragment : BaseFragment<Any>(), BackHandler, StepNavigationListener {

    companion object Factory {
        /**
         * The animate flag is read in onViewCreated; passing false opens the screen directly in
         * the overview stage through showFinalState.
         */
        fun newInstance(animate: Boolean = true): TheftReportFragment {
            val args = Bundle()
            args.putBoolean("animate", animate)
            val theftReportFragment = TheftReportFragment()
            theftReportFragment.arguments = args
            return theftReportFragment
        }
    }

    private val viewModel: TheftCaseLinkViewModel by viewModels()
    /**
     * Set in onCreateView and cleared in onDestroyView; delayed callbacks and listeners read it
     * through safe calls for that reason.
     */
    private var binding: PoliceReportBinding? = null

    /**
     * Stays null when the network country has no entry in CountryInfo.policeReportUrls; in that
     * case the link view that leads to onNext is hidden.
     */
    private var helpUrl: String? = null
    /**
     * Registered as a property initializer because activity result launchers must be registered
     * before the fragment is created; only RESULT_OK from the chooser shows the saved
     * confirmation.
     */
    private val shareLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            showSavedConfirmation()
        }
    }

    /**
     * The next button stays disabled while the intro slides away, so a second tap cannot start
     * another transition mid-animation.
     */
    private fun animateCardSlideUp() {
        binding ?: return

        val view = binding?.contentLayout ?: return
        binding?.nextButton?.isEnabled = false

        val animation = AnimationUtils.loadAnimation(context, R.anim.slide_up_screen)
        view.startAnimation(animation)

        // Attached to view.animation, which is the animation just started above, so onAnimationEnd
        // fires when this slide-up completes.
        view.animation?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(p0: Animation?) {
                view.visibility = View.GONE

                scheduleCardReveal()

                binding?.actionsLayout?.visibility = View.VISIBLE
                binding?.nextButton?.isEnabled = true
            }

            override fun onAnimationRepeat(p0: Animation?) {
            }

        })

    }

    /**
     * Inside MainActivity the fragment is simply popped; in any other host, the current bike is
     * dispatched again before the main screen is restarted and this activity finishes. The
     * dispatch is skipped when no bike is set.
     */
    private fun closeScreen() {
        if (activity is MainActivity) {
            activity?.supportFragmentManager?.popBackStack()
        } else {
            val bike = (AppReducer.getStore().state as AppState).bikeState.bike
            bike?.let {
                AppReducer.getStore().dispatch(BikeSelectAction(it))
            }

            activity?.let {
                Navigator.INSTANCE.restartMain(it)
                it.finish()
            }
        }
    }

    /**
     * Runs 300 ms after the intro is hidden, and the binding is checked again inside the callback
     * because the view may have been destroyed during the delay.
     */
    private fun scheduleCardReveal() {
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            binding ?: return@postDelayed

            val cards = binding?.cards ?: return@postDelayed

            if (cards.visibility != View.VISIBLE) {
                cards.visibility = View.VISIBLE
            }
            val cardsAnimation = AnimationUtils.loadAnimation(context, R.anim.slow_slide_up)
            cards.startAnimation(cardsAnimation)

            binding?.policeLinkView?.invalidate()
            binding?.nextButton?.invalidate()
        }, 300L)
    }


    /**
     * Sets the binding's loading flag for 3000 ms after a successful share.
     */
    private fun showSavedConfirmation() {
        binding?.let {

            val savedConfirmation = it
            savedConfirmation.loading = true
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                savedConfirmation.loading = false
            }, 3000L)
        }
    }

    /**
     * Visibility is restored before the slide-down starts, because animateCardSlideUp left the
     * content GONE.
     */
    private fun slideInScreen() {
        binding ?: return

        val view = binding?.contentLayout ?: return
        val animation = AnimationUtils.loadAnimation(context, R.anim.slide_down_screen)
        view.visibility = View.VISIBLE
        view.startAnimation(animation)
    }

    private fun playLottieAnimation() {
        binding ?: return
        binding?.lottieView?.playAnimation()
    }

    /**
     * The card slide-up and the Lottie animation start together; neither waits for the other.
     */
    private fun startOverviewTransition() {
        animateCardSlideUp()
        playLottieAnimation()

    }

    /**
     * The report id is used as subject, body and chooser title. The share date is stored as epoch
     * milliseconds under "share_date" and on TheftStatusCards when the chooser is launched,
     * whatever result it later returns.
     */
    private fun shareReport(reportId: String) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, reportId)
        shareIntent.putExtra(Intent.EXTRA_TEXT, reportId)
        shareLauncher.launch(Intent.createChooser(shareIntent, reportId))
        val sharedPrefs = PreferenceManager.getDefaultSharedPreferences(requireContext())
        sharedPrefs.edit().putLong("share_date", Date().time).apply()
        TheftStatusCards.obtain(null, requireContext())?.shareDate = Date()
    }


    /**
     * Puts the screen in the overview stage without animation, with the Lottie view held at frame
     * 120.
     */
    private fun showFinalState() {
        binding?.let {
            it.lottieView.setFrame(120)
            it.contentLayout.visibility = View.GONE
            it.cards.visibility = View.VISIBLE
            it.actionsLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Earlier animator listeners are removed first so that only this end listener re-enables the
     * next button. Cards and actions are hidden at once, while the intro slides back in.
     */
    private fun runExitAnimation() {
        binding?.let {
            it.nextButton.isEnabled = false
            slideInScreen()

            it.lottieView.removeAllAnimatorListeners()
            it.lottieView.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(p0: Animator) {

                }

                override fun onAnimationEnd(p0: Animator) {
                    binding?.lottieView?.removeAllAnimatorListeners()

                    it.nextButton.isEnabled = true

                }

                override fun onAnimationCancel(p0: Animator) {
                }

                override fun onAnimationStart(p0: Animator) {
                }

            })

            it.lottieView.playAnimation()

            it.cards.visibility = View.GONE

            slideInScreen()

            it.actionsLayout.visibility = View.GONE


        }
    }

    /**
     * Opens helpUrl in a Custom Tab whose toolbar uses the brand color.
     */
    override fun onNext() {
        val builder = CustomTabsIntent.Builder()
        val params = CustomTabColorSchemeParams.Builder()
            .setToolbarColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.brand
                )
            )
            .build()
        builder.setDefaultColorSchemeParams(params)
        val customTabsIntent = builder.build()
        customTabsIntent.launchUrl(requireContext(), Uri.parse(helpUrl))
    }

    /**
     * Restores the intro label on the next button before running the reverse transition.
     */
    override fun onBack() {
        binding?.nextButton?.text = getString(R.string.next_step)
        runExitAnimation()

    }

    override fun onSkip() {
        binding ?: return

        // Card visibility marks the current stage: visible means the overview is already shown, so
        // this call closes the screen; otherwise it advances to the overview.
        if (binding?.cards?.visibility == View.VISIBLE) {
            closeScreen()
        } else {
            binding?.nextButton?.text = getString(R.string.to_report_overview)
            startOverviewTransition()
        }
    }

    /**
     * Enables long-press copy of the report text and shares the report id, if the view model has
     * delivered one.
     */
    override fun onFinish() {
        binding ?: return

        binding?.reportText?.setOnLongClickListener {
            activity?.let {
                AppHelper.copyToClipboard(it, binding?.reportText?.text.toString())
            }
            true
        }
        binding?.reportId?.let {
            shareReport(it)
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PoliceReportBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.viewModel = this

        // A missing argument yields null, which does not match false, so the animated flow is the
        // default.
        val animate = arguments?.getBoolean("animate")
        if (animate == false) {
            showFinalState()
        }

        val tm = activity?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

        // networkCountryIso gives a lowercase ISO country code such as "de", which must match the
        // map's keys exactly; an empty or unknown code finds no URL.
        val countryCode: String = tm.networkCountryIso
        val countryUrl = CountryInfo.policeReportUrls[countryCode]
        if (countryUrl == null) {
            binding?.policeLinkView?.visibility = View.GONE
        } else {
            helpUrl = countryUrl
        }

        binding?.lottieView?.setOnClickListener {
            hideKeyboard()
        }

        binding?.cards?.setOnClickListener {
            hideKeyboard()
        }

        binding?.let {
            val state = AppReducer.getStore().state as AppState
            it.bike = state.bikeState.bike
            it.theftCase = state.theftCaseState.theftCase


            // Tied to viewLifecycleOwner so updates stop with the view; the delivered link becomes
            // reportId, which onFinish shares.
            viewModel.link.observe(viewLifecycleOwner) {
                binding?.reportId = it
            }

            // A link is requested only for a case that is marked linkable and has an id.
            if (it.theftCase?.linkable == true) {
                it.theftCase?.id?.let { id ->
                    viewModel.fetchLink(id)
                }
            }

        }

        // The code is submitted when the field loses focus with non-blank text, or on the Done,
        // Next or Go IME action with non-empty text. Whitespace-only text is therefore sent only
        // through the IME path.
        binding?.codeInput?.let { codeInput ->
            codeInput.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    val text = codeInput.text
                    if (!text.isNullOrBlank()) {
                        viewModel.reportToPolice(text.toString())
                    }
                }
            }
            codeInput.setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE, EditorInfo.IME_ACTION_NEXT, EditorInfo.IME_ACTION_GO -> {
                        val text = codeInput.text
                        if (!text.isNullOrEmpty()) {
                            viewModel.reportToPolice(text.toString())
                            // Returning true marks the action as handled, so the default IME
                            // behaviour for that action does not run.
                            true
                        } else {
                            false
                        }
                    }
                    else -> false
                }
            }
        }

    }


    /**
     * Clearing the binding drops references to the destroyed view hierarchy while the fragment
     * instance may live on in the back stack.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * A DashboardActivity host gets false and handles the back press itself; any other host has
     * its back stack popped and the press consumed.
     */
    override fun handleBackPressed(): Boolean {

        if (activity is DashboardActivity) {
            return false
        }

        activity?.supportFragmentManager?.popBackStack()
        return true
    }
}
