/*
 * Shows the user's delivery address form, pre-fills it from the loaded profile, validates it live
 * and saves or clears the address through the view model. onViewCreated wires the click listeners,
 * subscribes the eight per-field validity streams, loads the profile and records the mandatory
 * fields, in that order. The zip field drives the rest of the form. In the legacy environment, a
 * valid, focused zip starts a postcode lookup that fills the state, city and address lines and
 * unlocks them. A failed lookup or an invalid zip locks those fields again. Submitting copies the
 * field texts into the profile's shipping address and reports the result through onUpdateResult.
 */
package com.evriren.pgapp.pgapplication.ui.profile

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.evriren.pgapp.api.models.Profile
import com.evriren.pgapp.api.models.ShippingAddress
import com.evriren.pgapp.api.responses.PostCodeResponse
import com.evriren.pgapp.api.services.ApiResponse
import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.common.utilities.StringUtils
import com.evriren.pgapp.pgapplication.databinding.UserDeliveryInformationFragmentBinding
import com.evriren.pgapp.pgapplication.ui.common.RewardPointHeaderFragment
import com.evriren.pgapp.pgapplication.ui.common.components.CustomEditTextField
import com.evriren.pgapp.pgapplication.ui.common.components.EditTextWithValidationField
import com.evriren.pgapp.pgapplication.ui.common.components.StatePicker.StateOption
import com.evriren.pgapp.pgapplication.utilities.FormValidator.ValidationResult
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R
import io.reactivex.Observable

/**
 * This fragment represents a user's delivery information
 */
class UserDeliveryInformationFragment : RewardPointHeaderFragment() {
    private val binding by viewBinding(UserDeliveryInformationFragmentBinding::bind)
    /**
     * Holds the mandatory CustomEditTextField children found by collectEditableFields.
     * allFieldsValid checks exactly this list when submit is clicked.
     */
    private val requiredFields = ArrayList<View>()
    /**
     * Set only in onProfileLoaded. submitDeliveryInfo reads it, so it throws
     * UninitializedPropertyAccessException if called before the profile LiveData has emitted.
     */
    private lateinit var profile: Profile

    /**
     * Does nothing outside the legacy environment. Otherwise it hides the keyboard, calls
     * requestSso and observes the lookup result for the current zip text until the view lifecycle
     * ends.
     */
    private fun lookupPostCode() {
        if (sharedViewModel.appConfig.isLegacyEnvironment) {
            hideKeyboard()
            requestSso()
            viewModel.fetchPostcodeData(
                binding.zipCodeEditText.text.toString()
            ).observe(viewLifecycleOwner) {
                handlePostCodeResponse(it)
            }
        }
    }

    /**
     * closeHostScreen runs first on every outcome. Only a successful response with non-null data
     * fills the form and returns early. Any other response locks the dependent fields, empties the
     * zip, drops focus and shows the API error under title3.
     */
    private fun handlePostCodeResponse(response: ApiResponse<*>) {
        closeHostScreen()
        if (response.isSuccessful) {
            response.data?.let {
                fillFromPostCode(it as PostCodeResponse)
                return
            }
        }
        setFieldsEditable(false)
        binding.zipCodeEditText.setText("")
        clearCurrentFocus()
        handleApiError(title3, response)
    }

    /**
     * Each bind method replaces the field's validationResultObservable with a map over its text
     * changes. distinctUntilChanged stops repeated identical results, and the method returns the
     * field's own validity stream for combineLatest.
     */
    private fun bindAddressLine1Validation(field: EditTextWithValidationField): Observable<Boolean> {
        field.validationResultObservable = field.textChangedObservable
            .map { viewModel.validateStreet(it.toString()) }
            .distinctUntilChanged()
        return field.validity
    }

    private fun bindAddressLine2Validation(field: EditTextWithValidationField): Observable<Boolean> {
        field.validationResultObservable = field.textChangedObservable
            .map { viewModel.validateAddress(it.toString()) }
            .distinctUntilChanged()
        return field.validity
    }

    /**
     * Serves both the city field (isCity true) and the zip field (isCity false). A field that is
     * not VISIBLE always counts as valid, whatever its text.
     */
    private fun bindCityValidation(
        field: EditTextWithValidationField,
        isCity: Boolean
    ): Observable<Boolean> {
        field.validationResultObservable = field.textChangedObservable
            .map {
                if (field.visibility != View.VISIBLE) {
                    return@map ValidationResult.createValid()
                }
                if (isCity) {
                    return@map viewModel.validateCity(it.toString())
                }

                // Only the zip path gets here. A valid zip triggers lookupPostCode only when the
                // trimmed text is non-blank and the zip field has focus, so text set by code in an
                // unfocused field does not start a lookup. An invalid zip locks the dependent
                // fields on every such emission.
                val validationResult = viewModel.validateShippingPostcode(it.toString())
                // A valid zip code typed by the user triggers an address lookup
                if (validationResult.isValid
                    && binding.zipCodeEditText.text.toString().trim { char -> char <= ' ' }.isNotEmpty()
                    && binding.zipCodeEditText.hasFocus()
                ) {
                    lookupPostCode()
                }
                if (!validationResult.isValid) {
                    setFieldsEditable(false)
                }
                validationResult
            }
            .distinctUntilChanged()
        return field.validity
    }

    private fun bindNameValidation(field: EditTextWithValidationField): Observable<Boolean> {
        field.validationResultObservable = field.textChangedObservable
            .map { viewModel.validateFirstName(it.toString()) }
            .distinctUntilChanged()
        return field.validity
    }

    private fun bindPhoneValidation(field: EditTextWithValidationField): Observable<Boolean> {
        field.validationResultObservable = field.textChangedObservable
            .map { viewModel.validatePhoneNumber(it.toString()) }
            .distinctUntilChanged()
        return field.validity
    }

    private fun setSubmitEnabled(isFormValid: Boolean) {
        binding.addAndUpdateAddressButton.isEnabled = true
    }

    /**
     * combineLatest emits nothing until all eight streams have produced a value, then emits their
     * AND on each change. For example, seven true and one false gives false. Errors are logged
     * under "BUSINESS", and addDisposable keeps the subscription.
     */
    private fun observeFormValidity() {
        val observable =
            Observable.combineLatest(
                lastNameValidity,
                firstNameValidity,
                zipCodeValidity,
                statePickerValidity,
                cityValidity,
                addressLine1Validity,
                addressLine2Validity,
                phoneNumberValidity
            ) { valid1: Boolean,
                valid2: Boolean,
                valid3: Boolean,
                valid4: Boolean,
                valid5: Boolean,
                valid6: Boolean,
                valid7: Boolean,
                valid8: Boolean ->
                valid1 && valid2 && valid3 && valid4 && valid5 && valid6 && valid7 && valid8
            }

        addDisposable(
            observable
                .distinctUntilChanged()
                .subscribe(
                    { isFormValid: Boolean -> setSubmitEnabled(isFormValid) },
                    { throwable: Throwable? ->
                        Logger.debugException(
                            "BUSINESS",
                            throwable
                        )
                    }
                )
        )
    }

    /**
     * Every read of these getters reassigns the field's validationResultObservable, so each one is
     * read once, inside observeFormValidity.
     */
    private val addressLine1Validity: Observable<Boolean>
        get() = bindAddressLine1Validation(binding.addressLine1EditText)
    private val addressLine2Validity: Observable<Boolean>
        get() = bindAddressLine2Validation(binding.addressLine2EditText)
    private val cityValidity: Observable<Boolean>
        get() = bindCityValidation(binding.cityEditText, true)
    private val firstNameValidity: Observable<Boolean>
        get() = bindNameValidation(binding.firstNameEditText)
    private val lastNameValidity: Observable<Boolean>
        get() = bindNameValidation(binding.lastNameEditText)
    private val phoneNumberValidity: Observable<Boolean>
        get() = bindPhoneValidation(binding.phoneNumberEditText)
    private val statePickerValidity: Observable<Boolean>
        get() {
            val statePicker = binding.statePicker
            // The state picker is valid exactly when its textContent is non-empty; the emitted
            // text itself is ignored.
            statePicker.validationResultObservable =
                statePicker.textChangedObservable.map {
                    if (TextUtils.isEmpty(statePicker.textContent)) {
                        return@map ValidationResult.createInvalid()
                    }
                    ValidationResult.createValid()
                }
                    .distinctUntilChanged()
            return statePicker.validity
        }
    private val zipCodeValidity: Observable<Boolean>
        get() = bindCityValidation(binding.zipCodeEditText, false)

    private fun applyPhoneMaxLength() {
        binding.phoneNumberEditText.setMaxLength(viewModel.phoneNumberMaxLimit2)
    }

    /**
     * The profile LiveData is observed with the view lifecycle, so each new emission re-runs
     * onProfileLoaded and refills the form.
     */
    private fun loadProfile() {
        viewModel.trackScreen(this)
        getLiveData(true, true, true).observe(
            viewLifecycleOwner
        ) { onProfileLoaded(it) }
    }

    /**
     * The profile's own names are filled first. When hasShippingName accepts the shipping address,
     * its names overwrite them and the remaining address fields, the delete button and the update
     * label are applied. fillField skips null or empty values, so text already in a field is kept.
     */
    private fun onProfileLoaded(profile: Profile) {
        this.profile = profile
        fillField(binding.lastNameEditText, this.profile.lastName)
        fillField(binding.firstNameEditText, this.profile.firstName)
        val shippingAddress = profile.shippingAddress
        if (viewModel.hasShippingName(shippingAddress)) {
            fillField(binding.lastNameEditText, shippingAddress.lastName)
            fillField(binding.firstNameEditText, shippingAddress.firstName)
            fillField(binding.zipCodeEditText, shippingAddress.zip)
            setState(shippingAddress.state)
            fillField(binding.cityEditText, shippingAddress.city)
            fillField(binding.addressLine1EditText, shippingAddress.addressLineOne)
            fillField(binding.addressLine2EditText, shippingAddress.addressLineTwo)
            fillField(binding.phoneNumberEditText, shippingAddress.phone)
            binding.deleteAddressButton.visibility = View.VISIBLE
            binding.addAndUpdateAddressButton.text = getTranslatedText(
                "profile_delivery_info_update_information_button"
            )
        }
        // The dependent fields stay locked until a zip is present, for example an empty saved zip
        // leaves city and address lines read-only.
        setFieldsEditable(!StringUtils.isNullOrEmpty(binding.zipCodeEditText.text.toString()))
    }

    /**
     * A delete sends an address with all eleven arguments null. A save builds it from the current
     * field texts, with the picker's selection cast to StateOption, so a state must be selected
     * before this runs.
     */
    private fun submitDeliveryInfo(isDelete: Boolean) {
        requestSso()
        val shippingAddress: ShippingAddress
        if (isDelete) {
            shippingAddress = ShippingAddress(null, null, null, null, null, null, null, null, null, null, null)
        } else {
            shippingAddress = ShippingAddress(
                binding.firstNameEditText.text.toString(),
                binding.lastNameEditText.text.toString(),
                binding.phoneNumberEditText.text.toString(),
                binding.zipCodeEditText.text.toString(),
                binding.cityEditText.text.toString(),
                null,
                null,
                binding.addressLine1EditText.text.toString(),
                binding.addressLine2EditText.text.toString(),
                (binding.statePicker.selectedItem as StateOption).toString(),
                profile.country
            )
        }
        // The edited profile object is mutated in place before being sent. The page-load tracking
        // below therefore reads the values just entered.
        profile.shippingAddress = shippingAddress
        viewModel.updateProfile(profile)
            .observe(
                viewLifecycleOwner
            ) { result -> onUpdateResult(result as ProfileResult) }
        if (!isDelete) {
            viewModel.trackPageLoad(
                profile.id,
                profile.shippingAddress.zip,
                profile.shippingAddress.state,
                profile.shippingAddress.city
            )
        }
    }

    /**
     * On success the user is sent on through onPointsClicked. On failure the error details from
     * the result are shown in a reward dialog, and the form keeps its contents.
     */
    private fun onUpdateResult(result: ProfileResult) {
        closeHostScreen()
        if (result.isSuccess) {
            clearCurrentFocus()
            onPointsClicked()
        } else {
            showRewardDialog(
                result.errors,
                result.errorMessage,
                result.endpoint,
                result.httpCode
            )
        }
    }

    /**
     * A null response changes nothing. Otherwise the dependent fields are unlocked before the
     * state, city and address lines are filled, and focus leaves the scroll view.
     */
    private fun fillFromPostCode(response: PostCodeResponse?) {
        if (response != null) {
            setFieldsEditable(true)
            setState(response.state)
            binding.cityEditText.setText(response.city)
            binding.addressLine1EditText.setText(response.addressLineOne)
            binding.addressLine2EditText.setText(response.addressLineTwo)
            binding.scrollView.clearFocus()
        }
    }

    /**
     * Ignored for null or empty states and whenever the environment is not the new one. When
     * applied, it also replaces the picker's click listener with onStateTextClick.
     */
    private fun setState(state: String?) {
        if (StringUtils.isNullOrEmpty(state) || !sharedViewModel.appConfig.isNewEnvironment) {
            return
        }

        binding.statePicker.setState(state)
        StateOption.loadStates(activity, state)
        binding.statePicker.setTextContent(state)
        binding.statePicker.setOnClickListener { onStateTextClick(it) }
    }

    private fun onStateTextClick(view: View) {
        showStatePicker()
    }

    /**
     * Registers the initial state picker listener; setState later swaps it for onStateTextClick.
     */
    private fun bindClickListeners() {
        binding.addAndUpdateAddressButton.isEnabled = true
        binding.addAndUpdateAddressButton.setOnClickListener { onSubmitClick(it) }
        binding.deleteAddressButton.setOnClickListener { onNewAddressClick(it) }
        binding.statePicker.setOnClickListener { onStatePickerClick(it) }
    }

    private fun onSubmitClick(view: View) {
        if (allFieldsValid()) {
            submitDeliveryInfo(false)
        }
    }

    /**
     * Despite its name, this handler submits a deletion of the shipping address.
     */
    private fun onNewAddressClick(view: View) {
        submitDeliveryInfo(true)
    }

    private fun onStatePickerClick(view: View) {
        showStatePicker()
    }

    /**
     * Leaves the field untouched for null or "" so earlier values are not blanked.
     */
    private fun fillField(field: EditTextWithValidationField, s: String?) {
        if (s != null && !s.isEmpty()) {
            field.setText(s)
        }
    }

    /**
     * Only direct children of deliveryRootLayout are scanned, so a mandatory field nested in a
     * child layout is not collected. clear() prevents duplicates if this runs again.
     */
    private fun collectEditableFields() {
        requiredFields.clear()
        for (child in binding.deliveryRootLayout.children) {
            if (child is CustomEditTextField && child.isMandatory) {
                requiredFields.add(child)
            }
        }
    }

    /**
     * Returns silently when the fragment is detached. The dialog's selection is observed with the
     * view lifecycle; each pick dismisses the dialog and goes through setState, so the environment
     * and empty-value checks still apply.
     */
    private fun showStatePicker() {
        if (activity == null) {
            return
        }

        clearCurrentFocus()
        val dialog = StateListFullScreenDialogFragment()
        val selectedItem = binding.statePicker.selectedItem as StateOption?
        if (selectedItem != null) {
            dialog.setSelectedState(selectedItem.toString())
        }
        dialog.setStateList(viewModel.deliveryStates as List<String>)
        dialog.show(requireActivity().supportFragmentManager, "STATE_LIST_FULL_SCREEN_DIALOG")
        dialog.stateSelect
            .observe(
                viewLifecycleOwner
            ) { selection ->
                dialog.dismiss()
                setState(selection)
                clearCurrentFocus()
            }
    }

    /**
     * The zip and name fields are never locked here; only the state picker and the three address
     * fields follow the lookup result.
     */
    private fun setFieldsEditable(isEditable: Boolean) {
        binding.statePicker.isClickable = isEditable
        binding.cityEditText.setFieldEditState(isEditable)
        binding.addressLine1EditText.setFieldEditState(isEditable)
        binding.addressLine2EditText.setFieldEditState(isEditable)
    }

    /**
     * validate() is called before the flag is checked, so every required field is validated, and
     * can show its own error, even after an earlier one failed.
     */
    private fun allFieldsValid(): Boolean {
        var isFormValid = true
        for (field in requiredFields) {
            if (!(field as CustomEditTextField).validate() || !isFormValid) {
                isFormValid = false
            }
        }
        return isFormValid
    }

    override fun getHeaderScreenName(): String =
        getTranslatedText("profile_delivery_info_section_title")

    override fun getTitle3(): String = viewModel.getScreenName(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.user_delivery_information_fragment, container, false)
    }

    /**
     * Validation is subscribed before loadProfile fills the fields. collectEditableFields runs
     * last, once the layout is inflated, and before any submit click can reach allFieldsValid.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindClickListeners()
        observeFormValidity()
        loadProfile()
        applyPhoneMaxLength()
        collectEditableFields()
    }

    companion object {
        @JvmStatic
        fun newInstance(): UserDeliveryInformationFragment {
            return UserDeliveryInformationFragment()
        }
    }
}
