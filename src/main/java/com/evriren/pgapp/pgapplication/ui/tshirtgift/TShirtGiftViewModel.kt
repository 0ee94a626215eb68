/*
 * Holds one GIftTShirtRequest that the flow's screens fill in step by step. selectDependent and
 * saveDependentDetails write its dependent, the shippingAddress property writes its address, and
 * placeOrder sends the whole request through the repository. Validators build ValidationResults
 * from the configuration's limits and regexes and from translated error keys. validateCityName
 * also records the city that getHospitalNames filters by, so it must run before the hospital list
 * is read. The pickers keep a selected value apart from the LiveData and the text shown, which
 * change only when updateHeight or updateWeight runs.
 */
package com.evriren.pgapp.pgapplication.ui.tshirtgift

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import com.evriren.pgapp.api.models.Dependent
import com.evriren.pgapp.api.models.Profile
import com.evriren.pgapp.api.models.tshirt.GiftingTShirtConfiguration
import com.evriren.pgapp.api.repositories.PgRepository
import com.evriren.pgapp.api.requests.GIftTShirtRequest
import com.evriren.pgapp.api.responses.GiftTShirtResponse
import com.evriren.pgapp.api.responses.ProfileResponse
import com.evriren.pgapp.api.services.ApiResponse
import com.evriren.pgapp.pgapplication.translation.TranslationStore
import com.evriren.pgapp.pgapplication.ui.profile.measurement.NumberPickerDialogModel
import com.evriren.pgapp.pgapplication.ui.profile.measurement.NumberPickerModel
import com.evriren.pgapp.pgapplication.ui.tshirtgift.babydetails.BabyDetailsFragment
import com.evriren.pgapp.pgapplication.ui.tshirtgift.babylisting.BabyListingFragment
import com.evriren.pgapp.pgapplication.ui.tshirtgift.babylisting.BabyListingModelFactory
import com.evriren.pgapp.pgapplication.ui.tshirtgift.babylisting.DependentAndOffersModel
import com.evriren.pgapp.pgapplication.ui.tshirtgift.config.GiftingTShirtConfigProvider
import com.evriren.pgapp.pgapplication.ui.tshirtgift.ordersuccess.OrderSuccessFragment
import com.evriren.pgapp.pgapplication.ui.tshirtgift.tshirtsummary.ShirtDetailsFormatter
import com.evriren.pgapp.pgapplication.ui.tshirtgift.tshirtsummary.ShirtDetailsSummaryFragment
import com.evriren.pgapp.pgapplication.utilities.FormValidator.ValidationResult
import com.pg.analytics.AnalyticsTracker
import com.pg.daos.ApiResultStateWithData
import com.pg.daos.tshirt.GiftTShirtAddress
import com.pg.daos.tshirt.GiftTShirtDependentDetails
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Shared state of the T-shirt gift flow: the chosen baby, its details, the delivery address and
 * the order. Field limits and patterns come from the remote GiftingTShirtConfiguration.
 */
class TShirtGiftViewModel(
    private val repository: PgRepository,
    private val translationStore: TranslationStore,
    private val analyticsTracker: AnalyticsTracker,
    private val babyListingModelFactory: BabyListingModelFactory,
    private val shirtDetailsFormatter: ShirtDetailsFormatter,
    private val configuration: GiftingTShirtConfiguration
) : ViewModel() {

    /**
     * The one request every step writes into. placeOrder sends it as it stands, so whatever a
     * later step overwrote is what gets ordered.
     */
    val giftRequest = GIftTShirtRequest()
    /**
     * Starts true, and onMakeChanges sets it back to true; nothing in this class sets it to false.
     */
    var canChangeValues = true
    var updatePlaceHolderDialog = false
    var deliveryValid = false
    private var selectedDependent = Dependent()
    private var isNewDependent = true
    /**
     * Set only by validateCityName; getHospitalNames compares against it trimmed and ignoring
     * case.
     */
    private var selectedCity = ""
    /**
     * Both pickers start at their minimum, the configured height minimum and 500 for weight.
     * heightText and weightText stay empty until the matching update method runs.
     */
    private val heightValue = MutableLiveData(configuration.heightPickerMinValue.toString())
    private val weightValue = MutableLiveData(WEIGHT_MIN.toString())
    private var selectedHeight = configuration.heightPickerMinValue
    private var selectedWeight = WEIGHT_MIN
    var heightText = ""
        private set
    var weightText = ""
        private set

    /**
     * Lazy, so repository.profile() is called only on first read. A response that is not an
     * ApiResponse carrying a ProfileResponse maps to null.
     */
    val profileLiveData: LiveData<Profile?> by lazy {
        repository.profile().map { ((it as? ApiResponse<*>)?.data as? ProfileResponse)?.user }
    }

    var shippingAddress: GiftTShirtAddress?
        get() = giftRequest.shippingAddress
        set(value) { giftRequest.shippingAddress = value }

    // limits
    val lengthMargin = 1
    val firstNameMaxLength get() = configuration.firstNameCharLimit
    val cityMaxLength get() = configuration.cityNameCharLimit
    val shippingFirstNameCharLimit get() = configuration.shippingFirstNameCharLimit
    val lastNameCharLimit get() = configuration.shippingLastNameCharLimit
    val addressLine1CharLimit get() = configuration.shippingAddressLine1CharLimit
    val addressLine2CharLimit get() = configuration.shippingAddressLine2CharLimit
    val cityCharLimit get() = configuration.shippingCityCharLimit
    val phoneCharLimit get() = configuration.shippingPhoneCharLimit
    val postCodeCharLimit get() = configuration.shippingPostCodeCharLimit
    val phoneCountryCode get() = configuration.shippingPhoneCountryCode
    fun getHospitalMaxLength() = configuration.hospitalNameCharLimit
    /**
     * Exposes lengthMargin, which is 1, to the screens; the validators here never add it to any
     * limit.
     */
    fun getExtraInputLength() = lengthMargin

    // error keys
    val firstNameErrorKey = "tshirt_promo_baby_details_first_name_validation_error"
    val cityErrorKey = "tshirt_promo_baby_details_city_validation_error"
    val shippingFirstNameErrorKey = "tshirt_promo_add_delivery_address_first_name_validation_error"
    val shippingLastNameErrorKey = "tshirt_promo_add_delivery_address_last_name_validation_error"
    val addressLine1ErrorKey = "tshirt_promo_add_delivery_address_street_validation_error"
    val addressLine2ErrorKey = "tshirt_promo_add_delivery_address_house_number_validation_error"
    val shippingCityErrorKey = "tshirt_promo_add_delivery_address_city_validation_error"
    private val phoneErrorKey = "tshirt_promo_add_delivery_address_phone_validation_error"
    private val postCodeErrorKey = "tshirt_promo_add_delivery_address_postal_code_validation_error"
    fun getRequiredFieldKey() = "tshirt_promo_required_field_error"
    fun getHospitalErrorKey() = "tshirt_promo_baby_details_hospital_validation_error"
    fun getBirthdayErrorKey() = "tshirt_promo_baby_details_birthday_validation_error"
    fun getHospitalPattern() = configuration.hospitalRegex
    fun getCityPattern() = configuration.cityRegex

    val successTitle: String get() = translationStore.getTranslatedText("tshirt_promo_order_success_title")
    fun getBabyDetailsTitle(): String = translationStore.getTranslatedText("tshirt_promo_baby_details_title")
    fun getErrorMessage(key: String): String = translationStore.getTranslatedText(key)
    /**
     * Replaces every {limit} placeholder in the translation, so a limit of 30 turns "max {limit}"
     * into "max 30". A translation without the placeholder comes back unchanged.
     */
    fun getMaxLengthMessage(limit: Int): String =
        translationStore.getTranslatedText("tshirt_promo_max_length_error").replace("{limit}", limit.toString())
    fun getFieldLimitMessage(limit: Int): String = getMaxLengthMessage(limit)
    /**
     * Uses the required-field message for blank text and the translation of key otherwise. It
     * returns the message text, not a ValidationResult.
     */
    fun validateRequiredText(text: String, key: String): String =
        getErrorMessage(if (text.isBlank()) getRequiredFieldKey() else key)

    // validators: a text over the limit is flagged so that the screen trims it and checks again
    private fun validateLength(text: String, limit: Int, pattern: String?, errorKey: String): ValidationResult {
        // The pattern check or blank check decides the message. The length check that follows only
        // clears validity and sets the flag, so a 21-character name under a limit of 20 that
        // passes the pattern comes back invalid and flagged, with no length message added.
        val result = if (pattern != null) validateAgainstPattern(pattern, text, errorKey) else validateNotBlank(text)
        if (text.length > limit) {
            result.isValid = false
            result.isFlagged = true
        }
        return result
    }

    private fun validateNotBlank(text: String): ValidationResult =
        if (text.isBlank()) ValidationResult.createInvalid().apply { errorMessage = getErrorMessage(getRequiredFieldKey()) }
        else ValidationResult.createValid()

    fun validateAgainstPattern(pattern: String, input: String, errorKey: String): ValidationResult {
        // Blank input short-circuits to the required-field message, so the pattern's own error key
        // is reported only for non-blank text that fails the match.
        if (input.isBlank()) return validateNotBlank(input)
        // matches requires the whole input to match, not just a part of it; a new Regex is
        // compiled on every call.
        return if (Regex(pattern).matches(input)) ValidationResult.createValid()
        else ValidationResult.createInvalid().apply { errorMessage = getErrorMessage(errorKey) }
    }

    fun validateName(text: String) = validateNotBlank(text)
    fun validateFirstName(text: String) = validateLength(text, firstNameMaxLength, null, firstNameErrorKey)
    fun validateFirstNamePattern(text: String) = validateNotBlank(text)
    fun validateHospitalName(text: String) = validateLength(text, getHospitalMaxLength(), getHospitalPattern(), getHospitalErrorKey())
    /**
     * Records the city before validating it, so even an invalid city changes the hospital list.
     */
    fun validateCityName(text: String): ValidationResult {
        selectedCity = text
        return validateLength(text, cityMaxLength, getCityPattern(), cityErrorKey)
    }
    fun validateShippingFirstName(text: String) = validateLength(text, shippingFirstNameCharLimit, null, shippingFirstNameErrorKey)
    fun validateShippingLastName(text: String): ValidationResult {
        val result = validateLength(text, lastNameCharLimit, null, shippingLastNameErrorKey)
        // The minimum is checked on the trimmed text and only after the other checks pass: with a
        // minimum of 2, " A " fails even though its raw length is 3.
        if (result.isValid && text.trim().length < configuration.shippingLastNameMinCharLimit) {
            result.isValid = false
            result.errorMessage = getErrorMessage(shippingLastNameErrorKey)
        }
        return result
    }
    fun validateAddressLine1(text: String) = validateLength(text, addressLine1CharLimit, null, addressLine1ErrorKey)
    fun validateAddressLine2(text: String) = validateLength(text, addressLine2CharLimit, null, addressLine2ErrorKey)
    fun validateShippingCity(text: String) = validateLength(text, cityCharLimit, null, shippingCityErrorKey)
    /**
     * Uses the configured postcode pattern with no length check, so postCodeCharLimit is not
     * applied here.
     */
    fun validateZipCode(text: String) = validateAgainstPattern(configuration.shippingPostCodeRegex, text, postCodeErrorKey)
    fun validatePhoneNumber(text: String): ValidationResult {
        // The fixed pattern allows one optional leading plus followed by digits and spaces. Text
        // that equals the country code alone, after trimming, is treated as empty and gets the
        // required-field message.
        val result = validateLength(text, phoneCharLimit, "^\\+?[0-9 ]+$", phoneErrorKey)
        if (result.isValid && text.trim() == phoneCountryCode) {
            result.isValid = false
            result.errorMessage = getErrorMessage(getRequiredFieldKey())
        }
        return result
    }

    // hospitals of the configuration's picker, by city
    fun getCityNames(): List<String> = configuration.hospitalPicker.map { it.city }.filter { it.isNotEmpty() }.distinct()
    /**
     * Concatenates the hospitals of every picker entry whose city matches the recorded one. The
     * result is empty when no entry matches.
     */
    fun getHospitalNames(): List<String> =
        configuration.hospitalPicker.filter { it.city.equals(selectedCity.trim(), ignoreCase = true) }.flatMap { it.hospitals }

    // birthday limits: the baby is at most babyAgeMonthsLimit months old, so the earliest birthday lies that many months back
    fun getBirthdayMinMonths() = -configuration.babyAgeMonthsLimit
    fun getBirthdayMaxDate() = configuration.babyAgeInFutureLimit
    fun getDefaultBirthday(): String = formatDate(Date())
    fun formatDate(date: Date): String =
        SimpleDateFormat(configuration.previewDateFormat, Locale.getDefault()).format(date)
    /**
     * Unparseable text, or a parse that yields null, falls back to the current date instead of
     * throwing.
     */
    fun parseDate(text: String): Date =
        try {
            SimpleDateFormat(configuration.previewDateFormat, Locale.getDefault()).parse(text) ?: Date()
        } catch (ignored: Exception) {
            Date()
        }

    // height and weight pickers
    fun getHeightPickerModel(showToggle: Boolean) = pickerModel(
        "tshirt_promo_baby_details_height_title", configuration.heightPickerMinValue,
        configuration.heightPickerMaxValue, selectedHeight, showToggle)
    /**
     * Weight always uses the fixed range of 500 to 6000 and never shows the measurement toggle.
     */
    fun getWeightPickerModel() = pickerModel("tshirt_promo_baby_details_weight_title", WEIGHT_MIN, WEIGHT_MAX, selectedWeight, false)

    private fun pickerModel(titleKey: String, min: Int, max: Int, value: Int, showToggle: Boolean) = NumberPickerDialogModel().apply {
        setTitleTranslationKey(titleKey)
        setPositiveButtonTranslationKey("tshirt_promo_picker_save")
        setNegativeButtonTranslationKey("tshirt_promo_picker_cancel")
        setMeasurementSystemToggleShown(showToggle)
        setNumberPickers(listOf(NumberPickerModel().apply {
            setMinValue(min)
            setMaxValue(max)
            setValue(value)
        }))
    }

    fun getHeightValue(): MutableLiveData<String> = heightValue
    fun getWeightValue(): MutableLiveData<String> = weightValue
    fun setSelectedHeight(value: Int) { selectedHeight = value }
    fun setSelectedWeight(value: Int) { selectedWeight = value }
    /**
     * Copies the selected value into the LiveData and the summary text; setSelectedHeight by
     * itself changes neither.
     */
    fun updateHeight() {
        heightValue.value = selectedHeight.toString()
        heightText = "$selectedHeight cm"
    }
    fun updateWeight() {
        weightValue.value = selectedWeight.toString()
        weightText = "$selectedWeight g"
    }

    // dependents
    fun loadDependents(): LiveData<ApiResultStateWithData> = repository.profile().map { response ->
        val apiResponse = response as? ApiResponse<*>
        val profile = (apiResponse?.data as? ProfileResponse)?.user
        // Success needs a successful ApiResponse that carries a user. Anything else, including a
        // response that is not an ApiResponse, becomes a failure carrying apiResponse, which may
        // be null.
        if (apiResponse != null && apiResponse.isSuccessful && profile != null) {
            ApiResultStateWithData.success(DependentAndOffersModel(
                dependent = profile.dependents,
                babyListingTranslationModel = babyListingModelFactory.createModel(profile.dependents)))
        } else {
            // The listing hands a failure's data to the API error handling as the response.
            ApiResultStateWithData(ApiResultStateWithData.State.FAILURE, apiResponse)
        }
    }

    fun selectDependent(dependent: Dependent, isNew: Boolean) {
        selectedDependent = dependent
        isNewDependent = isNew
        // A new dependent, or an existing one whose id is -1, is sent with a null id; a null name
        // or gender becomes an empty string.
        giftRequest.dependent = GiftTShirtDependentDetails(
            id = if (isNew || dependent.id == -1L) null else dependent.id,
            idNumber = dependent.idNumber,
            name = dependent.name.orEmpty(),
            gender = dependent.gender.orEmpty())
    }

    fun hasGiftDetails() = giftRequest.dependent != null
    fun getGiftTShirtRequest() = giftRequest
    /**
     * When no dependent is set, returns a new empty details object without storing it in the
     * request.
     */
    fun getDependentDetails(): GiftTShirtDependentDetails = giftRequest.dependent ?: GiftTShirtDependentDetails()
    fun saveDependentDetails(details: GiftTShirtDependentDetails) {
        val current = giftRequest.dependent
        // Keeps the id and gender set by selectDependent over whatever the incoming details carry,
        // and copies the name into printFirstName before replacing the request's dependent.
        details.id = current?.id
        details.gender = current?.gender.orEmpty()
        details.printFirstName = details.name
        giftRequest.dependent = details
    }

    // summary
    fun detailsText(): String = shirtDetailsFormatter.format(giftRequest.dependent, weightText, heightText)
    fun dependentDisplayName(): String = giftRequest.dependent?.name.orEmpty()
    fun onMakeChanges() {
        canChangeValues = true
    }
    fun onDoneClicked() {
        analyticsTracker.trackTShirtGetIt(SCREEN_SUMMARY)
    }

    // order
    @Suppress("UNCHECKED_CAST")
    fun placeOrder(): LiveData<ApiResponse<GiftTShirtResponse>> =
        repository.orderTShirt(giftRequest) as LiveData<ApiResponse<GiftTShirtResponse>>

    // tracking
    fun getScreenName(fragment: Fragment): String = when (fragment) {
        is BabyListingFragment -> SCREEN_LISTING
        is BabyDetailsFragment -> SCREEN_DETAILS
        is ShirtDetailsSummaryFragment -> SCREEN_SUMMARY
        is GiftTshirtDeliveryAddressFragment -> SCREEN_ADDRESS
        is OrderSuccessFragment -> SCREEN_SUCCESS
        else -> ""
    }
    /**
     * Fragments outside the five flow screens are tracked with an empty screen name.
     */
    fun trackScreen(fragment: Fragment) = analyticsTracker.trackTShirtScreen(getScreenName(fragment))
    fun trackSubmit() = analyticsTracker.trackSelectBabyForTShirt()
    /**
     * Baby selection reports the get-it event with the address screen name, while onDoneClicked
     * reports it with the summary screen name.
     */
    fun trackBabySelection() = analyticsTracker.trackTShirtGetIt(SCREEN_ADDRESS)

    class Factory @Inject constructor(
        private val repository: PgRepository,
        private val translationStore: TranslationStore,
        private val analyticsTracker: AnalyticsTracker,
        private val babyListingModelFactory: BabyListingModelFactory,
        private val shirtDetailsFormatter: ShirtDetailsFormatter,
        private val configProvider: GiftingTShirtConfigProvider
    ) : ViewModelProvider.Factory {
        // Ignores modelClass and always returns a TShirtGiftViewModel cast to T. The configuration
        // is fetched once here and stays fixed for the view model's lifetime.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = TShirtGiftViewModel(
            repository, translationStore, analyticsTracker, babyListingModelFactory,
            shirtDetailsFormatter, configProvider.getConfiguration()) as T
    }

    companion object {
        private const val WEIGHT_MIN = 500
        private const val WEIGHT_MAX = 6000
        private const val SCREEN_LISTING = "tshirt_baby_selector"
        private const val SCREEN_DETAILS = "tshirt_baby_details"
        private const val SCREEN_SUMMARY = "tshirt_summary"
        private const val SCREEN_ADDRESS = "tshirt_delivery_address"
        private const val SCREEN_SUCCESS = "tshirt_order_success"
    }
}
