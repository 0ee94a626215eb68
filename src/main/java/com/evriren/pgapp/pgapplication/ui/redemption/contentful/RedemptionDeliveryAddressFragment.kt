/*
 * Collects a shipping address for a reward redemption, checks it field by field, saves it to the
 * shared RedemptionViewModel and then navigates back. When the view is created, view-model flags
 * sort each field into a required or optional list, hide the fields that are not used, and
 * re-stack the rest with a ConstraintSet in the view model's order. The fields are pre-filled once
 * both profile and shipping address are available, and click and validation handlers are then
 * attached. Each field's text stream runs a view-model validator and recomputes the shared
 * confirmationChecked flag; the primary button checks the whole form again before submitting.
 * Depending on flags, address line one is either one field or is split into street type, name and
 * number, and line two may also carry a delivery instruction, with the parts joined by commas.
 */
package com.evriren.pgapp.pgapplication.ui.redemption.contentful

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import com.evriren.pgapp.api.models.Profile
import com.evriren.pgapp.api.models.ShippingAddress
import com.evriren.pgapp.pgapplication.databinding.RedemptionCheckoutDeliveryAddressContentfulFragmentBinding
import com.evriren.pgapp.pgapplication.ui.common.components.CatalogueCustomEditTextField
import com.evriren.pgapp.pgapplication.utilities.FormValidator.ValidationResult
import com.evriren.pgapp.pgapplication.utilities.extensions.getFragmentDimension
import com.evriren.pgapp.pgapplication.utilities.extensions.hasElements
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.extensions.orFalse
import com.evriren.pgapp.pgapplication.utilities.extensions.setCatalogueTextOrDefault
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.evriren.pgapp.pgapplication.viewmodels.RedemptionViewModel
import com.jakewharton.rxbinding2.view.RxView
import com.pg.clubpampers.android.pl.R
import com.pg.daos.CustomErrorDialogDTO
import com.pg.daos.redemption.FieldsOrder
import com.pg.daos.redemption.StreetType
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * Helpers such as requireRedemptionViewModel, addDisposable, goBack, showCustomError and
 * getTranslatedText are not declared in this class, so their behaviour is not defined here.
 */
class RedemptionDeliveryAddressFragment : ContentfulRewardFragment() {

    /**
     * Built with the generated bind function, so it wraps the view that onCreateView inflates from
     * the matching layout; the observers, click handlers and posted focus call all read it.
     */
    private val binding by viewBinding(RedemptionCheckoutDeliveryAddressContentfulFragmentBinding::bind)

    /**
     * Fields that must be non-empty and free of errors before the form counts as valid; filled by
     * collectFieldsAndRequired in a fixed order that also decides which empty field
     * focusFirstEmptyField picks.
     */
    private var requiredFields = arrayListOf<CatalogueCustomEditTextField>()
    /**
     * Fields that only need to be free of errors; an empty optional field never blocks submission.
     */
    private var optionalFields = arrayListOf<CatalogueCustomEditTextField>()
    /**
     * Holds the state's code, not the name shown in the field; set by applyStateField or by a pick
     * from the state list, and sent as the state in submitAddress.
     */
    private var stateCode: String = ""

    /**
     * Written by updateFormValidity on each validated keystroke and overwritten by
     * validateAllFields on submit; onPrimaryButtonClick submits only when it is true.
     */
    private var confirmationChecked : Boolean = false
    /**
     * Changed by checkbox clicks and forced to ERROR by validateAllFields; the redeem tracking
     * reports whether it equals SELECTED.
     */
    private var deliveryConfirmationState : DeliveryConfirmationState = DeliveryConfirmationState.DEFAULT

    override fun getTitle3() = "delivery_address_update"

    /**
     * DEFAULT and SELECTED share one background in updateConfirmationBackground; only ERROR draws
     * the error background.
     */
    enum class DeliveryConfirmationState {
        DEFAULT, ERROR, SELECTED
    }

    /**
     * Each value is compared with the view model's zipCodeKeyboardType string in
     * applyInputTypeToFields; a string matching neither leaves the zip field's input type
     * unchanged.
     */
    enum class InputType(val value: String) {
        ALPHANUMERIC("ALPHANUMERIC"),
        NUMBER("NUMBER")
    }

    /**
     * Replaces the companion handler with a no-op before the view goes away, so a street type
     * picked later no longer calls into this fragment's binding.
     */
    override fun onDestroyView() {
        streetTypeSelectedHandler = {}
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container, as the fragment manager adds the view
        // itself; the binding delegate then wraps this view.
        return inflater.inflate(R.layout.redemption_checkout_delivery_address_contentful_fragment, container, false)
    }

    /**
     * The order matters: setupFields fills the required and optional lists that the validation
     * streams in bindFieldsAndValidation read through updateFormValidity. Also, LiveData delivers
     * to viewLifecycleOwner only once it is started, so the pre-fill reaches the fields after
     * every step here has run.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        checkStreetTypeLoaded()
        setupHeader()
        setupFields()
        bindFieldsAndValidation()
        bindButtons()
    }

    /**
     * The screen view is reported on every resume, not once per view creation.
     */
    override fun onResume() {
        super.onResume()
        val viewModel = requireRedemptionViewModel()
        // Tracked only when a reward is loaded; the screen name comes from getTitle3.
        viewModel.getCatalogueReward()?.let {
            viewModel.trackRewardScreenView(getTitle3(), it.id, it.name, it.type)
        }
    }

    /**
     * The full check run on submit. Required fields are validated again now and every failing one
     * is focused, except the two filled from pick lists. Optional fields count only through an
     * error they already show. When opt-in is enabled, an unchecked confirmation box also fails
     * the form. The outcome overwrites confirmationChecked.
     */
    private fun validateAllFields() {
        var allEnabledFieldsValid = true

        for (field in requiredFields) {
            if (!field.validateNow()) {
                // Street type and state are filled from pick lists opened by clicks, so they are
                // not given keyboard focus.
                if (field != binding.streetType && field != binding.state) {
                    field.focusEditText()
                }
                allEnabledFieldsValid = false
            }
        }

        // Optional fields are not validated again here; an error they already show fails the form,
        // and an empty optional field passes.
        for (field in optionalFields) {
            if (field.hasError()) {
                allEnabledFieldsValid = false
            }
        }

        val postBinding = binding

        // When opt-in is enabled and the box is unchecked, the container turns to the error
        // background. It goes back to the default background only through a checkbox click in
        // onDeliveryConfirmationClick.
        if (requireRedemptionViewModel().isOptInEnabled && !postBinding.deliveryConfirmationCheckBox.isChecked) {
            deliveryConfirmationState = DeliveryConfirmationState.ERROR
            updateConfirmationBackground(postBinding, deliveryConfirmationState)
            allEnabledFieldsValid = false
        }

        confirmationChecked = allEnabledFieldsValid
    }

    /**
     * True when the two strings differ; bindZipField uses it so the zip field is rewritten only
     * when formatting actually changed the text.
     */
    private fun isValueChanged(oldValue: String, newValue: String) = oldValue != newValue

    /**
     * collectFieldsAndRequired runs first because it builds the lists and hides unused fields. The
     * later steps use the same view-model flags, so only the fields in use get constraints, limits
     * and pre-filled values.
     */
    private fun setupFields() {
        val bindings = binding
        collectFieldsAndRequired(bindings)
        constrainFields(bindings)
        applyFieldSizes(bindings)
        observeAddressData(bindings)
        applyInputTypeToFields(bindings)
    }

    /**
     * Attaches one validation stream per field in use; the street and address binder and the
     * delivery-instruction binder check the same flags that collectFieldsAndRequired used, so
     * hidden-mode fields get no stream.
     */
    private fun bindFieldsAndValidation() {
        val bindings = binding
        requireRedemptionViewModel()

        bindFirstNameField(bindings)
        bindLastNameField(bindings)
        bindStreetAndAddressFields(bindings)
        bindAddressLine2Validation(bindings)
        bindZipField(bindings)
        bindStateValidation(bindings)
        bindCityField(bindings)
        bindPhoneField(bindings)
        bindDeliveryInstructionValidation(bindings)
    }

    /**
     * The state and street-type click handlers are attached only when their flags enable them;
     * otherwise those fields do nothing on click.
     */
    private fun bindButtons() {
        val bindings = binding
        bindPrimaryButton(bindings)
        bindDeliveryConfirmation(bindings)
        bindStateField(bindings)
        bindStreetTypeClick(bindings)
    }

    /**
     * Validation runs before tracking, so the reported flag reflects any change validation made.
     * Example: with opt-in enabled and the box unchecked, the state becomes ERROR, tracking
     * reports false, and nothing is submitted or closed.
     */
    private fun onPrimaryButtonClick(thisSetPrimaryButtonClickListener: RedemptionCheckoutDeliveryAddressContentfulFragmentBinding) {
        val y1 = requireRedemptionViewModel()
        validateAllFields()

        // Sent on every press, whether or not the address is then submitted.
        y1.trackRedeemClick(getTitle3(), deliveryConfirmationState == DeliveryConfirmationState.SELECTED)

        if (confirmationChecked) {
            // submitAddress reads the field texts from the binding, so it runs before close
            // navigates away.
            submitAddress(thisSetPrimaryButtonClickListener)
            close()
        }
    }

    /**
     * Does nothing without a host activity. Each call creates a new full-screen dialog, fills it
     * with the view model's state list, and observes its selection for the view's lifetime. A pick
     * puts the state's name in the field and its code into stateCode.
     */
    private fun showStateList() {
        if (getHostActivity() != null) {
            hideKeyboard()
            val fragment = CatalogueStateListDialogFragment.newInstance()
            fragment.setStateList(requireRedemptionViewModel().stateList)
            fragment.show(requireActivity().supportFragmentManager, "STATE_LIST_FULL_SCREEN_DIALOG")
            fragment.getStateListLiveData().observe(viewLifecycleOwner) {
                binding.state.setText(it.name)
                stateCode = it.code
            }
        }
    }

    /**
     * Shared exit used by the back icon, a successful submit and the street-type error dialog.
     */
    private fun close() {
        goBack()
    }

    /**
     * Shows only the back arrow and a translated title in the shared header; the back arrow leaves
     * the screen without saving.
     */
    private fun setupHeader() {
        val header = binding.header

        header.imgBack.show()
        header.notificationIcon.hide()
        header.headerPointField.hide()

        header.screenNameText.text = getTranslatedText("catalogue_delivery_address_header_title")

        header.imgBack.setOnClickListener { close() }
    }

    /**
     * Checked only in postal-code mode while a redemption flow is active; when the street type
     * list is null or empty, an error dialog is shown, and its action closes the screen.
     */
    private fun checkStreetTypeLoaded() {
        val viewModel = requireRedemptionViewModel()

        if (viewModel.isPostalCodeEnabled && viewModel.isRedemptionFlowActive.orFalse()) {
            val streetTypes = viewModel.diaperStreetTypes
            if (streetTypes.isNullOrEmpty().orFalse()) {
                showStreetTypeError()
            }
        }
    }

    private fun addressLine1FromShipping(bindings: RedemptionCheckoutDeliveryAddressContentfulFragmentBinding, address: ShippingAddress) {
        val viewModel = requireRedemptionViewModel()
        // A null line one becomes an empty field, and longer text is cut to the view model's limit
        // before it is shown.
        bindings.addressLine1.setText(viewModel.applyMaxLength(address.addressLineOne?.toString().orEmpty(), viewModel.address1MaxLength))
    }

    /**
     * Follows the same flag as bindStreetFields, so only the mode's visible fields get a
     * validation stream: the three street parts, or the single line one.
     */
    private fun bindStreetAndAddressFields(bindings: RedemptionCheckoutDeliveryAddressContentfulFragmentBinding) {
        if (requireRedemptionViewModel().isPostalCodeEnabled) {
            bindStreetTypeField(bindings)
            bindStreetNameField(bindings)
            bindStreetNumberField(bindings)
        } else {
            bindAddressLine1Validation(bindings)
        }
    }

    /**
     * The same pattern is used for every field. Non-empty text turns on error display when the
     * field is required. A hidden field counts as valid; otherwise the view-model validator
     * decides. A non-required field's error display then follows the result, and form validity is
     * recomputed with this fresh result. Consecutive results that compare equal are dropped.
     */
    private fun bindAddressLine1Validation(bindings: RedemptionCheckoutDeliveryAddressContentfulFragmentBinding) {
        val addressLine1Field = bindings.addressLine1

        addressLine1Field.setValidationResultObservable(
            addressLine1Field.textChangedObservable.map { text: CharSequence ->
                val viewModel = requireRedemptionViewModel()
                updateFieldFilled(bindings.addressLine1, viewModel.isAddressLine1Required, text)
                // A hidden field never blocks the form, since it always yields a valid result.
                val validationResult = if (bindings.addressLine1.visibility != View.VISIBLE) {
                    ValidationResult.createValid()
                } else {
                    viewModel.validateAddressLineOne(text.toString())
                }
                updateFieldStatus(bindings.addressLine1, viewModel.isAddressLine1Required, validationResult)
                updateFormValidity(bindings, validationResult, bindings.addressLine1)
                validationResult
            }.distinctUntilChanged()
        )

        // Both handlers are empty, so this subscription does no work of its own; the empty error
        // handler keeps an error on the stream from being rethrown, and addDisposable holds the
        // subscription.
        addDisposable(bindings.addressLine1.validity.subscribe({ }, { }))
    }

    /**
     * Line two uses isValidationEnabled as its required flag, the same flag
     * collectFieldsAndRequired uses to place it in the required or optional list.
     */
    private fun bindAddressLine2Validation(bindings: RedemptionCheckoutDeliveryAddressContentfulFragmentBinding) {
        val addressLine2Field = bindings.addressLine2

        addressLine2Field.setValidationResultObservable(
            addressLine2Field.textChangedObservable.map { text: CharSequence ->
                val viewModel = requireRedemptionViewModel()
                updateFieldFilled(bindings.addressLine2, viewModel.isValidationEnabled, text)
                val validationResult = if (bindings.addressLine2.visibility != View.VISIBLE) {
                    ValidationResult.createValid()
                } else {
                    viewModel.validateAddressLineTwo(text.toString())
                }
                updateFieldStatus(bindings.addressLine2, viewModel.isValidationEnabled, validationResult)
                updateFormValidity(bindings, validationResult, bindings.addressLine2)
                validationResult
            }.distinctUntilChanged()
        )

        addDisposable(bindings.addressLine2.validity.subscribe({ }, { }))
    }

    /**
     * The view model is fetched once and captured by the mapping; the line-one binder fetches it
     * again on each change.
     */
    private fun bindStreetNameField(bindings: RedemptionCheckoutDeliveryAddressContentfulFragmentBinding) {
        val viewModel = requireRedemptionViewModel()
        val street = bindings.streetName

        street.setValidationResultObservable(
            street.textChangedObservable.map { text: CharSequence ->
                updateFieldFilled(bindings.streetName, viewModel.isStreetNameRequired, text)
                val validationResult = if (bindings.streetName.visibility != View.VISIBLE) {
                    ValidationResult.createValid()
                } else {
                    viewModel.validateStreetName(text.toString())
                }
                updateFieldStatus(bindings.streetName, viewModel.isStreetNameRequired, validationResult)
                updateFormValidity(bindings, validationResult, bindings.streetName)
                validationResult
            }.distinctUntilChanged()
        )

        addDisposable(bindings.streetName.validity.subscribe({ }, { }))
    }

    /**
     * Same pattern as the street name, with the street-number validator and required flag.
     */
    private fun bindStreetNumberField(bindings: RedemptionCheckoutDeliveryAddressContentfulFragmentBinding) {
        val viewModel = requireRedemptionViewModel()
        val streetNumber = bindings.streetNumber

        streetNumber.setValidationResultObservable(
            streetNumber.textChangedObservable.map { text: CharSequence ->
                updateFieldFilled(bindings.streetNumber, viewModel.isStreetNumberRequired, text)
                val validationResult = if (bindings.streetNumber.visibility != View.VISIBLE) {
                    ValidationResult.createValid()
                } else {
                    viewModel.validateStreetNumber(text.toString())
                }
                updateFieldStatus(bindings.streetNumber, viewModel.isStreetNumberRequired, validationResult)
                updateFormValidity(bindings, validationResult, bindings.streetNumber)
                validationResult
            }.distinctUntilChanged()
        )

        addDisposable(bindings.streetNumber.validity.subscribe({ }, { }))
    }

    /**
     * Reverses buildStreetAddress by splitting line one on commas. Example: "Ave, Main, 12" where
     * findStreetType matches "Ave" gives type "Ave", name "Main" and number "12". With no match,
     * name is "Ave", number is "Main", and "12" is dropped. A null line gives empty name and
     * number.
     */
    private fun applyPostalCodeFields(bindings: RedemptionCheckoutDeliveryAddressContentfulFragmentBinding, address: ShippingAddress) {
        val viewModel = requireRedemptionViewModel()

        val lines = address.addressLineOne
            ?.split(",")
            ?.map { it.trim() }
            ?: emptyList()

        // The type is shown only when findStreetType matches the first part; otherwise the field
        // keeps its current text and the first part is read as the street name.
        val matchedType = viewModel.findStreetType(lines.getOrNull(0) ?: "")
        matchedType?.let {
            bindings.streetType.setText(viewModel.applyMaxLength(it.streetType, viewModel.streetTypeMaxLength))
        }
        // Only the parts after a matched type are read as name and number.
        val remaining = if (matchedType != null) lines.drop(1) else lines
        val streetName = remaining.getOrNull(0) ?: ""
        val streetNumber = remaining.getOrNull(1) ?: ""
        bindings.streetName.setText(viewModel.applyMaxLength(streetName, viewModel.streetNameMaxLength))
        bindings.streetNumber.setText(viewModel.applyMaxLength(streetNumber, viewModel.streetNumberMaxLength))
    }

    /**
     * Each step writes only its own fields, so their order does not affect the result; street
     * fields are written in postal-code mode and line one otherwise.
     */
    private fun applyShippingFields(bindings: RedemptionCheckoutDeliveryAddressContentfulFragmentBinding, address: ShippingAddress, profile: Profile) {
        applyFirstNameField(bindings, address, profile)
        applyLastNameField(bindings, address, profile)
        applyStateField(bindings, address)

        applyAddressFields(bindings, address)

        applyZipField(bindings, address)

        applyPhoneField(bindings, address)

        applyCity(bindings, address)
    }

    private fun applyZipField(bindings: RedemptionCheckoutDeliveryAddressContentfulFragmentBinding, address: ShippingAddress) {
        val viewModel = requireRedemptionViewModel()
        // A null zip becomes an empty field, and longer values are cut to the zip limit.
        bindings.zipCode.setText(viewModel.applyMaxLength(address.zip?.toString().orEmpty(), viewModel.zipCodeMaxLength))
    }

    private fun applyLastNameField(bindings: RedemptionCheckoutDeliveryAddressContentfulFragmentBinding, address: ShippingAddress, profile: Profile) {
        val viewModel = requireRedemptionViewModel()
        // The address's last name and the profile's last name both go to
        // setCatalogueTextOrDefault, and only the profile value is cut to the limit here.
        bindings.lastName.setCatalogueTextOrDefault(address.lastName, viewModel.applyMaxLength(profile.lastName, viewModel.lastNameMaxLength))
    }

    /**
     * Runs only when isNameEnabled, the flag that keeps the state field visible. A null state is
     * looked up as an empty code, and a code the view model cannot find leaves both the field and
     * stateCode unchanged.
     */
    private fun applyStateField(bindings: RedemptionCheckoutDeliveryAddressContentfulFragmentBinding, address: ShippingAddress) {
        val viewModel = requireRedemptionViewModel()
        if (viewModel.isNameEnabled) {
            val state = viewModel.findStateByCode(address.state ?: "")
            if (state != null) {
                bindings.state.setText(viewModel.applyMaxLength(state.name, viewModel.stateMaxLength))
                stateCode = state.code
            }
        }
    }

    /**
     * Line one and line two are filled separately, each according to its own mode flag.
     */
    private fun applyAddressFields(bindings: RedemptionCheckoutDeliveryAddressContentfulFragmentBinding, address: ShippingAddress) {
        applyAddress(bindings, address)
        applyAddressLine2OrInstruction(bindings, address)
    }

    /**
     * Builds the line-two value for submission. When line-two mode is off, the field's text is
     * sent untrimmed.
     */
    private fun buildAddressLine2(bindings: RedemptionCheckoutDeliveryAddressContentfulFragmentBinding): String {
        return if (requireRedemptionViewModel().isAddressLineTwoEnabled) {
            // With line-two mode on, line two and the delivery instruction travel in one value. "Flat
            // 4" and "Ring bell" give "Flat 4,Ring bell", and a blank instruction leaves just
            // "Flat 4".
            listOf(bindings.addressLine2.text.toString().trim(), bindings.deliveryInstruction.text.toString().trim()).filter { it.isNotBlank() }
                .joinToString(",")
        } else {
            bindings.addressLine2.text.toString()
        }
    }

    private fun applyPhoneField(bindings: RedemptionCheckoutDeliveryAddressContentfulFragmentBinding, address: ShippingAddress) {
        val viewModel = requireRedemptionViewModel()
        // A null phone becomes an empty field, and longer values are cut to the phone limit.
        bindings.phoneNumber.setText(viewModel.applyMaxLength(address.phone?.toString().orEmpty(), viewModel.phoneNumberMaxLength))
    }

    private fun applyFirstNameField(bindings: RedemptionCheckoutDeliveryAddressContentfulFragmentBinding, address: ShippingAddress, profile: Profile) {
        val viewModel = requireRedemptionViewModel()
        // As for the last name, only the profile's first name is cut to the limit before it is
        // passed as the fallback.
        bindings.firstName.setCatalogueTextOrDefault(address.firstName, viewModel.applyMaxLength(profile.firstName, viewModel.firstNameMaxLength))
    }

    private fun applyCity(bindings: RedemptionCheckoutDeliveryAddressContentfulFragmentBinding, address: ShippingAddress) {
        val viewModel = requireRedemptionViewModel()
        // A null city becomes an empty field, and longer values are cut to the city limit.
        bindings.city.setText(viewModel.applyMaxLength(address.city?.toString().orEmpty(), viewModel.cityMaxLength))
    }

    /**
     * The strings are translation keys for the dialog's title, description and button; the
     * button's action calls onStreetTypeErrorRetry.
     */
    private fun showStreetTypeError() {
        showCustomError(
            CustomErrorDialogDTO(
                R.drawable.ic_exclamation,
                "catalogue_delivery_address_street_type_api_failure_error_dialog_title",
                "catalogue_delivery_address_street_type_api_failure_error_dialog_description",
                "catalogue_delivery_address_street_type_api_failure_error_dialog_cta",
                { onStreetTypeErrorRetry() }
            )
        )
    }

    /**
     * Pre-fills only when a non-null profile is emitted and the view model already holds a
     * shipping address. Every later profile emission runs the pre-fill again and replaces the text
     * of the fields it writes. A change to the shipping address alone does not trigger it.
     */
    private fun observeAddressData(bindings: RedemptionCheckoutDeliveryAddressContentfulFragmentBinding) {
        val viewModel = requireRedemptionViewModel()
        viewModel.profile.observe(viewLifecycleOwner) { profile ->
            profile ?: return@observe
            val address = viewModel.shippingAddress ?: return@observe
            applyShippingFields(bindings, address, profile)
            focusFirstEmptyField()
        }
    }

    /**
     * Leaves the screen rather than reloading street types.
     */
    private fun onStreetTypeErrorRetry() {
        close()
    }

    /**
     * Once a required field gets any text, its error display is turned on. Nothing here turns it
     * off, and required fields already have it on from addFieldToList.
     */
    internal fun updateFieldFilled(
        field: CatalogueCustomEditTextField,
        shouldUpdate: Boolean,
        text: CharSequence
    ) {
        if (shouldUpdate && text.isNotEmpty()) {
            field.setErrorOnInvalid(true)
        }
    }

    // Recomputes whether the whole form is valid, using the fresh result for the field being edited
    internal fun updateFormValidity(
        bindings: RedemptionCheckoutDeliveryAddressContentfulFragmentBinding,
        validationResult: ValidationResult,
        textField: CatalogueCustomEditTextField
    ) {
        // For the field being edited, the fresh result fails the form only if it is invalid and
        // carries a non-empty message. For other required fields, a shown error or empty text
        // fails it. The first failure stops the scan. Example: typing a valid city while first
        // name is still empty gives false.
        for (field in requiredFields) {
            if (field == textField) {
                if (!validationResult.isValid && !validationResult.errorMessage.isNullOrEmpty()) {
                    confirmationChecked = false
                    return
                }
            } else {
                if (field.hasError() || field.text.isEmpty()) {
                    confirmationChecked = false
                    return
                }
            }
        }

        // Optional fields are checked only for errors, never for emptiness.
        for (field in optionalFields) {
            if (field == textField) {
                if (!validationResult.isValid && !validationResult.errorMessage.isNullOrEmpty()) {
                    confirmationChecked = false
                    return
                }
            } else {
                if (field.hasError()) {
                    confirmationChecked = false
                    return
                }
            }
        }
        // Reached only when no required or optional field failed.
        confirmationChecked = true
    }

    /**
     * Appends to the lists passed in; the optionalFields parameter hides the property of the same
     * name, so the property is not touched until collectFieldsAndRequired assigns it. A required
     * field gets error display turned on from the start.
     */
    private fun addFieldToList(
        fields: ArrayList<CatalogueCustomEditTextField>,
        optionalFields: ArrayList<CatalogueCustomEditTextField>,
        field: CatalogueCustomEditTextField,
        shouldAddToFields: Boolean
    ) {
        if (shouldAddToFields) {
            field.setErrorOnInvalid(true)
            fields.add(field)
        } else {
            optionalFields.add(field)
        }
    }

    /**
     * Applies only to non-required fields: their error display is switched on or off to match each
     * result. Required fields keep the display set by addFieldToList.
     */
    internal fun updateFieldStatus(field: CatalogueCustomEditTextField, shouldUpdate: Boolean, validationResult: ValidationResult) {
        if (!shouldUpdate) {
            field.setErrorOnInvalid(!validationResult.isValid)
        }
    }

    /**
     * Field texts are sent as typed, except street address and line two, which go through the
     * build functions, and state, which uses the stored code instead of the shown name.
     * ShippingAddress is built positionally, with the remaining positions left empty.
     */
    private fun submitAddress(bindings: RedemptionCheckoutDeliveryAddressContentfulFragmentBinding) {
        val viewModel = requireRedemptionViewModel()

        val streetAddress = buildStreetAddress(bindings)
        val addressLine2 = buildAddressLine2(bindings)
        val firstName = bindings.firstName.text.toString()
        val lastName = bindings.lastName.text.toString()
        val phoneNumber = bindings.phoneNumber.text.toString()
        val zipCode = bindings.zipCode.text.toString()
        val city = bindings.city.text.toString()
        val state = stateCode

        val address = ShippingAddress(
            firstName,
            lastName,
            phoneNumber,
            zipCode,
            city,
            "",
            "",
            streetAddress,
            addressLine2,
            state,
            ""
        )

        viewModel.saveShippingAddress(address)
    }

    /**
     * Limits are set only on fields the same flags keep in use: street parts or line one, state,
     * and delivery instruction. The pre-fill functions cut values to the same limits.
     */
    private fun applyFieldSizes(bindings: RedemptionCheckoutDeliveryAddressContentfulFragmentBinding) {
        val viewModel = requireRedemptionViewModel()

        bindings.firstName.setMaxLength(viewModel.firstNameMaxLength)
        bindings.lastName.setMaxLength(viewModel.lastNameMaxLength)
        if (viewModel.isPostalCodeEnabled) {
            bindings.streetName.setMaxLength(viewModel.streetNameMaxLength)
            bindings.streetType.setMaxLength(viewModel.streetTypeMaxLength)
            bindings.streetNumber.setMaxLength(viewModel.streetNumberMaxLength)
        } else {
            bindings.addressLine1.setMaxLength(viewModel.address1MaxLength)
        }
        bindings.addressLine2.setMaxLength(viewModel.address2MaxLength)
        bindings.zipCode.setMaxLength(viewModel.zipCodeMaxLength)
        if (viewModel.isNameEnabled) {
            bindings.state.setMaxLength(viewModel.stateMaxLength)
        }
        bindings.city.setMaxLength(viewModel.cityMaxLength)
        bindings.phoneNumber.setMaxLength(viewModel.phoneNumberMaxLength)
        if (viewModel.isAddressLineTwoEnabled) {
            bindings.deliveryInstruction.setMaxLength(viewModel.deliveryInstructionMaxLength)
        }
    }

    /**
     * In opt-in mode the confirmation container is placed below the last field in the view model's
     * order. The order list must not be empty, since last() throws on an empty list.
     */
    private fun constraintDeliveryConfirmation(bindings: RedemptionCheckoutDeliveryAddressContentfulFragmentBinding, set: ConstraintSet, shippingFieldOrder: List<FieldsOrder>) {
        if (requireRedemptionViewModel().isOptInEnabled) {
            set.connect(
                bindings.deliveryConfirmContainer.id,
                ConstraintSet.TOP,
                AddressField.getFieldResourceId(shippingFieldOrder.last().name),
                ConstraintSet.BOTTOM,
                getFragmentDimension(R.dimen.double_medium_large_space).toInt()
            )
        }
    }

    /**
     * The button goes below the confirmation container when that container is shown, and otherwise
     * below the last ordered field.
     */
    private fun constraintPrimaryButton(bindings: RedemptionCheckoutDeliveryAddressContentfulFragmentBinding, set: ConstraintSet, shippingFieldOrder: List<FieldsOrder>) {
        val resourceId = if (requireRedemptionViewModel().isOptInEnabled) {
            AddressField.DeliveryConfirmContainerField.resourceId
        } else {
            AddressField.getFieldResourceId(shippingFieldOrder.last().name)
        }

        set.connect(
            bindings.primaryButton.id,
            ConstraintSet.TOP,
            resourceId,
            ConstraintSet.BOTTOM,
            getFragmentDimension(R.dimen.double_medium_large_space).toInt()
        )
    }

    // Stacks the address fields vertically in the order supplied by the view model
    private fun constrainFields(bindings: RedemptionCheckoutDeliveryAddressContentfulFragmentBinding) {
        val shippingFieldOrder = requireRedemptionViewModel().shippingFieldsOrder
        val set = ConstraintSet()
        set.clone(bindings.deliveryAddContainer)

        // Example: order [A, B, C] puts A under the delivery label, B under A and C under B, each
        // with the input_margin_top gap. Each field's top constraint is cleared first so the
        // layout's original one does not remain.
        for (shippingField in shippingFieldOrder.indices) {
            set.clear(AddressField.getFieldResourceId(shippingFieldOrder[shippingField].name), ConstraintSet.TOP)
            if (shippingField == 0) {
                set.connect(
                    AddressField.getFieldResourceId(shippingFieldOrder[shippingField].name),
                    ConstraintSet.TOP,
                    AddressField.DeliveryLabelField.resourceId,
                    ConstraintSet.BOTTOM,
                    getFragmentDimension(R.dimen.input_margin_top).toInt()
                )
            } else {
                set.connect(
                    AddressField.getFieldResourceId(shippingFieldOrder[shippingField].name),
                    ConstraintSet.TOP,
                    AddressField.getFieldResourceId(shippingFieldOrder[shippingField - 1].name),
                    ConstraintSet.BOTTOM,
                    getFragmentDimension(R.dimen.input_margin_top).toInt()
                )
            }
        }

        // The button's top constraint from the layout is cleared so it can be attached again below
        // the reordered fields.
        set.clear(bindings.primaryButton.id, ConstraintSet.TOP)

        constraintDeliveryConfirmation(bindings, set, shippingFieldOrder)

        constraintPrimaryButton(bindings, set, shippingFieldOrder)

        // Nothing changes on screen until the edited set is applied to the container.
        set.applyTo(bindings.deliveryAddContainer)
    }

    /**
     * Builds fresh lists, then replaces both properties at the end. Insertion order is: first
     * name, last name, street fields or line one, line two, zip, state, city, phone, delivery
     * instruction. Each flag passed in decides only required versus optional; state, delivery
     * instruction and the confirmation container are hidden here when their flags are off.
     */
    private fun collectFieldsAndRequired(bindings: RedemptionCheckoutDeliveryAddressContentfulFragmentBinding) {
        val fields : ArrayList<CatalogueCustomEditTextField> = arrayListOf()
        val optionalFields : ArrayList<CatalogueCustomEditTextField> = arrayListOf()
        val postRedemptionViewModel = requireRedemptionViewModel()

        addFieldToList(fields, optionalFields, bindings.firstName, postRedemptionViewModel.isFirstNameVisible)

        addFieldToList(fields, optionalFields, bindings.lastName, postRedemptionViewModel.isLastNameVisible)

        bindStreetFields(bindings, postRedemptionViewModel, fields, optionalFields)

        addFieldToList(fields, optionalFields, bindings.addressLine2, postRedemptionViewModel.isValidationEnabled)

        addFieldToList(fields, optionalFields, bindings.zipCode, isZipCodeRequired)

        if (postRedemptionViewModel.isNameEnabled) {
            addFieldToList(fields, optionalFields, bindings.state, postRedemptionViewModel.isStateRequired)
        } else {
            // With state disabled the field is hidden and placed in neither list, so it never
            // affects validity.
            bindings.state.hide()
        }

        addFieldToList(fields, optionalFields, bindings.city, postRedemptionViewModel.isCityEnabled)

        addFieldToList(fields, optionalFields, bindings.phoneNumber, postRedemptionViewModel.isCountryEnabled)

        bindDeliveryInstructionRules(bindings, postRedemptionViewModel, fields, optionalFields)

        if (!postRedemptionViewModel.isOptInEnabled) {
            bindings.deliveryConfirmContainer.hide()
        }

        requiredFields = fields
        this.optionalFields = optionalFields
    }

    /**
     * Postal-code mode uses the three street fields and hides line one; otherwise line one is used
     * and the streetAddress view is hidden.
     */
    private fun bindStreetFields(
        bindings: RedemptionCheckoutDeliveryAddressContentfulFragmentBinding,
        viewModel: RedemptionViewModel,
        fields: ArrayList<CatalogueCustomEditTextField>,
        optionalFields: ArrayList<CatalogueCustomEditTextField>
    ) {
        if (viewModel.isPostalCodeEnabled) {
            addFieldToList(fields, optionalFields, bindings.streetType, viewModel.isStreetTypeRequired)
            addFieldToList(fields, optionalFields, bindings.streetName, viewModel.isStreetNameRequired)
            addFieldToList(fields, optionalFields, bindings.streetNumber, viewModel.isStreetNumberRequired)
            bindings.addressLine1.hide()
        } else {
            addFieldToList(fields, optionalFields, bindings.addressLine1, viewModel.isAddressLine1Required)
            bindings.streetAddress.hide()
        }
    }

    /**
     * The delivery instruction exists only in line-two mode, where buildAddressLine2 joins it with
     * line two.
     */
    private fun bindDeliveryInstructionRules(
        bindings: RedemptionCheckoutDeliveryAddressContentfulFragmentBinding,
        viewModel: RedemptionViewModel,
        fields: ArrayList<CatalogueCustomEditTextField>,
        optionalFields: ArrayList<CatalogueCustomEditTextField>
    ) {
        if (viewModel.isAddressLineTwoEnabled) {
            addFieldToList(fields, optionalFields, bindings.deliveryInstruction, viewModel.isDeliveryInstructionRequired)
        } else {
            bindings.deliveryInstruction.hide()
        }
    }

    /**
     * NUMBER gives a numeric keyboard. ALPHANUMERIC gives capitals or the person-name type,
     * depending on isZipCodeAutoCapitalized. In both cases applyInputType is called after
     * setInputType.
     */
    private fun applyInputTypeToFields(bindings: RedemptionCheckoutDeliveryAddressContentfulFragmentBinding) {
        val keyboardType = requireRedemptionViewModel().zipCodeKeyboardType

        when (keyboardType) {
            InputType.NUMBER.value -> {
                bindings.zipCode.setInputType("number")
                bindings.zipCode.applyInputType()
            }
            InputType.ALPHANUMERIC.value -> {
                if (requireRedemptionViewModel().isZipCodeAutoCapitalized) {
                    bindings.zipCode.setInputType("textCapCharacters")
                } else {
                    bindings.zipCode.setInputType("textPersonName")
                }
                bindings.zipCode.applyInputType()
            }
        }
    }

    /**
     * Example: type "Ave", name " Main ", number "12" give "Ave,Main,12"; with a blank type the
     * result is "Main,12". Outside postal-code mode, line one is sent untrimmed.
     */
    private fun buildStreetAddress(bindings: RedemptionCheckoutDeliveryAddressContentfulFragmentBinding): String {
        return if (requireRedemptionViewModel().isPostalCodeEnabled) {
            listOf(
                bindings.streetType.text?.toString()?.trim(),
                bindings.streetName.text?.toString()?.trim(),
                bindings.streetNumber.text?.toString()?.trim()
            )
                .filter { !it.isNullOrBlank() }
                .joinToString(",")
        } else {
            bindings.addressLine1.text.toString()
        }
    }

    /**
     * Focuses only when some, but not all, required fields are empty, so a fully empty form gets
     * no automatic focus. State is never chosen. Example: required [first name, last name, city]
     * with only city empty focuses city.
     */
    private fun focusFirstEmptyField() {
        val emptyFields = requiredFields.filter { it.text.isEmpty() }

        if (emptyFields.isNotEmpty() && emptyFields.size < requiredFields.size) {
            val filteredFields = emptyFields.toMutableList().apply {
                remove(binding.state)
            }
            if (filteredFields.hasElements()) {
                val firstEmpty = filteredFields.first()
                if (firstEmpty.text.isEmpty()) {
                    // Posting delays the focus until the main thread's queue reaches it, after the
                    // current pre-fill pass. If the first empty field is the street type, nothing
                    // is focused and no other field is tried.
                    firstEmpty.post {
                        if (firstEmpty != binding.streetType) {
                            firstEmpty.focusEditText()
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads the checkbox after the click has toggled it. Either outcome clears an ERROR background
     * set by validateAllFields.
     */
    private fun onDeliveryConfirmationClick(setDeliveryConfirmationClickListener: RedemptionCheckoutDeliveryAddressContentfulFragmentBinding) {
        deliveryConfirmationState = if (setDeliveryConfirmationClickListener.deliveryConfirmationCheckBox.isChecked) {
            DeliveryConfirmationState.SELECTED
        } else {
            DeliveryConfirmationState.DEFAULT
        }

        updateConfirmationBackground(setDeliveryConfirmationClickListener, deliveryConfirmationState)
    }

    /**
     * The container's drawable is chosen from the state; SELECTED looks the same as DEFAULT.
     */
    private fun updateConfirmationBackground(bindings: RedemptionCheckoutDeliveryAddressContentfulFragmentBinding, background: DeliveryConfirmationState) {

        when (background) {
            DeliveryConfirmationState.DEFAULT, DeliveryConfirmationState.SELECTED -> {
                bindings.deliveryConfirmContainer.setBackgroundResource(R.drawable.delivery_address_background_delivery_confirmation_default)
            }
            DeliveryConfirmationState.ERROR -> {
                bindings.deliveryConfirmContainer.setBackgroundResource(R.drawable.delivery_address_background_delivery_confirmation_error)
            }
        }

    }

    private fun bindPrimaryButton(bindings: RedemptionCheckoutDeliveryAddressContentfulFragmentBinding) {
        // Every press goes through the full check in onPrimaryButtonClick; the stream-kept
        // confirmationChecked is recomputed there before use.
        bindings.primaryButton.setOnClickListener { onPrimaryButtonClick(bindings) }
    }

    private fun bindDeliveryConfirmation(bindings: RedemptionCheckoutDeliveryAddressContentfulFragmentBinding) {
        bindings.deliveryConfirmationCheckBox.setOnClickListener { onDeliveryConfirmationClick(bindings) }
    }

    /**
     * Bound only in line-two mode, matching bindDeliveryInstructionRules, which hides the field
     * otherwise.
     */
    private fun bindDeliveryInstructionValidation(bindings: RedemptionCheckoutDeliveryAddressContentfulFragmentBinding) {
        val viewModel = requireRedemptionViewModel()
        if (viewModel.isAddressLineTwoEnabled) {
            val deliveryInstructionField = bindings.deliveryInstruction

            deliveryInstructionField.setValidationResultObservable(
                deliveryInstructionField.textChangedObservable.map { text: CharSequence ->
                    updateFieldFilled(bindings.deliveryInstruction, viewModel.isDeliveryInstructionRequired, text)
                    val validationResult = if (bindings.deliveryInstruction.visibility != View.VISIBLE) {
                        ValidationResult.createValid()
                    } else {
                        viewModel.validateDeliveryInstruction(text.toString())
                    }
                    updateFieldStatus(bindings.deliveryInstruction, viewModel.isDeliveryInstructionRequired, validationResult)
                    updateFormValidity(bindings, validationResult, bindings.deliveryInstruction)
                    validationResult
                }.distinctUntilChanged()
            )

            addDisposable(bindings.deliveryInstruction.validity.subscribe({ }, { }))
        }
    }

    /**
     * The phone uses isCountryEnabled as its required flag, the same flag collectFieldsAndRequired
     * uses for it.
     */
    private fun bindPhoneField(bindings: RedemptionCheckoutDeliveryAddressContentfulFragmentBinding) {
        val phoneNumberField = bindings.phoneNumber

        phoneNumberField.setValidationResultObservable(
            phoneNumberField.textChangedObservable.map { text: CharSequence ->
                val viewModel = requireRedemptionViewModel()
                updateFieldFilled(bindings.phoneNumber, viewModel.isCountryEnabled, text)
                val validationResult = if (bindings.phoneNumber.visibility != View.VISIBLE) {
                    ValidationResult.createValid()
                } else {
                    viewModel.validatePhoneNumber(text.toString())
                }
                updateFieldStatus(bindings.phoneNumber, viewModel.isCountryEnabled, validationResult)
                updateFormValidity(bindings, validationResult, bindings.phoneNumber)
                validationResult
            }.distinctUntilChanged()
        )

        addDisposable(bindings.phoneNumber.validity.subscribe({ }, { }))
    }

    /**
     * The view model is fetched again at each use inside the mapping, and isCityEnabled serves as
     * the required flag.
     */
    private fun bindCityField(bindings: RedemptionCheckoutDeliveryAddressContentfulFragmentBinding) {
        val cityField = bindings.city

        cityField.setValidationResultObservable(
            cityField.textChangedObservable.map { text: CharSequence ->
                updateFieldFilled(bindings.city, requireRedemptionViewModel().isCityEnabled, text)
                val validationResult = if (bindings.city.visibility != View.VISIBLE) {
                    ValidationResult.createValid()
                } else {
                    requireRedemptionViewModel().validateCity(text.toString())
                }
                updateFieldStatus(bindings.city, requireRedemptionViewModel().isCityEnabled, validationResult)
                updateFormValidity(bindings, validationResult, bindings.city)
                validationResult
            }.distinctUntilChanged()
        )

        addDisposable(bindings.city.validity.subscribe({ }, { }))
    }

    /**
     * Read from the catalogue configuration on every access, so the zip binder always sees the
     * current value.
     */
    private val isZipCodeRequired: Boolean
        get() = requireRedemptionViewModel().getCatalogueConfiguration().shippingDetails.isZipCodeRequired

    /**
     * Each change is first passed through formatEnteredCode. If the formatter returns a different
     * string, it is written back to the field, and the formatted string, not the raw keystrokes,
     * is validated.
     */
    private fun bindZipField(bindings: RedemptionCheckoutDeliveryAddressContentfulFragmentBinding) {
        val zipCodeField = bindings.zipCode

        zipCodeField.setValidationResultObservable(
            zipCodeField.textChangedObservable.map { text: CharSequence ->
                updateFieldFilled(bindings.zipCode, isZipCodeRequired, text)
                val formattedZipCode = requireRedemptionViewModel().formatEnteredCode(text.toString())
                if (isValueChanged(formattedZipCode, text.toString())) {
                    bindings.zipCode.setText(formattedZipCode)
                }
                val validationResult = if (bindings.zipCode.visibility != View.VISIBLE) {
                    ValidationResult.createValid()
                } else {
                    requireRedemptionViewModel().validateZipCode(formattedZipCode)
                }
                updateFieldStatus(bindings.zipCode, isZipCodeRequired, validationResult)
                updateFormValidity(bindings, validationResult, bindings.zipCode)
                validationResult
            }.distinctUntilChanged()
        )

        addDisposable(bindings.zipCode.validity.subscribe({ }, { }))
    }

    /**
     * Only the first click in each 500 ms window opens the state list, so a double tap shows one
     * dialog. The timed throttle emits off the main thread, so results are moved back to it before
     * any UI work.
     */
    private fun bindStateField(bindings: RedemptionCheckoutDeliveryAddressContentfulFragmentBinding) {
        if (requireRedemptionViewModel().isNameEnabled) {
            RxView.clicks(bindings.state)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { showStateList() }
        }
    }

    /**
     * Uses the same throttling as the state field; the picker can open only in postal-code mode,
     * where the street type field is shown.
     */
    private fun bindStreetTypeClick(bindings: RedemptionCheckoutDeliveryAddressContentfulFragmentBinding) {
        if (requireRedemptionViewModel().isPostalCodeEnabled) {
            RxView.clicks(bindings.streetType)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { showStreetTypePicker() }
        }
    }

    /**
     * The state field is filled from the pick list, and its text is validated like typed input,
     * with isStateRequired as the required flag.
     */
    private fun bindStateValidation(bindings: RedemptionCheckoutDeliveryAddressContentfulFragmentBinding) {
        val stateField = bindings.state

        stateField.setValidationResultObservable(
            stateField.textChangedObservable.map { text: CharSequence ->
                updateFieldFilled(bindings.state, requireRedemptionViewModel().isStateRequired, text)
                val validationResult = if (bindings.state.visibility != View.VISIBLE) {
                    ValidationResult.createValid()
                } else {
                    requireRedemptionViewModel().validateStateInput(text.toString())
                }
                updateFieldStatus(bindings.state, requireRedemptionViewModel().isStateRequired, validationResult)
                updateFormValidity(bindings, validationResult, bindings.state)
                validationResult
            }.distinctUntilChanged()
        )

        addDisposable(bindings.state.validity.subscribe({ }, { }))
    }

    /**
     * isLastNameVisible serves as the required flag, as in collectFieldsAndRequired.
     */
    private fun bindLastNameField(bindings: RedemptionCheckoutDeliveryAddressContentfulFragmentBinding) {
        val lastNameField = bindings.lastName

        lastNameField.setValidationResultObservable(
            lastNameField.textChangedObservable.map { text: CharSequence ->
                updateFieldFilled(bindings.lastName, requireRedemptionViewModel().isLastNameVisible, text)
                val validationResult = if (bindings.lastName.visibility != View.VISIBLE) {
                    ValidationResult.createValid()
                } else {
                    requireRedemptionViewModel().validateLastName(text.toString())
                }
                updateFieldStatus(bindings.lastName, requireRedemptionViewModel().isLastNameVisible, validationResult)
                updateFormValidity(bindings, validationResult, bindings.lastName)
                validationResult
            }.distinctUntilChanged()
        )

        addDisposable(bindings.lastName.validity.subscribe({ }, { }))
    }

    /**
     * isFirstNameVisible serves as the required flag, as in collectFieldsAndRequired.
     */
    private fun bindFirstNameField(bindings: RedemptionCheckoutDeliveryAddressContentfulFragmentBinding) {
        val firstNameField = bindings.firstName

        firstNameField.setValidationResultObservable(
            firstNameField.textChangedObservable.map { text: CharSequence ->
                updateFieldFilled(bindings.firstName, requireRedemptionViewModel().isFirstNameVisible, text)
                val validationResult = if (bindings.firstName.visibility != View.VISIBLE) {
                    ValidationResult.createValid()
                } else {
                    requireRedemptionViewModel().validateFirstName(text.toString())
                }
                updateFieldStatus(bindings.firstName, requireRedemptionViewModel().isFirstNameVisible, validationResult)
                updateFormValidity(bindings, validationResult, bindings.firstName)
                validationResult
            }.distinctUntilChanged()
        )

        addDisposable(bindings.firstName.validity.subscribe({ }, { }))
    }

    /**
     * Bound only in postal-code mode; text set by the picker or by the pre-fill is validated with
     * validateStreetType.
     */
    private fun bindStreetTypeField(bindings: RedemptionCheckoutDeliveryAddressContentfulFragmentBinding) {
        val viewModel = requireRedemptionViewModel()
        val field = bindings.streetType

        field.setValidationResultObservable(
            field.textChangedObservable.map { text: CharSequence ->
                updateFieldFilled(bindings.streetType, viewModel.isStreetTypeRequired, text)
                val validationResult = if (bindings.streetType.visibility != View.VISIBLE) {
                    ValidationResult.createValid()
                } else {
                    viewModel.validateStreetType(text.toString())
                }
                updateFieldStatus(bindings.streetType, viewModel.isStreetTypeRequired, validationResult)
                updateFormValidity(bindings, validationResult, bindings.streetType)
                validationResult
            }.distinctUntilChanged()
        )

        addDisposable(bindings.streetType.validity.subscribe({ }, { }))
    }

    /**
     * The picker is shown in this fragment's child manager, while the state list uses the
     * activity's manager.
     */
    private fun showStreetTypePicker() {
        StreetTypeSelectorDialog
            .newInstance()
            .show(childFragmentManager, "StreetTypeBottomSheet")

        // Assigned after the dialog is shown. Because it lives in the companion, it is reset when
        // this fragment's view is destroyed.
        streetTypeSelectedHandler = { type ->
            binding.streetType.setText(type.streetType)
        }
    }

    /**
     * Used only in line-two mode and reverses buildAddressLine2. A null line two yields no parts,
     * which leaves both fields unchanged.
     */
    private fun applyAddressLine2Fields(bindings: RedemptionCheckoutDeliveryAddressContentfulFragmentBinding, address: ShippingAddress) {
        val viewModel = requireRedemptionViewModel()

        val fields = address.addressLineTwo
            ?.split(",")
            ?.map { it.trim() }
            ?: emptyList()

        // The value is split back on commas into line two and instruction. A single part such as
        // "Flat 4" fills line two only, and parts after the second are
        // ignored.
        if (fields.isNotEmpty()) {
            // The first part fills line two, and the second, when present, fills the instruction;
            // a missing second part clears the instruction field.
            val addressLine2 = fields.getOrNull(0) ?: ""
            val deliveryInstruction = fields.getOrNull(1) ?: ""

            bindings.addressLine2.setText(viewModel.applyMaxLength(addressLine2, viewModel.address2MaxLength))
            bindings.deliveryInstruction.setText(viewModel.applyMaxLength(deliveryInstruction, viewModel.deliveryInstructionMaxLength))
        }
    }

    private fun applyAddressLine2(bindings: RedemptionCheckoutDeliveryAddressContentfulFragmentBinding, address: ShippingAddress) {
        val viewModel = requireRedemptionViewModel()
        // Outside line-two mode the whole stored value goes into line two, commas included, cut to
        // the line-two limit.
        bindings.addressLine2.setText(viewModel.applyMaxLength(address.addressLineTwo?.toString().orEmpty(), viewModel.address2MaxLength))
    }

    /**
     * The mode must match buildAddressLine2, so a value read here is written back in the same
     * form.
     */
    private fun applyAddressLine2OrInstruction(bindings: RedemptionCheckoutDeliveryAddressContentfulFragmentBinding, address: ShippingAddress) {
        if (requireRedemptionViewModel().isAddressLineTwoEnabled) {
            applyAddressLine2Fields(bindings, address)
        } else {
            applyAddressLine2(bindings, address)
        }
    }

    /**
     * The mode must match buildStreetAddress, so a value read here is written back in the same
     * form.
     */
    private fun applyAddress(bindings: RedemptionCheckoutDeliveryAddressContentfulFragmentBinding, address: ShippingAddress) {
        if (requireRedemptionViewModel().isPostalCodeEnabled) {
            applyPostalCodeFields(bindings, address)
        } else {
            addressLine1FromShipping(bindings, address)
        }
    }

    /**
     * The handler lives here rather than on the instance, so the picker can reach it without a
     * reference to this fragment; only this class can replace it.
     */
    companion object {

        // Invoked by the street type picker with the selected type
        var streetTypeSelectedHandler: (StreetType) -> Unit = {}
            private set

        /**
         * Takes no arguments; all configuration is read from the redemption view model once the
         * view exists.
         */
        fun newInstance(): RedemptionDeliveryAddressFragment {
            return RedemptionDeliveryAddressFragment()
        }
    }
}
