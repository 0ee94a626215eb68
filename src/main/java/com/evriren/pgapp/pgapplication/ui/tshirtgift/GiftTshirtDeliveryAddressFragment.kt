/*
 * Collects, validates and submits the delivery address for a gifted T-shirt order. The fields are
 * filled first from the profile LiveData. On each resume they are overwritten by any address
 * already stored on the gift request. Each CustomEditTextField gets a validator that maps text
 * changes to a ValidationResult, and the name, address and city validators trim a flagged entry by
 * one character and re-check it. The save button checks the mandatory fields, copies the text into
 * the view model, places the order and shows success or an API error. The view model's
 * deliveryValid flag is shared by field setup, profile filling and the phone keyboard listener,
 * and it decides whether the phone country code is prefilled.
 */
package com.evriren.pgapp.pgapplication.ui.tshirtgift

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.evriren.pgapp.api.models.Profile
import com.evriren.pgapp.api.responses.GiftTShirtResponse
import com.evriren.pgapp.api.services.ApiResponse
import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.pgapplication.databinding.GiftingTshirtDeliveryAddressFragmentBinding
import com.evriren.pgapp.pgapplication.ui.common.components.CustomEditTextField
import com.evriren.pgapp.pgapplication.ui.common.components.StateChangeListener
import com.evriren.pgapp.pgapplication.ui.tshirtgift.ordersuccess.OrderSuccessFragment
import com.evriren.pgapp.pgapplication.utilities.FormValidator
import com.evriren.pgapp.pgapplication.utilities.extensions.setTextOrDefault
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R
import com.pg.daos.tshirt.GiftTShirtAddress

class GiftTshirtDeliveryAddressFragment : GiftingTShirtBaseFragment() {

    /**
     * Bound from the layout that onCreateView inflates; every setup and fill method reaches the
     * fields through it.
     */
    private val binding by viewBinding(GiftingTshirtDeliveryAddressFragmentBinding::bind)

    /**
     * Clears the informative state from the name, address line and town fields, but only when they
     * show no error, so real errors stay visible; the postal code field is not touched here.
     */
    override fun applyBottomNavPadding() {
        with(binding) {

            if (firstNameEditText.isInformative && !firstNameEditText.hasError()) {
                firstNameEditText.resetState()
            }

            if (lastNameEditText.isInformative && !lastNameEditText.hasError()) {
                lastNameEditText.resetState()
            }

            if (addressLine1EditText.isInformative && !addressLine1EditText.hasError()) {
                addressLine1EditText.resetState()
            }

            if (addressLine2EditText.isInformative && !addressLine2EditText.hasError()) {
                addressLine2EditText.resetState()
            }

            if (townCityEditText.isInformative && !townCityEditText.hasError()) {
                townCityEditText.resetState()
            }

            // Unlike the other fields, the phone field is reset whenever it is informative, even
            // if it also has an error.
            if (phoneNumberEditText.isInformative) {
                phoneNumberEditText.resetState()
            }

        }
    }

    // Prefills the phone country code once the keyboard closes on an empty phone field
    private val phoneStateListener = object : StateChangeListener {
        // Every change passes the flag to applyBottomPadding; only a false flag can trigger the
        // prefill below.
        override fun onStateChanged(flag: Boolean) {
            with(binding) {
                applyBottomPadding(flag)
                if (!flag) {
                    // The prefill needs an empty field and deliveryValid still false; setting
                    // deliveryValid to true afterwards means later changes never overwrite what
                    // the user typed.
                    if (phoneNumberEditText.text.isEmpty() && !giftingTShirtViewModel.deliveryValid) {
                        phoneNumberEditText.setText(giftingTShirtViewModel.phoneCountryCode)
                        giftingTShirtViewModel.deliveryValid = true
                    }
                }
            }


        }
    }

    companion object {
        fun newInstance(): GiftTshirtDeliveryAddressFragment {
            return GiftTshirtDeliveryAddressFragment()
        }
    }

    /**
     * Runs on every resume, so an address already held on the gift request replaces whatever the
     * fields contain at that moment, including values just filled from the profile.
     */
    override fun onResume() {
        super.onResume()
        restoreSavedAddress()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(
            R.layout.gifting_tshirt_delivery_address_fragment,
            container,
            false
        )
    }

    /**
     * Order matters: initializeFields sets max lengths and resets deliveryValid before the profile
     * observer can fill fields, and keyboard listeners are attached before validators are wired.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requestSso()
        initializeFields()
        setupSaveAndContinueButton()
        setupKeyboardListeners(binding.deliveryAddContainer)

        setupValidation()
    }

    /**
     * Walks the container depth first, giving each CustomEditTextField a keyboard listener and
     * descending into nested LinearLayouts; other child types are skipped.
     */
    private fun setupKeyboardListeners(viewGroup: ViewGroup) {
        for (i in 0..viewGroup.childCount) {
            when (val child = viewGroup.getChildAt(i)) {
                is CustomEditTextField -> {
                    // The phone field is recognised by its tag and gets phoneStateListener; every
                    // other field gets the fragment itself as listener.
                    child.setKeyboardVisibilityChangeListener(
                        if (child.tag == binding.phoneNumberEditText.tag) phoneStateListener
                        else this
                    )

                }
                is LinearLayout -> {
                    setupKeyboardListeners(child)
                }
            }
        }
    }

    /**
     * Wires all seven field validators; each one replaces the field's validationResultObservable,
     * so it must run after the binding is available.
     */
    private fun setupValidation() {
        setupFirstNameValidation()
        setupLastNameValidation()
        setupAddressLine1Validation()
        setupAddressLine2Validation()
        setupTownCityValidation()
        setupPostalCodeValidation()
        setupPhoneValidation()
    }

    private fun initializeFields() {
        applyMaxLengths()
        observeProfile()
    }

    /**
     * Builds the first-name validator from text changes; the view model's result is mutated in
     * place before being emitted.
     */
    private fun setupFirstNameValidation() {
        with(binding) {
            firstNameEditText.validationResultObservable =
                firstNameEditText.textChangedObservable.map { text ->
                    if (firstNameEditText.visibility != View.VISIBLE) {
                        return@map FormValidator.ValidationResult.createValid()
                    }
                    val validationResult =
                        giftingTShirtViewModel.validateShippingFirstName(
                            text.toString()
                        )
                    // A flagged result drops the last character, e.g. "Alexandr" (8 chars) becomes
                    // "Alexand". The result was computed on the text before this trim.
                    if (validationResult.isFlagged) {
                        firstNameEditText.setText(trimToLimit(
                            firstNameEditText.text.toString(),
                            firstNameEditText.text.length - 1
                        ))

                        // The trimmed text gets a second check with validateName to decide between
                        // a limit notice and an error.
                        val secondValidationResult = giftingTShirtViewModel.validateName(
                            firstNameEditText.text.toString()
                        )
                        // If the trimmed name passes, the field is marked valid yet flagged and
                        // shows the character-limit message for shippingFirstNameCharLimit.
                        if (secondValidationResult.isValid) {
                            validationResult.apply {
                                isValid = true
                                isFlagged = true
                                errorMessage =
                                    giftingTShirtViewModel.getFieldLimitMessage(
                                        giftingTShirtViewModel.shippingFirstNameCharLimit
                                    )
                            }
                        } else {
                            // If the trimmed name still fails, the original result keeps its
                            // validity and only its message changes to the first-name error text.
                            validationResult.apply {
                                errorMessage =
                                    giftingTShirtViewModel.getErrorMessage(
                                        giftingTShirtViewModel.shippingFirstNameErrorKey
                                    )
                            }
                        }
                    }

                    // distinctUntilChanged below drops consecutive equal results so the field is
                    // not re-notified for identical outcomes.
                    validationResult
                }.distinctUntilChanged()
            // The validity stream is only logged here; the disposable is handed to addDisposable
            // so its lifetime follows the base fragment's disposal.
            addDisposable(
                firstNameEditText.validity.subscribe({
                    Logger.info(
                        "AppLog",
                        "delivery first name is valid"
                    )
                }, { throwable ->
                    Logger.errorException("AppLog", throwable, "delivery first name error")
                })
            )
        }


    }

    /**
     * Same flow as the first name, using validateShippingLastName, lastNameCharLimit and the
     * last-name error key.
     */
    private fun setupLastNameValidation() {
        with(binding) {
            lastNameEditText.validationResultObservable =
                lastNameEditText.textChangedObservable.map { text ->
                    if (lastNameEditText.visibility != View.VISIBLE) {
                        return@map FormValidator.ValidationResult.createValid()
                    }
                    val validationResult =
                        giftingTShirtViewModel.validateShippingLastName(
                            text.toString()
                        )
                    if (validationResult.isFlagged) {
                        lastNameEditText.setText(trimToLimit(
                            lastNameEditText.text.toString(), lastNameEditText.text.length - 1
                        ))

                        val secondValidationResult = giftingTShirtViewModel.validateName(
                            lastNameEditText.text.toString()
                        )
                        if (secondValidationResult.isValid) {
                            validationResult.apply {
                                isValid = true
                                isFlagged = true
                                errorMessage =
                                    giftingTShirtViewModel.getFieldLimitMessage(
                                        giftingTShirtViewModel.lastNameCharLimit
                                    )
                            }
                        } else {
                            validationResult.apply {
                                errorMessage =
                                    giftingTShirtViewModel.getErrorMessage(
                                        giftingTShirtViewModel.shippingLastNameErrorKey
                                    )
                            }
                        }
                    }

                    validationResult
                }.distinctUntilChanged()
            addDisposable(
                lastNameEditText.validity.subscribe({
                    Logger.info(
                        "AppLog",
                        "delivery last name is valid"
                    )
                }, { throwable ->
                    Logger.errorException("AppLog", throwable, "delivery last name error")
                })
            )
        }
    }

    private fun setupAddressLine1Validation() {
        with(binding) {
            addressLine1EditText.validationResultObservable =
                addressLine1EditText.textChangedObservable.map { text ->
                    if (addressLine1EditText.visibility != View.VISIBLE) {
                        return@map FormValidator.ValidationResult.createValid()
                    }

                    val validationResult = giftingTShirtViewModel.validateAddressLine1(
                        text.toString()
                    )

                    if (validationResult.isFlagged) {
                        addressLine1EditText.setText(trimToLimit(
                            addressLine1EditText.text.toString(),
                            addressLine1EditText.text.length - 1
                        ))
                        // The pattern is checked against the already trimmed text, with
                        // addressLine1ErrorKey passed for its error.
                        val secondValidationResult = giftingTShirtViewModel.validateAgainstPattern(
                            "^[a-zA-Z\u00c0-\u017e0-9#\\.\\,\\'\\\u2019\\-\\/ ]+\$",
                            addressLine1EditText.text.toString(),
                            giftingTShirtViewModel.addressLine1ErrorKey
                        )
                        if (secondValidationResult.isValid) {
                            validationResult.apply {
                                isValid = true
                                isFlagged = true
                                errorMessage =
                                    giftingTShirtViewModel.getFieldLimitMessage(
                                        giftingTShirtViewModel.addressLine1CharLimit
                                    )
                            }
                        } else {
                            validationResult.apply {
                                errorMessage =
                                    giftingTShirtViewModel.getErrorMessage(
                                        giftingTShirtViewModel.addressLine1ErrorKey
                                    )
                            }
                        }
                    }

                    validationResult
                }.distinctUntilChanged()
            addDisposable(
                addressLine1EditText.validity.subscribe({
                    Logger.info(
                        "AppLog",
                        "addressLine1EditText is valid"
                    )
                }, { throwable ->
                    Logger.errorException("AppLog", throwable, "addressLine1EditText error")
                })
            )
        }
    }

    private fun setupAddressLine2Validation() {
        with(binding) {
            addressLine2EditText.validationResultObservable =
                addressLine2EditText.textChangedObservable.map { text ->
                    if (addressLine2EditText.visibility != View.VISIBLE) {
                        return@map FormValidator.ValidationResult.createValid()
                    }
                    val validationResult =
                        giftingTShirtViewModel.validateAddressLine2(
                            text.toString()
                        )

                    if (validationResult.isFlagged) {
                        addressLine2EditText.setText(trimToLimit(
                            addressLine2EditText.text.toString(),
                            addressLine2EditText.text.length - 1
                        ))
                        val secondValidationResult = giftingTShirtViewModel.validateAgainstPattern(
                            "^[a-zA-Z\u00c0-\u017e0-9#\\.\\,\\'\\\u2019\\-\\/ ]+\$",
                            addressLine2EditText.text.toString(),
                            giftingTShirtViewModel.addressLine2ErrorKey
                        )
                        if (secondValidationResult.isValid) {
                            validationResult.apply {
                                isValid = true
                                isFlagged = true
                                errorMessage =
                                    giftingTShirtViewModel.getFieldLimitMessage(
                                        giftingTShirtViewModel.addressLine2CharLimit
                                    )
                            }
                        } else {
                            validationResult.apply {
                                errorMessage =
                                    giftingTShirtViewModel.getErrorMessage(
                                        giftingTShirtViewModel.addressLine2ErrorKey
                                    )
                            }
                        }


                    }


                    validationResult
                }.distinctUntilChanged()
            addDisposable(
                addressLine2EditText.validity.subscribe({
                    Logger.info(
                        "AppLog",
                        "addressLine2EditText is valid"
                    )
                }, { throwable ->
                    Logger.errorException("AppLog", throwable, "addressLine2EditText error")
                })
            )
        }
    }


    /**
     * Town/city reuses validateName for its second check, with cityCharLimit for the notice and
     * shippingCityErrorKey for the error.
     */
    private fun setupTownCityValidation() {
        with(binding) {
            townCityEditText.validationResultObservable =
                townCityEditText.textChangedObservable.map { text ->
                    if (townCityEditText.visibility != View.VISIBLE) {
                        return@map FormValidator.ValidationResult.createValid()
                    }
                    val validationResult = giftingTShirtViewModel.validateShippingCity(
                        text.toString()
                    )
                    if (validationResult.isFlagged) {
                        townCityEditText.setText(trimToLimit(
                            townCityEditText.text.toString(), townCityEditText.text.length - 1
                        ))
                        val secondValidationResult = giftingTShirtViewModel.validateName(
                            townCityEditText.text.toString()
                        )
                        if (secondValidationResult.isValid) {
                            validationResult.apply {
                                isValid = true
                                isFlagged = true
                                errorMessage =
                                    giftingTShirtViewModel.getFieldLimitMessage(
                                        giftingTShirtViewModel.cityCharLimit
                                    )
                            }
                        } else {
                            validationResult.apply {
                                errorMessage =
                                    giftingTShirtViewModel.getErrorMessage(
                                        giftingTShirtViewModel.shippingCityErrorKey
                                    )
                            }
                        }

                    }

                    validationResult
                }.distinctUntilChanged()
            addDisposable(
                townCityEditText.validity.subscribe({
                    Logger.info(
                        "AppLog",
                        "townCityEditText is valid"
                    )
                }, { throwable ->
                    Logger.errorException("AppLog", throwable, "townCityEditText error")
                })
            )
        }




    }

    /**
     * Postal code has no flagged or trimming path; its max length carries no margin, so the user
     * cannot type past the limit.
     */
    private fun setupPostalCodeValidation() {
        with(binding) {
            postalCodeEditText.validationResultObservable =
                postalCodeEditText.textChangedObservable.map { text ->
                    if (postalCodeEditText.visibility != View.VISIBLE) {
                        return@map FormValidator.ValidationResult.createValid()
                    }
                    val validationResult =
                        giftingTShirtViewModel.validateZipCode(
                            text.toString()
                        )
                    // Any invalid zip has its message replaced by validateRequiredText, given the
                    // raw text and the postal-code error key.
                    if (!validationResult.isValid) {
                        validationResult.apply {
                            errorMessage =
                                giftingTShirtViewModel.validateRequiredText(
                                    text.toString(),
                                    "tshirt_promo_add_delivery_address_postal_code_validation_error"
                                )
                        }
                    }

                    validationResult
                }.distinctUntilChanged()
            addDisposable(
                postalCodeEditText.validity.subscribe({
                    Logger.info(
                        "AppLog",
                        "postalCodeEditText is valid"
                    )
                }, { throwable ->
                    Logger.errorException("AppLog", throwable, "postalCodeEditText error")
                })
            )
        }
    }

    /**
     * The phone validator trims a flagged entry by one character but does no second check and sets
     * no limit message.
     */
    private fun setupPhoneValidation() {
        with(binding) {
            phoneNumberEditText.validationResultObservable =
                phoneNumberEditText.textChangedObservable.map { text ->
                    if (phoneNumberEditText.visibility != View.VISIBLE) {
                        return@map FormValidator.ValidationResult.createValid()
                    }
                    val validationResult = giftingTShirtViewModel.validatePhoneNumber(
                        text.toString()
                    )

                    if (validationResult.isFlagged) {
                        phoneNumberEditText.setText(trimToLimit(
                            phoneNumberEditText.text.toString(),
                            phoneNumberEditText.text.length - 1
                        ))
                    }

                    validationResult
                }.distinctUntilChanged()
            addDisposable(
                phoneNumberEditText.validity.subscribe({
                    Logger.info(
                        "AppLog",
                        "delivery phone number is valid"
                    )
                }, { throwable ->
                    Logger.errorException("AppLog", throwable, "delivery phone number error")
                })
            )
        }
    }

    /**
     * Every profile emission refills the fields for as long as the view lifecycle is active.
     */
    private fun observeProfile() {
        with(binding) {
            giftingTShirtViewModel.profileLiveData.observe(viewLifecycleOwner) { profile ->
                fillProfileFields(this, profile)
            }

        }

    }

    /**
     * A null profile or a missing shipping address leaves the fields as they are, but
     * closeHostScreen still runs.
     */
    private fun fillProfileFields(
        binding: GiftingTshirtDeliveryAddressFragmentBinding,
        profile: Profile?
    ) {
        // First and last name prefer the shipping address value and fall back to the profile name
        // trimmed to its limit.
        profile?.let { prof ->
            prof.shippingAddress?.let { shippingAddress ->
                binding.firstNameEditText.setTextOrDefault(
                    shippingAddress.firstName,
                    trimToLimit(
                        prof.firstName,
                        giftingTShirtViewModel.shippingFirstNameCharLimit
                    )
                )
                binding.lastNameEditText.setTextOrDefault(
                    shippingAddress.lastName,
                    trimToLimit(
                        prof.lastName,
                        giftingTShirtViewModel.lastNameCharLimit
                    )
                )
                // toString() on a null shipping value gives "null", which trimToLimit turns into
                // an empty field when the limit is above four characters.
                binding.addressLine1EditText.setText(trimToLimit(
                        shippingAddress.streetName.toString(),
                        giftingTShirtViewModel.addressLine1CharLimit
                    ))
                binding.addressLine2EditText.setText(trimToLimit(
                        shippingAddress.houseNumber.toString(),
                        giftingTShirtViewModel.addressLine2CharLimit
                    ))
                binding.phoneNumberEditText.setText(trimToLimit(
                        shippingAddress.phone.toString(),
                        giftingTShirtViewModel.phoneCharLimit
                    ))
                // The zip is set as received, with no trimming.
                binding.postalCodeEditText.setText(shippingAddress.zip)
                binding.townCityEditText.setText(trimToLimit(
                        shippingAddress.city.toString(),
                        giftingTShirtViewModel.cityCharLimit
                    ))
                // A stored phone number marks delivery as valid, which stops phoneStateListener
                // from overwriting it with the country code.
                giftingTShirtViewModel.deliveryValid =
                    !shippingAddress.phone.isNullOrEmpty()
            }
        }
        // Called after every profile emission, whether or not any field was filled.
        closeHostScreen()
    }


    // Cuts the text to the limit; a "null" string becomes empty
    private fun trimToLimit(text: String, charLimit: Int): String {

        // Text at or above the limit is cut to exactly charLimit characters: "Warszawa" with limit
        // 5 gives "Warsz", and a 5-character text with limit 5 is returned unchanged.
        if (text.isNotEmpty() && text.length >= charLimit) {
            return text.subSequence(0, charLimit).toString()
        }
        // The "null" check runs only below the limit, so with a limit of 3 the text "null" would
        // be cut to "nul" instead.
        return if (text == "null") {
            ""
        } else {
            text
        }


    }

    /**
     * Reads the address stored on the gift request; if it is null the fields keep their current
     * text.
     */
    private fun restoreSavedAddress() {
        with(binding) {
            val address = giftingTShirtViewModel.giftRequest.shippingAddress
            address?.let {
                addressLine1EditText.setText(it.streetName)
                addressLine2EditText.setText(it.houseNumber)
                phoneNumberEditText.setText(it.phoneNumber)
                firstNameEditText.setText(it.firstName)
                lastNameEditText.setText(it.lastName)
                postalCodeEditText.setText(it.zip)
                townCityEditText.setText(it.townName)
            }
        }
    }

    /**
     * The click handler does nothing further when validateMandatoryFields rejects the container.
     */
    private fun setupSaveAndContinueButton() {
        with(binding) {
            saveAndContinueBtn.setOnClickListener {

                // The shared mandatoryFieldsValid flag is set to true before every check, so the
                // decision rests on this call to validateMandatoryFields.
                mandatoryFieldsValid = true
                if (validateMandatoryFields(deliveryAddContainer)) {
                    requestSso()
                    sharedViewModel.logEventWithScreenName(getTitle3())
                    hideKeyboard()
                    // The shipping address must be saved before placeOrder so the order is built
                    // from the current field text.
                    saveShippingAddress()
                    // Each tap that passes validation adds a new observer to a new placeOrder
                    // LiveData.
                    giftingTShirtViewModel.placeOrder()
                        .observe(viewLifecycleOwner) { response ->
                            handleOrderResponse(response)
                        }
                }
            }
        }
    }

    /**
     * A null or unsuccessful response goes straight to handleApiError with the screen title.
     */
    private fun handleOrderResponse(response: ApiResponse<GiftTShirtResponse>?) {
        if (response != null && response.isSuccessful) {
            // isFailed is false only when success is true; a missing data body or a null success
            // gives null and takes the error branch.
            val isFailed = response.data?.success?.not()
            if (isFailed == false) {
                giftingTShirtViewModel.trackBabySelection()
                sharedViewModel.logEventWithScreenName(getTitle3())
                // On success the profile is reloaded, and its emission opens the order success
                // dialog.
                getLiveData(
                    true,
                    false,
                    false
                ).observe(viewLifecycleOwner) { profile ->
                    showOrderSuccess(profile)
                }
            } else {
                handleApiError(getTitle3(), response)
            }
        } else {
            handleApiError(getTitle3(), response)
        }
        // closeHostScreen runs after every response, whatever the outcome.
        closeHostScreen()
    }

    /**
     * Shows the success dialog immediately with showNow, tagged with the dialog's simple class
     * name; the profile argument is not read.
     */
    private fun showOrderSuccess(profile: Profile?) {
        OrderSuccessFragment.create()
            .showNow(fragmentManager!!, OrderSuccessFragment::class.java.simpleName)
    }

    /**
     * Copies the raw field text, untrimmed, into a new GiftTShirtAddress and stores it on the view
     * model.
     */
    private fun saveShippingAddress() {
        with(binding) {
            val giftTShirtAddress = GiftTShirtAddress().apply {
                streetName = addressLine1EditText.text.toString()
                houseNumber = addressLine2EditText.text.toString()
                phoneNumber = phoneNumberEditText.text.toString()
                firstName = firstNameEditText.text.toString()
                lastName = lastNameEditText.text.toString()
                zip = postalCodeEditText.text.toString()
                townName = townCityEditText.text.toString()
            }
            giftingTShirtViewModel.shippingAddress = giftTShirtAddress

        }
    }

    /**
     * Runs during onViewCreated, before the profile observer is attached.
     */
    private fun applyMaxLengths() {
        with(binding) {
            // Resets deliveryValid so the country-code prefill can happen again until a profile
            // phone or the prefill sets it back to true.
            giftingTShirtViewModel.deliveryValid = false

            // Max length is the char limit plus lengthMargin, so the user can type past the limit
            // and the validator can flag the entry. For example, a limit of 20 and a margin of 1
            // allow 21 characters.
            firstNameEditText.maxLength =
                giftingTShirtViewModel.shippingFirstNameCharLimit + giftingTShirtViewModel.lengthMargin
            lastNameEditText.maxLength =
                giftingTShirtViewModel.lastNameCharLimit + giftingTShirtViewModel.lengthMargin
            addressLine1EditText.maxLength =
                giftingTShirtViewModel.addressLine1CharLimit + giftingTShirtViewModel.lengthMargin
            addressLine2EditText.maxLength =
                giftingTShirtViewModel.addressLine2CharLimit + giftingTShirtViewModel.lengthMargin
            townCityEditText.maxLength =
                giftingTShirtViewModel.cityCharLimit + giftingTShirtViewModel.lengthMargin
            // Postal code gets no margin, so it matches the absence of any trimming step in its
            // validator.
            postalCodeEditText.maxLength =
                giftingTShirtViewModel.postCodeCharLimit
            phoneNumberEditText.maxLength =
                giftingTShirtViewModel.phoneCharLimit + giftingTShirtViewModel.lengthMargin
        }
    }
}
