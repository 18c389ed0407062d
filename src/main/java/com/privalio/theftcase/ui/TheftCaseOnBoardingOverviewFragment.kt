/*
 * Builds the overview screen of a theft report from the shared TheftReportState.theftCase. It
 * fills that case from the view model's bike and bike type and from the user in the app store,
 * then shows the bike details, the owner address and a fixed map at the bike's last location.
 * Owner and bike validity are worked out from the case fields and from the texts already shown,
 * kept in formState, and then set the card borders and the next button label. That label decides
 * where onWizardSkip leads, and the forms report back through onItemSelected, which renders and
 * checks everything again.
 */
package com.privalio.theftcase.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.privalio.binding.FragmentTheftcaseOnboardingOverviewBinding
import com.privalio.theft.model2.TheftCaseOverviewButtonState
import com.privalio.theft.listener.BikeTypeListener
import com.privalio.theft.listener.WizardListener
import com.privalio.theft.model.FormType
import com.privalio.theft.report.BikeColours
import com.privalio.theft.report.TheftReportState
import com.privalio.theft.viewmodel.BikeInfoViewModel
import com.privalio.d.ui.BaseMapFragment
import com.privalio.core.AppReducer
import com.privalio.ctkit.sdk.data.TheftCase
import com.privalio.ctkit.sdk.data.User
import com.privalio.helpers.StringCapitalizer
import com.privalio.helpers.SubscriptionHelper
import com.privalio.level.LevelUtil
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.stella.stella.R
import java.io.File
import java.util.Locale

class TheftCaseOnBoardingOverviewFragment : BaseMapFragment<Any>(), WizardListener, BikeTypeListener {


    companion object {
        /**
         * Lives in the companion, so every instance of this fragment shares it. It is set only
         * when a non-bike form reports back, cleared in onDestroy and read from outside through
         * isFormSubmitted.
         */
        private var formSubmitted: Boolean = false
        fun newInstance(): TheftCaseOnBoardingOverviewFragment {
            return TheftCaseOnBoardingOverviewFragment().apply {
                arguments = Bundle()
            }
        }

        fun isFormSubmitted() = formSubmitted
        val fragmentName: String = "com.privalio.component.theftcase.fragment.TheftCaseOnBoaringOverviewFragment"
    }

    /**
     * Null until onCreateView, so every use goes through binding?.let and does nothing before the
     * view exists.
     */
    private var binding: FragmentTheftcaseOnboardingOverviewBinding? = null
    private val viewModel: BikeInfoViewModel by viewModels()
    /**
     * Each flag stays null until the matching validity check runs, and updateCardBorders shows
     * null as a transparent border.
     */
    private val formState = TheftCaseOverviewButtonState()
    private var detailsEmpty = false
    /**
     * Kept on the instance, so it survives the view being rebuilt when a form fragment is popped,
     * and it holds back the characteristics and details resets in onViewCreated.
     */
    private var bikeFormDone = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            it.overviewModel = this
            setMapView(it.mapView)
            val map = getMapboxMap()
            val gesturesPlugin = map?.uiSettings
            // Gestures are turned off, so the map is only a still preview of the location.
            gesturesPlugin?.setAllGesturesEnabled(false)
            it.bikeType = viewModel.bikeType
            // Once the bike form has reported back, rebuilding the view no longer overwrites the
            // frame type and colour with the bike type's characteristics.
            if (!bikeFormDone) {
                applyBikeCharacteristics(it.bikeType?.characteristics)
            }
            it.bike = viewModel.bike
            // An empty images list falls back to the bike's bikeImageUrl, and a non-empty one
            // gives its first entry. A null list makes the condition false, and firstOrNull on
            // null gives null, so no photo is added.
            val bikeImage = if (it.bikeType?.images?.isEmpty() == true) {
                it.bike?.bikeImageUrl
            } else
                it.bikeType?.images?.firstOrNull()
            // The image is added only while there are no photos, so rebuilding the view doesn't
            // add it again.
            if (!TheftReportState.hasPhotos() && bikeImage != null) {
                TheftReportState.photos.add(File(bikeImage))
            }

            //setup model
            TheftReportState.theftCase.bikeId = it.bike?.id
            // Reads the bike type that was just put on the binding above.
            TheftReportState.theftCase.bikeType = binding?.bikeType?.name
            TheftReportState.theftCase.bikeInsured = SubscriptionHelper.instance.hasInsurance()
            // Details are cleared only until the bike form has been completed, so details entered
            // there survive the view being rebuilt.
            if (!bikeFormDone) {
                TheftReportState.theftCase.additionalDetails = ""
            }
            // This has to run before updateBikeValidity, which reads the texts it sets.
            populateBikeDetails()


            val currentState = AppReducer.getStore().state
            fillOwnerFromUser(currentState.userState.user)
            it.theftCase = TheftReportState.theftCase
            // A Locale with an empty language and the stored country code gives the country name
            // in the default locale, for example "DE" shown as the name of Germany.
            it.theftCase?.ownerCountry?.let { country ->
                val loc = Locale("", country)
                "${loc.displayCountry}".also { binding?.countryText?.setText(it) }
            }
            it.theftCase.let { theftCase ->
                if (theftCase?.ownerAddress == null || theftCase.ownerCity == null || theftCase.ownerPostalCode == null) {
                    // Address, city and postal code are all needed for the address to be shown; if
                    // any is missing, the "unknown address" text appears.
                    binding?.addressText?.setText(getString(R.string.unknown) + " " + getString(R.string.address))
                } else
                    binding?.addressText?.setText(theftCase.ownerAddress)
            }

            // Both flags are set before refreshCardStates turns them into border colours and the
            // button state.
            updateOwnerValidity()
            updateBikeValidity()
            refreshCardStates()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTheftcaseOnboardingOverviewBinding.inflate(inflater, container, false)

        return binding?.root
    }

    /**
     * Replacing theftCase with a new TheftCase means the next report starts from an empty case,
     * and both form flags go back to false.
     */
    override fun onDestroy() {
        super.onDestroy()
        bikeFormDone = false
        formSubmitted = false
        TheftReportState.theftCase = TheftCase()
    }

    /**
     * A null user leaves the case untouched. The address is written as "street number" only when
     * both parts are present, and the house number and address are also copied into
     * TheftReportState.stationName and reportReference.
     */
    private fun fillOwnerFromUser(user: User?) {
        user?.let {
            TheftReportState.theftCase.ownerName = it.name
            if (it.address != null && it.houseNumber != null) {
                TheftReportState.theftCase.ownerAddress = "${it.address} ${it.houseNumber}"
            }
            TheftReportState.theftCase.ownerCity = it.city
            TheftReportState.theftCase.ownerCountry = it.country
            TheftReportState.theftCase.ownerEmail = it.email
            TheftReportState.theftCase.ownerPhone = it.phoneNumber
            TheftReportState.theftCase.ownerPostalCode = it.postalCode
            TheftReportState.stationName = it.houseNumber?.toString()
            TheftReportState.reportReference = it.address
        }
    }

    /**
     * A null or empty map changes nothing. If frame_model matches the high-frame string, "male" is
     * stored; any other value, or a missing one, stores "female".
     */
    private fun applyBikeCharacteristics(characteristics: Map<String, String>?) {
        characteristics?.let { characteristicsMap ->
            val theftCase = TheftReportState.theftCase
            if (characteristicsMap.isEmpty()) return
            theftCase.bikeFrameType =
                if (characteristicsMap["frame_model"] == getString(R.string.high_bike_frame))
                    "male"
                else
                    "female"

            // The colour is matched against BikeColours without regard to case and replaced by its
            // localised name. An unknown colour only gets its first letter capitalised, so "teal"
            // becomes "Teal".
            characteristicsMap["color"]?.let { color ->
                //handle bike color
                val knownColor = BikeColours.colours.firstOrNull {
                    it.colorString.lowercase(Locale.ROOT) == color.lowercase(Locale.ROOT)
                }
                if (knownColor != null) {
                    theftCase.bikeColor = getString(knownColor.colorName)
                } else {
                    val finalColor = color.replaceFirstChar { it.uppercase() }
                    theftCase.bikeColor = finalColor
                }

            }
        }
    }

    /**
     * Shows the case as it stands. Each field that is missing shows "-", which updateBikeValidity
     * later reads as not filled in.
     */
    private fun populateBikeDetails() {
        binding?.let { binding ->
            //handle details
            binding.detailsCount.text = if (TheftReportState.theftCase.additionalDetails.isNullOrEmpty())
                "-"
            else
                "${TheftReportState.theftCase.additionalDetails?.split("|")?.size}"
            //handle bike color
            TheftReportState.theftCase.bikeColor?.let { color ->
                binding.bikeColorText.text = StringCapitalizer.capitalize(color)
                // When a secondary colour is set, it replaces the single colour with both, for
                // example "Red, Black".
                TheftReportState.theftCase.bikeSecondaryColor?.let { secondaryColor ->
                    binding.bikeColorText.text =
                        "${StringCapitalizer.capitalize(color)}, ${StringCapitalizer.capitalize(secondaryColor)}"
                }


            }
            if (TheftReportState.theftCase.bikeColor == null) {
                binding.bikeColorText.text = "-"
            }


            //handle bike frame type
            if (TheftReportState.theftCase.bikeFrameType == null) {
                binding.frameTypeText.text = "-"
            }
            // "male" shows the high-frame label; any other stored value shows the low-frame label.
            TheftReportState.theftCase.bikeFrameType?.let { heightType ->
                binding.frameTypeText.text =
                    getString(if (heightType == "male") R.string.high_bike_frame else R.string.low_bike_frame)
            }

            //handle bike image
            if (TheftReportState.photos.isNotEmpty())
                // The first stored photo is loaded as a bitmap into the bike image.
                Glide.with(requireContext()).asBitmap()
                    .load(TheftReportState.photos.first().path)
                    .into(binding.bikeImage)

            //handle placeholders
            binding.apply {
                // The placeholders are hidden whether or not a photo was loaded.
                photoPlaceholder.visibility = View.GONE
                photoPlaceholderIcon.visibility = View.GONE
            }

            //handle owner details
            if (binding.theftCase?.ownerAddress == null) {
                binding.addressText.text = "${getString(R.string.unknown)} ${getString(R.string.address)}"
            }
        }
    }

    /**
     * Runs once the map style is ready, and only when the bike has a last location. It clears the
     * line layer, draws that location and moves the camera there at zoom 14.
     */
    override fun onStyleReady() {
        binding?.let {
            it.bike?.let { bike ->
                bike.lastLocation?.let { location ->
                    getLineComponent()?.clear()
                    getLineComponent()?.update(location)
                    getMapboxMap()?.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(location.lat, location.lon),
                            14.00
                        )
                    )
                }
            }
        }
    }

    /**
     * Opens the owner form with this fragment as its listener, so the result comes back through
     * onItemSelected.
     */
    override fun onWizardStart() {
        LevelUtil.navigateToFragment(
            requireActivity(),
            OwnerFormFragment.create(this),
            "com.privalio.component.theftcase.fragment.TheftCaseUserFormFragment"
        )
    }

    override fun onWizardNext() {
        TODO("Not yet implemented")
    }

    override fun onWizardBack() {
        activity?.supportFragmentManager?.popBackStack()
    }

    /**
     * Chooses the next step by comparing the button label set in updateNextButton with the string
     * resources. The bike-form label opens the bike form, the personal-form label opens the owner
     * form, and any other label, which is the next label once both are valid, goes to the terms
     * screen.
     */
    override fun onWizardSkip() {
        binding?.let {
            val currentState = it.nextButtonText.text
            when (currentState) {

                getString(R.string.fill_bike_form) -> {
                    onWizardFinish()
                }
                getString(R.string.fill_personal_form) -> {
                    onWizardStart()
                }
                else -> navigateToSentFragment()
            }
        }

    }


    /**
     * Opens the bike form with this fragment as the listener for its result.
     */
    override fun onWizardFinish() {
        LevelUtil.navigateToFragment(
            requireActivity(),
            (BikeFormFragment.Companion as BikeFormFragment.Companion).create(this),
            "com.privalio.component.theftcase.fragment.TheftCaseBikeFormFragment"
        )
    }

    private fun navigateToSentFragment() {
        LevelUtil.navigateToFragment(
            requireActivity(),
            TheftTermsFragment.Companion.newInstance(),
            "com.privalio.component.theftcase.fragment.TheftCaseSentFragment"
        )
    }

    /**
     * Called by the form fragments. A bike form result redraws and rechecks the bike details and
     * sets bikeFormDone. Any other form type sets the shared formSubmitted and rechecks the owner,
     * then the case is bound again and the cards are refreshed.
     */
    override fun onItemSelected(form: FormType) {
        when (form) {
            FormType.BikeForm -> {
                populateBikeDetails()
                updateBikeValidity()
                bikeFormDone = true
            }
            else -> {
                formSubmitted = true
                updateOwnerValidity()
            }
        }
        binding?.let {
            it.bike = viewModel.bike
            it.theftCase = TheftReportState.theftCase
            if (it.theftCase?.ownerAddress == null) {
                it.addressText.text = "${getString(R.string.unknown)} ${getString(R.string.address)}"
            } else
                it.addressText.text = "${it.theftCase?.ownerAddress}"
        }
        refreshCardStates()
    }

    private fun refreshCardStates() {
        updateCardBorders()
        updateNextButton()
    }

    private fun updateNextButton() {
        binding?.let {
            // Both valid gives the brand-coloured next button. With only the bike valid it asks
            // for the personal form, and if bike validity is false or not yet known it asks for
            // the bike form.
            if (formState.bikeFormFilledIn == true) {
                if (formState.ownerInfoFilledIn == true) {
                    it.nextButtonCard.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.brand))
                    it.nextButtonText.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                    it.nextButtonText.text = getString(R.string.ts_btn_next)
                } else {
                    it.nextButtonCard.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.greyBackGround))
                    it.nextButtonText.setTextColor(ContextCompat.getColor(requireContext(), R.color.dark))
                    it.nextButtonText.text = getString(R.string.fill_personal_form)
                }
            } else {
                it.nextButtonCard.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.greyBackGround))
                it.nextButtonText.setTextColor(ContextCompat.getColor(requireContext(), R.color.dark))
                it.nextButtonText.text = getString(R.string.fill_bike_form)
            }
        }
    }

    /**
     * A coloured border appears only after the matching form has reported back. Before that, and
     * while a flag is null, the border is transparent.
     */
    private fun updateCardBorders() {
        //update the stroke color
        binding?.let { binding ->
            val ownerStrokeColor = when {
                formState.ownerInfoFilledIn == null -> R.color.transparent
                !formSubmitted -> R.color.transparent
                formState.ownerInfoFilledIn == true -> R.color.checkBox
                else -> R.color.errorCardBorder
            }
            binding.ownerCard.setStrokeColor(ContextCompat.getColor(requireContext(), ownerStrokeColor))

            val bikeStrokeColor = when {
                formState.bikeFormFilledIn == null -> R.color.transparent
                !bikeFormDone -> R.color.transparent
                // A filled bike form with the details count at "-" falls to the transparent else
                // branch rather than the check colour.
                formState.bikeFormFilledIn == true && !detailsEmpty -> R.color.checkBox
                formState.bikeFormFilledIn == false -> R.color.errorCardBorder
                else -> R.color.transparent
            }
            binding.bikeCard.setStrokeColor(ContextCompat.getColor(requireContext(), bikeStrokeColor))
        }
    }

    /**
     * If binding.theftCase is null, the owner flag keeps its last value.
     */
    private fun updateOwnerValidity() {
        binding?.let { binding ->
            binding.theftCase?.let { theftCase ->
                val ownerInfoFilledIn = with(theftCase) {
                    // Every field must be non-blank except ownerAddress, which only has to be
                    // non-null.
                    !ownerName.isNullOrBlank() &&
                            !ownerEmail.isNullOrBlank() &&
                            !ownerCity.isNullOrBlank() &&
                            !ownerPhone.isNullOrBlank() &&
                            ownerAddress != null &&
                            !ownerCountry.isNullOrBlank() &&
                            !ownerPostalCode.isNullOrBlank()


                }
                formState.ownerInfoFilledIn = ownerInfoFilledIn

            }


        }
    }

    /**
     * The texts rendered by populateBikeDetails are read, so it must run first. For example, a
     * frame of "-" with a colour of "Red" makes bikeFormFilledIn false.
     */
    private fun updateBikeValidity() {
        binding?.let { binding ->
            val details = binding.detailsCount.text
            // The details are not part of bikeFormFilledIn; they only affect whether the bike
            // border shows the check colour.
            detailsEmpty = details == "-"
            val bikeSize = binding.frameTypeText.text
            val bikeColor = binding.bikeColorText.text

            val bikeFormFilledIn =
                bikeSize != "-" && !bikeSize.isNullOrBlank()
                        && bikeColor != "-" && !bikeColor.isNullOrBlank()

            formState.bikeFormFilledIn = bikeFormFilledIn
        }
    }

}
