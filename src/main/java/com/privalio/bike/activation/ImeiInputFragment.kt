/*
 * Handles manual IMEI entry during bike registration. Name, partial IMEI and bike type name arrive
 * as fragment arguments and are shown in the binding. The submit button is enabled only while the
 * typed IMEI is complete. onLoad hands a complete IMEI to BikeImeiPresenter. The presenter answers
 * through the BikeTypeView and LoadView callbacks: showBike opens bike customisation, and every
 * failure path replaces this screen with ImeiErrorFragment in the parent's registration container.
 */
package com.privalio.bike.activation

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.privalio.analytics.Analytics
import com.privalio.base.BaseFragment
import com.privalio.bike.activation2.BikeImeiPresenter
import com.privalio.bike.register.view.BikeTypeView
import com.privalio.bike.register.view.LoadView
import com.privalio.binding.RegisterBikeImeiBinding
import com.privalio.bikeregister.fragment.BikeRegistrationFragment
import com.privalio.component.bikecustomise.activity.BikeCustomiseActivity
import com.privalio.ctkit.sdk.data.Bike
import com.privalio.ctkit.sdk.data.BikeType
import com.privalio.helpers.AppHelper
import com.privalio.model.errors.ApiError
import com.privalio.util.views.AnimationHelper
import com.privalio.util.views.LoadingDialogFragment
import com.stella.stella.R

/**
 * Manual IMEI entry, for bikes whose IMEI cannot be scanned. The field starts with the known part
 * of the IMEI; the full 15 digits are sent for activation together with the frame number and the
 * bike type's name.
 */
class ImeiInputFragment : BaseFragment<Any>(), BikeTypeView, LoadView {

    companion object {
        const val fragmentClassName = "com.privalio.component.bikeregister.fragment.ImeiInputFragment"
        private const val nameKey = "name"
        private const val partialImeiKey = "partial_imei"
        private const val bikeTypeNameKey = "bike_type_name"
        /**
         * Used by isComplete: a full IMEI has exactly this many digits.
         */
        private const val IMEI_LENGTH = 15

        /**
         * False after an IMEI was rejected, until the input screen has shown that once.
         */
        private var imeiValid = true

        /**
         * The flag lives in the companion object, so it is shared by every instance. Setting it to
         * false makes the next input screen that is created show the error animation.
         */
        fun setImeiValid(valid: Boolean) {
            imeiValid = valid
        }

        /**
         * The values are kept in the arguments Bundle, so they are still there when the system
         * recreates the fragment.
         */
        fun newInstance(name: String, partialImei: String, bikeTypeName: String) = ImeiInputFragment()
                .apply {
                    arguments = Bundle().apply {
                        putString(nameKey, name)
                        putString(partialImeiKey, partialImei)
                        putString(bikeTypeNameKey, bikeTypeName)
                    }
                }
    }

    private var name: String? = null
    private var partialImei: String? = null
    private var bikeTypeName: String? = null
    private var bikeType: BikeType? = null
    private var presenter: BikeImeiPresenter? = null
    private var binding: RegisterBikeImeiBinding? = null
    private var loadingDialog: LoadingDialogFragment? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // If the arguments are missing, the fields stay null. isComplete then treats the known
        // prefix as empty.
        arguments?.also {
            name = it.getString(nameKey)
            partialImei = it.getString(partialImeiKey)
            bikeTypeName = it.getString(bikeTypeNameKey)
        }
        binding = RegisterBikeImeiBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics.logScreenView("bikeCreate.imeiFlowManualInput")
        presenter = BikeImeiPresenter()
        presenter?.attach(this)
        binding?.apply {
            setImeiModel(this@ImeiInputFragment)
            serialField.setText(name)
            modelField.setText(bikeTypeName)
            imeiField.setText(partialImei)
            imeiField.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                // The text is trimmed first, so a trailing space does not stop a 15-digit entry
                // from enabling the button.
                override fun afterTextChanged(s: Editable?) {
                    setSubmitEnabled(isComplete(s?.toString()?.trim()))
                }
            })
            // Sets the starting state from the prefilled part. The button starts disabled unless
            // that part is already 15 digits.
            setSubmitEnabled(isComplete(partialImei))
            errorAnimation.visibility = if (imeiValid) View.GONE else View.VISIBLE
        }
        // The flag is reset after it has been read, so a rejection shows the error animation on
        // one screen only.
        imeiValid = true
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.detachView()
    }

    /** 15 digits that begin with the known part. */
    private fun isComplete(imei: String?): Boolean =
            imei != null && imei.length == IMEI_LENGTH && imei.all { it.isDigit() } && imei.startsWith(partialImei.orEmpty())

    /**
     * The next button: a complete IMEI is sent for activation, anything else shows the IMEI error.
     */
    override fun onLoad() {
        hideKeyboard()
        val imei = binding?.imeiField?.text?.toString()?.trim()
        // A null IMEI means the binding is gone. The error screen is still shown, with a null
        // IMEI.
        if (imei == null || !isComplete(imei)) {
            showErrorFragment(imei, R.string.error_imei)
            return
        }
        // Without a parent fragment no loader is shown, and loadingDialog stays null for the later
        // dismiss calls.
        loadingDialog = parentFragment?.childFragmentManager?.let {
            AppHelper.showLoader(it, getString(R.string.loader_checking_imei_number))
        }
        // bikeTypeName may be null here; the frame number falls back to an empty string.
        presenter?.activate(imei, name.orEmpty(), bikeTypeName)
    }

    private fun showErrorFragment(imei: String?, messageId: Int) {
        // The loader is dismissed first, so a spinner opened by onLoad does not stay over the
        // error screen.
        AppHelper.dismissLoader(loadingDialog)
        val fragment = ImeiErrorFragment.Companion.newInstance(imei, messageId)
        parentFragment?.childFragmentManager?.also {
            AnimationHelper().replaceFragmentFromRight(it, R.id.cnt_bike_registration_container, fragment,
                    ImeiErrorFragment.Companion.getTag(), true)
        }
    }

    override fun showLoading() {
        // Routes to the error screen with the server error message, the same as showFailure.
        // showNoBikes and showBikeList use the IMEI error message instead.
        showErrorFragment(binding?.imeiField?.text?.toString(), R.string.server_error_message)
    }

    override fun showNoBikes() {
        showErrorFragment(binding?.imeiField?.text?.toString(), R.string.error_imei)
    }

    override fun showBikeList() {
        showErrorFragment(binding?.imeiField?.text?.toString(), R.string.error_imei)
    }

    override fun showRetry() {
        // Puts focus back in the IMEI field so the user can correct the number.
        binding?.imeiField?.requestFocus()
    }

    override fun showBikeType(bikeType: BikeType?) {
        // Stored for showBike, which takes the bike's picture from this type's images.
        this.bikeType = bikeType
    }

    override fun showFailure(error: ApiError) {
        showErrorFragment(binding?.imeiField?.text?.toString(), R.string.server_error_message)
    }

    /**
     * Activated: the last image of the bike type becomes the bike's picture, and the bike goes on
     * to be customised.
     */
    override fun showBike(bike: Bike) {
        // Example: a type whose images are [a, b] gives a copy whose image is b, and the presenter
        // is asked to save that copy. No type, or an empty image list, keeps the bike unchanged
        // and saves nothing. copy only replaces the image, so bike.id is the id of the shown bike
        // too.
        val shownBike = bikeType?.images?.lastOrNull()?.let { imageUrl -> bike.copy(bikeImageUrl = imageUrl).also { presenter?.updateBike(it) } } ?: bike
        AppHelper.dismissLoader(loadingDialog)
        requireActivity().startActivity(Intent(requireActivity(), BikeCustomiseActivity::class.java).apply {
            putExtra("image", shownBike.bikeImageUrl)
            putExtra("inRegistration", BikeRegistrationFragment.isInRegistration())
            putExtra("bike_id", bike.id)
            // If BikeCustomiseActivity is already in the task, the activities above it are closed
            // and that existing instance receives this intent.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        })
    }

    override fun hideProgress() {
        AppHelper.dismissLoader(loadingDialog)
    }
}
