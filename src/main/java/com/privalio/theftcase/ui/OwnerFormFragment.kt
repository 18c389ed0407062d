/*
 * Shows the owner part of a theft report as a form, loaded from and saved back into the shared
 * `TheftReportState.theftCase`. `onViewCreated` first sets every validation flag on the binding to
 * true, then fills the fields from the stored case, then runs `validateAll`. Validation only runs
 * once `TheftCaseOnBoardingOverviewFragment.isFormSubmitted()` is true. `onResume` sets the
 * country picker and keeps the phone and postal hints in step with the chosen country.
 * `onDetailRefresh` (also reached with Done on the city field) validates, saves, pops the fragment
 * and tells the shared listener that `FormType.UserForm` is done.
 */
package com.privalio.theftcase.ui

import android.content.Context
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import com.privalio.base.BaseFragment
import com.privalio.binding.FragmentTheftcaseUserFormBinding
import com.privalio.theft.listener.BikeTypeListener
import com.privalio.theft.listener.DetailListener
import com.privalio.theft.model.FormField
import com.privalio.theft.model.FormType
import com.privalio.theft.report.CountryInfo
import com.privalio.theft.report.TheftReportState
import com.stella.stella.R
import java.util.Locale

class OwnerFormFragment : BaseFragment<Any>(), DetailListener {

    /**
     * Set in `onCreateView`; every use goes through `?.`, so calls made while it is still null do
     * nothing.
     */
    private var binding: FragmentTheftcaseUserFormBinding? = null

    companion object Factory {
        /**
         * Lives in the companion, so all instances share it and the last `create` or `setListener`
         * call wins. It is not put in the arguments bundle.
         */
        private var listener: BikeTypeListener? = null

        fun create(savedListener: BikeTypeListener): OwnerFormFragment {
            val args = Bundle()
            setListener(savedListener)
            val fragment = OwnerFormFragment()
            fragment.arguments = args
            return fragment
        }

        fun setListener(listener: BikeTypeListener) {
            this.listener = listener
        }

    }

    /**
     * Starts every flag at true; `validateAll` only lowers flags afterwards, and only after
     * submission, so before that the form keeps these values.
     */
    private fun resetValidationState() {
        binding?.firstStep = true
        binding?.submitting = true
        binding?.valid = true

        binding?.nameValid = true
        binding?.emailValid = true
        binding?.addressValid = true
        binding?.phoneValid = true
    }

    private fun validateAll() {
        // Before the form has been submitted nothing is checked and the flags keep the values from
        // `resetValidationState`.
        if (!TheftCaseOnBoardingOverviewFragment.isFormSubmitted()) return
            validateName()
            validateEmail()
            validatePhone()
            validateHouseNumber()
            validateStreet()
            validateCity()
            validatePostalCode()
    }

    /**
     * Only non-null stored values are written, so a missing value leaves its field as inflated.
     */
    private fun fillOwnerDetails() {
        val ownerCaseObj = TheftReportState.theftCase

        binding?.apply {
            // Called even when `ownerCountry` is null; the hints below are only updated for a
            // non-null country.
            countryPicker.cpViewHelper.setCountryForAlphaCode(ownerCaseObj.ownerCountry)

            ownerCaseObj.ownerCountry?.let {
                updatePostalHint(it)
                updatePhoneHint(it)
            }

            ownerCaseObj.ownerName?.let {
                nameField.setText(it)
            }

            ownerCaseObj.ownerPhone?.let {
                phoneField.setText(it)
            }

            ownerCaseObj.ownerEmail?.let {
                emailField.setText(it)
            }

            ownerCaseObj.ownerPostalCode?.let {
                postalCodeField.setText(it)
            }

            ownerCaseObj.ownerCity?.let {
                cityField.setText(it)
            }

            // `saveOwnerDetails` writes the house-number field to `stationName` and the street
            // field to `reportReference`, so these two values round-trip through the same
            // properties.
            TheftReportState.stationName?.let {
               houseNumberField.setText(it)
            }

            TheftReportState.reportReference?.let {
                streetField.setText(it)
            }

        }
    }

    /**
     * Blank fields are stored as null. Postal code and phone lose all whitespace, e.g. "12 345"
     * becomes "12345".
     */
    private fun saveOwnerDetails() {
        binding?.apply {
            val ownerCaseObj = TheftReportState.theftCase
            ownerCaseObj.ownerPostalCode = if(!postalCodeField.text.isNullOrBlank()) postalCodeField.text.toString().filter { !it.isWhitespace() } else null
            ownerCaseObj.ownerPhone = if(!phoneField.text.isNullOrBlank()) phoneField.text.toString().filter { !it.isWhitespace() } else null
            ownerCaseObj.ownerEmail = if(!emailField.text.isNullOrBlank()) emailField.text.toString() else null
            // Null when the picker has no selected country.
            ownerCaseObj.ownerCountry = (countryPicker.cpViewHelper.selectedCountry.value as com.hbb20.countrypicker.models.CPCountry?)?.alpha2
            ownerCaseObj.ownerCity = if(!cityField.text.isNullOrBlank()) cityField.text.toString() else null
            // Only set when both parts are filled, as street then number: "Main St" and "5" give
            // "Main St 5".
            ownerCaseObj.ownerAddress = if(!streetField.text.isNullOrBlank() && !houseNumberField.text.isNullOrBlank()) "${streetField.text} ${houseNumberField.text}" else null
            ownerCaseObj.ownerName = if(!nameField.text.isNullOrBlank()) nameField.text.toString() else null
            // Written without a blank check, so an empty field stores "" rather than null.
            TheftReportState.reportReference = "${streetField.text}"
            TheftReportState.stationName = "${houseNumberField.text}"
        }
    }

    private fun validateName() {
        binding?.apply {
            nameValid = !nameField.text.isNullOrBlank()
        }
    }

    private fun validateHouseNumber() {
        binding?.apply {
            valid = !houseNumberField.text.isNullOrBlank()
        }
    }

    private fun validateStreet() {
        binding?.apply {
            addressValid = !streetField.text.isNullOrBlank()
        }
    }

    private fun validateCity() {
        binding?.apply {
            firstStep = !cityField.text.isNullOrBlank()
        }
    }

    private fun validatePostalCode() {
        binding?.apply {
            // Lowered when the postal code is null or blank.
            phoneValid = !postalCodeField.text.isNullOrBlank()

            // Invalid: empty or blank
            if(postalCodeField.text.isNullOrBlank()) {
                phoneValid = false
            }
        }
    }

    private fun validatePhone() {
        binding?.apply {
            emailValid  = !phoneField.text.isNullOrBlank()
        }
    }

    private fun validateEmail() {
        binding?.apply {
            submitting = !emailField.text.isNullOrBlank()
            if (emailField.text.isNullOrBlank()) {
                submitting = false
                emailError.text = String.format(
                    getString(R.string.empty_param),
                    getString(R.string.email).lowercase(Locale.getDefault())
                )
                return
            }
            val pattern =
                Regex("^[_A-Za-z0-9-+-.]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$")
            if (pattern.matches(emailField.text.toString())) {
                submitting = true
            } else {
                submitting = false
                    emailError.text = String.format(
                        getString(R.string.invalid_param),
                        getString(R.string.email).lowercase(Locale.getDefault())
                )
            }
        }
    }

    private fun updatePhoneHint(langRegion: String?) {
        // The key is used exactly as passed, so the caller picks its case. With no entry the
        // current hint is kept.
        val hintCode = CountryInfo.dialCodes[langRegion]
        hintCode?.let {
            binding?.phoneField?.hint = "+$it"
        }
    }

    /**
     * Same lookup as `updatePhoneHint`, but against the postal format table; the format string
     * itself becomes the hint.
     */
    private fun updatePostalHint(langRegion: String) {
        val hintCode = CountryInfo.postalCodeFormats[langRegion]
        hintCode?.let {
            binding?.postalCodeField?.hint = it
        }
    }

    /**
     * The SIM country is used if it is two characters long. Otherwise the network country is
     * tried, except on CDMA phones. The result is lowercased. Any exception, such as the service
     * not being a `TelephonyManager`, yields null.
     */
    private fun detectCountryIso(context: Context): String? {
        return try {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

            // 1. Try SIM country
            tm.simCountryIso
                ?.takeIf { it.length == 2 }
                ?.lowercase(Locale.getDefault())
            // 2. Fall back to network country, except on CDMA phones
                ?: if (tm.phoneType != TelephonyManager.PHONE_TYPE_CDMA) {
                    tm.networkCountryIso?.takeIf { it.length == 2 }?.lowercase(Locale.getDefault())
                } else null

        } catch (e: Exception) {
            null
        }
    }

    override fun onDetailOpen() {
        activity?.currentFocus?.clearFocus()
        // Drops focus first, then asks the input method manager to toggle the soft keyboard.
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
    }

    override fun onDetailClose() {
        activity?.supportFragmentManager?.popBackStack()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentTheftcaseUserFormBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        binding?.let {
            it.countryPicker?.apply {
                // A country already stored on the case wins over the one detected from the device.
                val region = TheftReportState.theftCase.ownerCountry ?: detectCountryIso(requireContext())

                cpViewHelper.setCountryForAlphaCode(region)
                // Tied to the view lifecycle, so it stops when the view is destroyed. Each
                // selection refreshes both hints; the phone lookup gets the code uppercased, while
                // the postal lookup gets it unchanged.
                cpViewHelper.selectedCountry.observe(viewLifecycleOwner) { country ->
                    if (binding?.countryPicker != null) {
                        country?.alpha2?.let { it1 ->
                            updatePhoneHint(it1.uppercase(Locale.ROOT))
                        }

                        country?.alpha2?.let { it1 -> updatePostalHint(it1) }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.fragment = this
        resetValidationState()
        fillOwnerDetails()
        validateAll()
        // Done on the last field acts like the refresh action.
        binding?.cityField?.setOnEditorActionListener { textView, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onDetailRefresh()
                return@setOnEditorActionListener true
            }
            false
        }
    }
    /**
     * Validation runs before saving, and saving runs before the pop. The `FragmentManager` pops
     * asynchronously, so `binding` is normally still set when the listener check runs.
     */
    override fun onDetailRefresh() {
        validateAll()
        saveOwnerDetails()
        activity?.supportFragmentManager?.popBackStack()
        if (binding != null) {
            listener?.onItemSelected(FormType.UserForm)
        }
    }

    override fun onDetailItemSelected(validationType: FormField) {
        // Per-field checks follow the same submitted-only rule as `validateAll`. Fields not listed
        // here are ignored.
        if (!TheftCaseOnBoardingOverviewFragment.isFormSubmitted()) return
        when(validationType) {
            FormField.Email -> {
                validateEmail()
            }
            FormField.Name -> {
                validateName()
            }
            FormField.City -> {
                validateCity()
            }
            FormField.Phone -> {
                validatePhone()
            }
            FormField.Street -> {
                validateStreet()
            }
            FormField.HouseNumber -> {
                validateHouseNumber()
            }
            FormField.PostalCode -> {
                validatePostalCode()
            }
            else -> {}
        }
    }
}
