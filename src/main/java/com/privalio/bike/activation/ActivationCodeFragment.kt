/*
 * Shows an activation step for a bike registration, starts the activation through a
 * BikeConnectionPresenter and reacts to its HelpView callbacks. The arguments from newInstance are
 * read in onCreate and passed to presenter.activate in onViewCreated, which also shows a loader in
 * the parent fragment's child FragmentManager. When a callback brings a bike type with images, the
 * first image URL is copied into the bike and sent back to the presenter. A type change then opens
 * Bluetooth onboarding, and a bike update opens BikeCustomiseActivity once the progress animation
 * ends. Error callbacks dismiss the loader and show a dialog. Closing that dialog replaces this
 * screen with the frame search warning.
 */
package com.privalio.bike.activation

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.privalio.base.BaseFragment
import com.privalio.bluetooth.onboarding.BluetoothFragmentNavigator
import com.privalio.bikeregister.fragment.BikeRegistrationFragment
import com.privalio.bike.activation2.BikeConnectionPresenter
import com.privalio.bike.register.view.HelpView
import com.privalio.binding.FragmentRegisterFrameOnlyBinding
import com.privalio.component.bikecustomise.activity.BikeCustomiseActivity
import com.privalio.ctkit.sdk.data.Bike
import com.privalio.ctkit.sdk.data.BikeType
import com.privalio.model.errors.ApiError
import com.privalio.helpers.AppHelper
import com.privalio.analytics.Analytics
import com.privalio.util.views.AnimationHelper
import com.privalio.util.views.LoadingDialogFragment
import com.stella.stella.R

class ActivationCodeFragment : BaseFragment<Any>(), HelpView {
    /**
     * The three argument fields are filled in onCreate and stay null when the matching argument is
     * missing.
     */
    private var bikeTypeName: String? = null
    private var partialImei: String? = null
    private var bikeName: String? = null
    /**
     * Created in onViewCreated and null when there is no parent fragment; dismissed on pause, on
     * errors and on both success callbacks.
     */
    private var loadingDialog: LoadingDialogFragment? = null
    private var presenter: BikeConnectionPresenter? = null

    companion object {
        /**
         * The frame number is stored under "name_bike_registration" and comes back as bikeName in
         * onCreate, so the keys here and there must match.
         */
        fun newInstance(framenumber: String, partialImei: String?, bikeTypeName: String): ActivationCodeFragment {
            val fragment = ActivationCodeFragment()
            val args = Bundle()
            args.putString("bike_type_name", bikeTypeName)
            args.putString("name_bike_registration", framenumber)
            args.putString("partial_imei_bike_registration", partialImei)
            fragment.arguments = args
            return fragment
        }
    }

    private var binding: FragmentRegisterFrameOnlyBinding? = null

    /**
     * Runs for both the OK button and a back or outside cancel; if bikeName is null the dialog
     * just closes with no warning.
     */
    private fun onSearchCancelled(di: DialogInterface) {
        bikeName?.let {
            showSearchWarning(it)

        }
    }

    private fun showSearchWarning(bikeName: String) {
        loadingDialog?.dismiss()
        // The warning goes into the parent fragment's registration container, so with no parent
        // fragment nothing is shown.
        val warningFragment = FrameSearchWarningFragment.companion.newInstance(bikeName)
        parentFragment?.childFragmentManager?.let {
            AnimationHelper().replaceFragmentFromRight(it, R.id.cnt_bike_registration_container,
                    warningFragment, "Frame_search_warning_fragment", false)
        }
    }

    /**
     * The loader is dismissed at once, and the dialog is posted to the UI thread so it is built
     * there whichever thread the callback came from.
     */
    private fun showErrorMessage(title: String, message: String) {
        AppHelper.dismissLoader(loadingDialog)
        requireActivity().runOnUiThread {
            showErrorDialog(title, message)
        }
    }

    private fun showErrorDialog(title: String, message: String) {
        buildDialog(context, title, message)
                .setPositiveButton(android.R.string.ok, this::onErrorDialogOk)
                .setOnCancelListener(this::onSearchCancelled)
                .show()
    }

    /**
     * Cancelling rather than dismissing makes the cancel listener run, so OK also leads to the
     * frame search warning.
     */
    private fun onErrorDialogOk(di: DialogInterface, sum: Int) {
        di.cancel()
    }

    override fun showHelp() {
        showErrorMessage(getString(R.string.server_error_message),
                getString(R.string.server_error_message))
    }

    /**
     * The presenter only gets an updated bike when the type has at least one image; for images
     * ["a", "b"] the bike's bikeImageUrl becomes "a". Otherwise the bike is left as it is.
     */
    override fun showBikeTypeChange(bike: Bike, bikeType: BikeType?) {
        var copiedBike = bike
        bikeType?.let {
            val images = it.images
            images?.let {
                val imageUrl = it.firstOrNull()
                imageUrl?.let {
                    copiedBike = copiedBike.copy(bikeImageUrl = it)
                    presenter?.updateBike(copiedBike)
                }
            }
        }

        loadingDialog?.dismiss()

        activity?.let {
            BluetoothFragmentNavigator.showBluetoothOnBoarding(it, false, true)
        }
    }

    /**
     * Applies the same first-image rule as showBikeTypeChange before moving on to customisation.
     */
    override fun showBikeUpdate(bike: Bike, bikeType: BikeType?) {

        var copiedBike = bike
        bikeType?.let {
            val images = it.images
            images?.let {
                val imageUrl = it.firstOrNull()
                imageUrl?.let {
                    copiedBike = copiedBike.copy(bikeImageUrl = it)
                    presenter?.updateBike(copiedBike)
                }
            }
        }

        loadingDialog?.dismiss()
        // The activity starts only when the fourth progress animation finishes, and not at all if
        // the binding or toolbar is null.
        binding?.toolbar?.fourthProgress?.animateProgress {
            //Proceed to snap a picture
            val i = Intent(requireActivity(), BikeCustomiseActivity::class.java)
            // This passes copiedBike's URL, which is the type image when one was applied and the
            // bike's own URL otherwise.
            i.putExtra("image", copiedBike.bikeImageUrl)
            i.putExtra("inRegistration", BikeRegistrationFragment.isInRegistration())
            // If BikeCustomiseActivity is already in the task, the activities above it are cleared
            // instead of a second copy being stacked.
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // The id comes from the original bike; the copy changes only the image URL, so the id
            // is the same.
            i.putExtra("bike_id", bike.id)
            requireActivity().startActivity(i)
        }

    }

    override fun showReport(error: ApiError) {
        showErrorMessage(getString(R.string.server_error_message),
                error.description)

    }

    override fun showExtra(error: ApiError) {
        showErrorMessage(getString(R.string.server_error_message),
                error.description)
    }

    /**
     * The arguments are read before super.onCreate, so the fields are already set for anything the
     * base class does during creation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        arguments?.let {
            bikeName = it.getString("name_bike_registration")
            partialImei = it.getString("partial_imei_bike_registration")
            bikeTypeName = it.getString("bike_type_name")
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRegisterFrameOnlyBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onPause() {
        super.onPause()
        // The loader is only created in onViewCreated, so it does not come back after a resume.
        AppHelper.dismissLoader(loadingDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics.logScreenView("bikeCreate.activationCodeManualInput")
        // A new presenter is created and attached each time the view is created, and activation
        // starts straight away with whatever argument values were found.
        presenter = BikeConnectionPresenter()
        presenter?.attach(this)
        presenter?.activate(bikeTypeName, partialImei, bikeName)
        binding?.apply {

            this.setSubmitting(BikeRegistrationFragment.isInRegistration())
            this.toolbar?.secondProgress?.setProgress(100)
            this.content?.toolbar?.visibility = View.GONE
            // The loader title is the frame-number checking text, and it lives in the parent
            // fragment's manager like the warning screen.
            loadingDialog = parentFragment?.childFragmentManager?.let {
                AppHelper.showLoader(it, getString(R.string.loader_checking_frame_number))
            }
        }
    }
}
