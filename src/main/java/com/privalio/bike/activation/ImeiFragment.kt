/*
 * Drives the IMEI step of bike registration: a barcode result is checked against a 15-digit
 * pattern and the known partial IMEI, then handed to BikeImeiPresenter to activate the bike. The
 * presenter answers through the view callbacks, which lead to an error screen, the manual input
 * screen, a scanner, or BikeCustomiseActivity. Name, partial IMEI and bike type name come from the
 * arguments and are read in both onCreate and onCreateView. The presenter is created and attached
 * in onViewCreated and detached in onDestroy, so calls that use it before onViewCreated do
 * nothing. The scanner flag in the companion is shared by every instance.
 */
package com.privalio.bike.activation

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.privalio.base.BaseFragment
import com.privalio.binding.BaseBikeImeiInputBinding
import com.privalio.component.bikecustomise.activity.BikeCustomiseActivity
import com.privalio.core.AppReducer
import com.privalio.ctkit.sdk.data.Bike
import com.privalio.ctkit.sdk.data.BikeType
import com.privalio.model.errors.ApiError
import com.privalio.features.FeatureManager
import com.privalio.helpers.AppHelper
import com.privalio.analytics.Analytics
import com.privalio.bike.activation2.BikeImeiPresenter
import com.privalio.bikeregister.fragment.BikeRegistrationFragment
import com.privalio.bluetooth.onboarding.StorageFileDownloader
import com.privalio.bike.register.view.BaseView
import com.privalio.bike.register.view.BikeTypeView
import com.privalio.util.views.AnimationHelper
import com.privalio.util.views.LoadingDialogFragment
import com.stella.stella.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.regex.Pattern

class ImeiFragment : BaseFragment<Any>(), BikeTypeView, BaseView, BikeCodeScanFragment.ScanListener {

    companion object {
        val fragmentTag = "com.privalio.component.bikeregister.fragment.ImeiFragment"
        /**
         * Held in the companion, so it lives for the whole process and is shared by all instances;
         * showRetry sets it, and only setScannerLaunched clears it.
         */
        private var scannerLaunched = false
        val nameKey = "name"
        val partialImeiKey = "partial_imei"
        val bikeTypeNameKey = "bike_type_name"
        /**
         * The three strings go into the arguments Bundle, which onCreate and onCreateView both
         * read back.
         */
        fun newInstance(name: String, partialImei: String, bikeTypeName: String) = ImeiFragment()
                .apply {
                    arguments = Bundle()
                            .apply {
                                putString(nameKey, name)
                                putString(partialImeiKey, partialImei)
                                putString(bikeTypeNameKey, bikeTypeName)
                            }
                }

        fun setScannerLaunched(value: Boolean) {
            scannerLaunched = value
        }
    }

    private var name: String? = null
    private var partialImei: String? = null
    private var bikeTypeName: String? = null
    private var bikeType: BikeType? = null
    private var presenter: BikeImeiPresenter? = null
    private var binding: BaseBikeImeiInputBinding? = null
    private var loadingDialog: LoadingDialogFragment? = null

    private var currentImei: String? = null
    /**
     * Used with find() rather than matches(), so it picks the first run of 15 digits anywhere in
     * the input; "IMEI:123456789012345X" yields "123456789012345", and a 17-digit run yields its
     * first 15 digits.
     */
    private val imeiPattern = Pattern.compile("[0-9]{15}")

    /**
     * The error fragment is built with currentImei before it is reset. It then goes on the back
     * stack in the parent's container. Resetting currentImei to partialImei afterwards makes the
     * next attempt start from the known prefix.
     */
    private fun showErrorFragment(messageId: Int) {
        AppHelper.dismissLoader(loadingDialog)
        val fragment = ImeiErrorFragment.Companion.newInstance(currentImei, messageId)
        parentFragment
                ?.childFragmentManager
                ?.also {
                    AnimationHelper()
                            .replaceFragmentFromRight(
                                    fragmentManager = it,
                                    viewId = R.id.cnt_bike_registration_container,
                                    fragment = fragment,
                                    tag = ImeiErrorFragment.Companion.tag,
                                    withBackStack = true)
                }
        currentImei = partialImei
    }

    /**
     * The trim drops leading and trailing characters up to and including space, which covers
     * whitespace and control characters. Example: partialImei "35123" with scan "351234567890123"
     * starts with the prefix and goes to activate; scan "990000000000000" gets the error screen. A
     * null partialImei also gets the error screen.
     */
    private fun validateImei(barcodeResult: String) {
        val matcher = imeiPattern
                .matcher(barcodeResult.trim { it <= ' ' })
        if (matcher.find()) {
            currentImei = matcher.group(0)
            // The loader is shown before the prefix check, so on the mismatch path
            // showErrorFragment is what dismisses it.
            loadingDialog = parentFragment?.childFragmentManager
                    ?.let {
                        AppHelper.showLoader(it, getString(R.string.loader_checking_imei_number))
                    }
            // The scanned IMEI must start with the known partial IMEI
            if (partialImei?.let { currentImei?.startsWith(it) } == true)
                currentImei
                        ?.also { currentImei -> presenter?.activate(currentImei, name.orEmpty(), bikeTypeName) }
                        ?: return
            else
                showErrorFragment(R.string.error_imei)
        } else {
            showErrorFragment(R.string.error_imei)
        }
    }

    override fun showLoading() {
        showErrorFragment(R.string.server_error_message)
    }

    /**
     * The input screen is built only when name, partialImei and bikeTypeName are all non-null; if
     * any is missing, this callback does nothing.
     */
    override fun showNoBikes() {
        var fragment: ImeiInputFragment? = null
        name?.let { name ->
            partialImei?.let { partialImei ->
                bikeTypeName?.let { bikeTypeName ->
                    fragment = ImeiInputFragment.newInstance(
                            name,
                            partialImei,
                            bikeTypeName)
                }
            }
        }

        fragment?.let { frag ->
            parentFragment?.childFragmentManager
                    ?.let { fragMan ->
                        AnimationHelper()
                                .replaceFragmentFromRight(
                                        fragmentManager = fragMan,
                                        viewId = R.id.cnt_bike_registration_container,
                                        fragment = frag,
                                        tag = ImeiInputFragment.fragmentClassName,
                                        withBackStack = true)

                    }
        }

    }


    /**
     * Every API failure shows the same server error message, whatever the ApiError holds.
     */
    override fun showFailure(error: ApiError) {
        showErrorFragment(R.string.server_error_message)

    }

    override fun showBikeList() {
        showErrorFragment(R.string.error_imei)
    }

    /**
     * Always pushes a scanner into the parent's container. Then, at most once per process, it also
     * tries to add one to the activity's fragment manager under a fixed tag.
     */
    override fun showRetry() {
        val fragment = BikeCodeScanFragment.newInstance(getString(R.string.scan_your_imei), this)
        parentFragment?.childFragmentManager?.let { ft ->
            AnimationHelper().replaceFragmentFromRight(
                    fragmentManager = ft,
                    viewId = R.id.cnt_bike_registration_container,
                    fragment = fragment,
                    tag = "qr_code_scan",
                    withBackStack = true)
        }
        // The activity-level scanner is only launched once
        if (scannerLaunched) {
            return
        }
        // The flag is set before the activity checks, so a null activity or an existing tagged
        // fragment still uses up the one-time launch.
        scannerLaunched = true
        val fragmentManager = activity?.supportFragmentManager ?: return
        // Skips the second scanner if the activity's manager already holds a fragment with this
        // tag.
        if (activity?.let {
                    with(AppHelper) { it.hasFragment(fragmentManager,
                            "com.privalio.component.bikeregister.fragment.ScannerFragmentIMEI") }
                } == true) {
            return
        }
        val scannerFragment = BikeCodeScanFragment.newInstance(getString(R.string.scan_your_imei), this)
        AnimationHelper().replaceFragmentFromRight(
                fragmentManager = requireActivity().supportFragmentManager,
                viewId = R.id.cnt_bike_registration_container,
                fragment = scannerFragment,
                tag = "com.privalio.component.bikeregister.fragment.ScannerFragmentIMEI",
                withBackStack = true)
    }

    /**
     * Hides the description and plays the image at the URL as a GIF in the IMEI image view.
     */
    private fun loadBikeImage(url: String) {
        binding
                ?.apply {
                    descriptionText.visibility = View.GONE
                    Glide.with(requireContext())
                            .asGif()
                            .load(url)
                            .into(componentImeiImageview)
                }
    }

    /**
     * bikeType is stored only when the feature flag is on. With the flag off, it stays null and
     * showBike never updates the bike image. A non-null second-factor image wins and returns
     * early; otherwise the generic type image is used.
     */
    override fun showBikeType(bikeType: BikeType?) {
        if (FeatureManager.getInstance()?.bikeRegistrationFeature?.isUseBikeTypeImeiImage == true) {
            this.bikeType = bikeType
            bikeType?.secondFactorLocationImage
                    ?.also {
                        loadBikeImage(it)
                        return
                    }
            loadTypeImage()
        }
        else
            loadTypeImage()
    }

    /**
     * With the JSON file present, the animation named by the feature's URL plays and the image
     * view is hidden. Otherwise this waits for bytes from thirdFileSubject, fetched on the io
     * scheduler and shown on the main thread.
     */
    private fun loadTypeImage() {
        binding?.apply {
            if (StorageFileDownloader.hasJsonFile()){
                val imeiLocationImageUrl = FeatureManager.getInstance()?.bikeRegistrationFeature?.imeiLocationImageUrl
                componentImeiImageview.visibility = View.GONE
                descriptionText.visibility = View.GONE
                animationView.setAnimationFromUrl(imeiLocationImageUrl)

                animationView.playAnimation()
            }
            else {
                val disposable = StorageFileDownloader.thirdFileSubject
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            showTypeImage(this@apply, this@ImeiFragment, it)
                        }, {
                            logError(it)
                        })
                // The subscription is registered with AppReducer.getMiddleware(), not with this
                // fragment's lifecycle.
                AppReducer.getMiddleware().add(disposable)
            }

        }
    }

    /**
     * Hides the text and the animation view so that only the GIF decoded from the downloaded bytes
     * stays visible.
     */
    private fun showTypeImage(it: BaseBikeImeiInputBinding, fragment: ImeiFragment, data: ByteArray) {
        it
                .apply {
                    descriptionText.visibility = View.GONE
                    animationView.visibility = View.GONE
                    descriptionText.visibility = View.GONE
                    Glide.with(fragment.requireContext())
                            .asGif()
                            .load(data)
                            .into(componentImeiImageview)
                }

    }

    private fun logError(it: Throwable?) {
        Timber.d(it)
    }

    /**
     * Only the last image of the stored bikeType is sent to the presenter. copy leaves bike
     * unchanged, so the "image" extra still carries the original bikeImageUrl.
     */
    override fun showBike(bike: Bike) {
        bikeType?.images
                ?.lastOrNull()
                ?.also { imageUrl -> presenter?.updateBike(bike.copy(bikeImageUrl = imageUrl)) }
        AppHelper.dismissLoader(loadingDialog)
        requireActivity().startActivity(Intent(requireActivity(), BikeCustomiseActivity::class.java)
                .apply {
                    putExtra("image", bike.bikeImageUrl)
                    putExtra("inRegistration", BikeRegistrationFragment.isInRegistration())
                    putExtra("bike_id", bike.id)
                    // If BikeCustomiseActivity is already in the task, the activities above it are
                    // cleared instead of a second copy being stacked.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                })
    }

    /**
     * Runs the parent's queued fragment transactions at once rather than on the next frame.
     */
    override fun hideProgress() {
        parentFragment
                ?.childFragmentManager
                ?.apply {
                    executePendingTransactions()
                }
    }


    /**
     * A null scan result is ignored, and no error screen is shown.
     */
    override fun onCodeScanned(barcodeResult: String?) {
        barcodeResult?.also { validateImei(barcodeResult) }
    }

    /**
     * The arguments are read before super.onCreate. If hasImeiScan() returns false, the container
     * is replaced with the manual input screen without a back-stack entry. A missing
     * FeatureManager or feature gives null, which is not false, so the scan flow stays.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        arguments
                ?.also {
                    partialImei = it.getString(partialImeiKey)
                    bikeTypeName = it.getString(bikeTypeNameKey)
                    name = it.getString(nameKey)
                }
        // Without IMEI scanning, go straight to manual input
        if (FeatureManager.getInstance()?.bikeRegistrationFeature?.hasImeiScan() == false) {
            var fragment: ImeiInputFragment? = null
            name?.let { name ->
                partialImei?.let { partialImei ->
                    bikeTypeName?.let { bikeTypeName ->
                        fragment = ImeiInputFragment.newInstance(
                                name,
                                partialImei,
                                bikeTypeName)
                    }
                }
            }

            fragment?.let { frag ->
                parentFragment?.childFragmentManager
                        ?.let { fragMan ->
                            fragMan
                                    .beginTransaction()
                                    ?.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right)
                                    ?.replace(R.id.cnt_bike_registration_container, frag)
                                    ?.commit()
                        }
            }
        }
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        // hasScan is true only when the feature exists and reports scanning; a null anywhere gives
        // false.
        binding = BaseBikeImeiInputBinding.inflate(inflater, container, false)
                .apply {
                    fragment = this@ImeiFragment
                    hasScan = FeatureManager.getInstance()
                            ?.bikeRegistrationFeature
                            ?.hasImeiScan() == true
                }
        // currentImei starts as the partial IMEI, so the input view begins with the known prefix.
        arguments
                ?.also {
                    currentImei = it.getString(partialImeiKey)
                    partialImei = currentImei
                    bikeTypeName = it.getString(bikeTypeNameKey)
                    name = it.getString(nameKey)
                }
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.detachView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics.logScreenView("bikeCreate.imeiFlowStart")
        // A new presenter per view creation; the one from a previous view is not detached until
        // onDestroy.
        presenter = BikeImeiPresenter()
        presenter?.attach(this)
        binding?.apply {
            inRegistration = BikeRegistrationFragment.isInRegistration()
            // The how-to component gets this fragment as its handler and always shows the scan
            // option, whatever hasScan says.
            componentImeiHowto.fragment = this@ImeiFragment
            componentImeiHowto.showScan = true
        }
    }
}
