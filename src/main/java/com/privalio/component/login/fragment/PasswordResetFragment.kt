/*
 * Runs the screen where a user enters an email to request a password reset. The email can be
 * prefilled from the fragment arguments. Pressing Done, or the navigation callback once
 * connectivity is confirmed, runs submitEmail. That method validates the field, may show a loader
 * and hands the text to the view model. The view model's success LiveData swaps in
 * PasswordRecoveryFragment, and its error LiveData dismisses the loader and may show a dialog.
 * Touching or focusing the input hides the error banner. The two layout methods switch the content
 * frame between a bottom-anchored compact form and a full-height form.
 */
package com.privalio.component.login.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.viewModels
import com.privalio.base.BaseFragment
import com.privalio.component.login.listener.NavigationCallbacks
import com.privalio.component.login.viewmodel.EmailLoginViewModel
import com.privalio.ctkit.sdk.errorhandling.CTErrorProtocol
import com.privalio.model.errors.ErrorMapper
import com.privalio.binding.ResetPasswordBinding
import com.privalio.helpers.AppHelper
import com.privalio.analytics.Analytics
import com.privalio.bluetooth.ConnectivityCheckTask
import com.privalio.validation.TextValidator
import com.privalio.validation.ValidationRulesBuilder
import com.privalio.util.views.AnimationHelper
import com.privalio.util.views.LoadingDialogFragment
import com.privalio.util.views.RoundedOutlineProvider
import com.stella.stella.R
import retrofit2.HttpException

/**
 * The fragment is its own editor, focus, click and touch listener, so each callback checks which
 * view or action fired it.
 */
class PasswordResetFragment : BaseFragment<Any>(), NavigationCallbacks,
    TextView.OnEditorActionListener, View.OnFocusChangeListener, View.OnClickListener,
    View.OnTouchListener {

    companion object {
        /**
         * The email is stored under the "email" key, which onCreateView reads back; a null email
         * leaves the input empty.
         */
        fun newInstance(email: String?): PasswordResetFragment {
            val bundle = Bundle()
            bundle.putString("email", email)
            val fragment = PasswordResetFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The viewModels() delegate scopes the view model to this fragment, so its LiveData outlives
     * view recreation but not the fragment.
     */
    private val viewModel: EmailLoginViewModel by viewModels()

    /**
     * The binding is accessed only through safe calls.
     */
    private var binding: ResetPasswordBinding? = null

    private var validator: TextValidator? = null
    private var outlineProvider: RoundedOutlineProvider? = null

    /**
     * Holds the loader shown by submitEmail so that the success and error paths can dismiss it; it
     * stays unset when submitEmail skips showing one.
     */
    private var loadingDialog: LoadingDialogFragment? = null
    /**
     * Replaced with new params on every call to applyCompactLayout or applyFullLayout.
     */
    private var layoutParams: LinearLayoutCompat.LayoutParams? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ResetPasswordBinding.inflate(inflater, container, false)

        binding?.setNavigationCallbacks(this)

        setSubtitleResId(R.string.ga_user_reset)
        val email = arguments?.getString("email")
        checkTroubleshooting()
        email?.let {
            binding?.emailInput?.setText(it)
        }
        return binding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here so it already exists when onViewCreated assigns it to the email input.
        outlineProvider = RoundedOutlineProvider(requireContext())
    }

    override fun onDestroy() {
        super.onDestroy()
        AppHelper.clearHandlerCallbacks()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics.logScreenView("passwordRecovery.auth")

        binding?.let {
            it.emailInput.setOnEditorActionListener(this)
            it.emailInput.onFocusChangeListener = this
            it.emailInput.setOnTouchListener(this)
            it.emailInput.outlineProvider = outlineProvider
            // Clips the input's drawing to the outline supplied by the rounded provider.
            it.emailInput.clipToOutline = true
            it.toolbar.backFrame.setOnClickListener(this)
        }
        observeErrors()
        observeLoading()
    }

    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        when {
            // Only the Done action submits and consumes the event; any other action returns false
            // so default IME handling continues.
            actionId == EditorInfo.IME_ACTION_DONE -> submitEmail()
            else -> return false
        }
        return true
    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        // Uses an identity check so that only the email input gaining focus clears the error, not
        // losing it.
        if (v === binding?.emailInput && hasFocus) {
            binding?.errorVisible = false
        }
    }

    override fun onClick(v: View) {
        if (v.id == R.id.backFrame) {
            hideKeyboard()
            requireActivity().supportFragmentManager.popBackStack()
        }
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        binding?.errorVisible = false
        // Returning false leaves the touch unconsumed, so the input still gets focus and cursor
        // handling.
        return false
    }

    private fun observeErrors() {
        // Observers bound to viewLifecycleOwner are removed when the view is destroyed and
        // reattached on a new view.
        viewModel.errorData.observe(viewLifecycleOwner, this::onErrorChanged)
    }

    private fun onErrorChanged(t: Throwable?) {
        t?.let {
            showError(it)
        }
    }

    private fun observeLoading() {
        viewModel.successData.observe(viewLifecycleOwner, this::onLoadingChanged)
    }

    private fun onLoadingChanged(successData: Boolean?) {
        // Null or false values are ignored; only an explicit true counts as success.
        if (successData == true) {
            onPasswordResetSent()
        }
    }

    fun onPasswordResetSent() {
        requireActivity().runOnUiThread { showEmailSentScreen() }
    }

    private fun showEmailSentScreen() {
        // Clears the input before the acknowledgement screen replaces this one.
        binding?.emailInput?.setText("")
        AppHelper.dismissLoader(loadingDialog)
        AnimationHelper().replaceFragmentFromRight(
                requireActivity().supportFragmentManager,
                R.id.cnt_login_container,
                PasswordRecoveryFragment.Companion.create(),
                "email_sent_acknowledgement",
                false)
    }

    /**
     * The compact form uses wrap-content height and dimension-resource margins, and the root
     * gravity pins it to the bottom. getDimension returns pixels as a float that toInt truncates,
     * for example 24.75 becomes 24.
     */
    fun applyCompactLayout() {
        layoutParams = LinearLayoutCompat.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams?.setMargins(
                0,
                requireActivity().resources.getDimension(R.dimen.topMarginResetPassNext).toInt(),
                0,
                requireActivity().resources.getDimension(R.dimen.bottomMarginBorderlessBold).toInt())

        binding?.contentFrame?.layoutParams = layoutParams
        binding?.rootLayout?.gravity = Gravity.BOTTOM
    }

    /**
     * The full form fills the parent with zero margins, scrolls back to the top and aligns content
     * to the top.
     */
    fun applyFullLayout() {
        layoutParams = LinearLayoutCompat.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        layoutParams?.setMargins(0, 0, 0, 0)

        binding?.let {
            it.contentFrame.layoutParams = layoutParams
            it.scrollView.smoothScrollTo(0, 0)
            it.rootLayout.gravity = Gravity.TOP
        }
    }

    override fun onNavigateBack() {
        // A null result is treated like false, so the no-internet message shows.
        ConnectivityCheckTask(object : ConnectivityCheckTask.ResultListener {
            override fun onResult(result: Boolean?) {
                if (result == true)
                    submitEmail()
                else
                    activity?.let { it ->
                        with(AppHelper) { it.showNoInternet() }
                    }
            }
        })
    }

    private fun submitEmail() {
        hideKeyboard()

        // A new validator with trim and email rules is built on every submit.
        validator = TextValidator(binding?.emailInput)
                .applySettings(ValidationRulesBuilder().addTrimRule().addEmailRule())

        validator?.let { textValidator ->
            binding?.let {
                if (textValidator.revalidate()) {
                    it.errorVisible = false
                    // The loader is only shown while the parent fragment is still attached
                    val parent = parentFragment
                    // Without an attached, non-removing parent, no loader is shown, but the
                    // request is still sent.
                    if (parent != null && !parent.isRemoving) {
                        loadingDialog = AppHelper.showLoader(requireActivity().supportFragmentManager, getString(R.string.loader_reset))
                    }
                    viewModel.login(it.emailInput.text.toString())
                } else {
                    // On invalid input, the banner text is set, the banner is shown and its holder
                    // is animated; no request is made.
                    it.cntErrorView.setErrorText(getString(R.string.validation_invalid_email))
                    it.errorVisible = true

                    AppHelper.animateErrorHolder(requireContext(), it.cntErrorView.mainErrorLinear, it.errorHolderFrame)
                }
            }
        }
    }

    private fun showError(error: Throwable) {
        AppHelper.dismissLoader(loadingDialog)
        // Every error is mapped, but only HTTP errors lead to a dialog.
        val apiError = ErrorMapper.mapError(error) as CTErrorProtocol

        if (error is HttpException) {
            // The empty string is passed as the third argument of translate.
            val message = ErrorMapper.translate(requireContext(), apiError, "")
            BaseFragment.buildDialog(context, getString(R.string.server_error_message), message).setPositiveButton(android.R.string.ok) { dialog: DialogInterface, _: Int ->
                dismissDialog(dialog, 0)
            }.show()
        }
        // Re-enables the submit button after any error, whether or not a dialog was shown.
        binding?.submitButton?.isEnabled = true
    }

    /**
     * The unused which parameter matches the dialog click listener signature.
     */
    private fun dismissDialog(dialog: DialogInterface, @Suppress("UNUSED_PARAMETER") which: Int) {
        dialog.dismiss()
    }
}
