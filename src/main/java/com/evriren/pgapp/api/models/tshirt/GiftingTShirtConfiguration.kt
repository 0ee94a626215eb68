/*
 * Holds settings for a gifting T-shirt feature: an enable flag, hospital picker entries, a preview
 * date format, character limits for entered and shipping fields, regex patterns kept as strings, a
 * default phone country code and a height picker range.
 */
package com.evriren.pgapp.api.models.tshirt

/**
 * Every property has a default, so the class can be built with no arguments, and each stays
 * mutable after construction.
 */
data class GiftingTShirtConfiguration(
    var isFeatureEnabled: Boolean = false,
    var hospitalPicker: MutableList<HospitalPicker> = mutableListOf(),
    var previewDateFormat: String = "dd.MM.yyyy",
    var firstNameCharLimit: Int = 17,
    var babyAgeMonthsLimit: Int = 3,
    var babyAgeInFutureLimit: Int = 0,
    var hospitalNameCharLimit: Int = 35,
    var cityNameCharLimit: Int = 35,
    var shippingAddressLine1CharLimit: Int = 38,
    var shippingAddressLine2CharLimit: Int = 18,
    var shippingCityCharLimit: Int = 38,
    var shippingFullNameCharLimit: Int = 30,
    var cityRegex: String = "^[\\p{L}\\s]{1,255}$",
    var hospitalRegex: String = "^(?!\\s+$)[a-zA-ZÀ-ž0-9\\s.'#\\-,]+",
    var shippingFirstNameCharLimit: Int = 20,
    var shippingLastNameCharLimit: Int = 30,
    var shippingPhoneCharLimit: Int = 15,
    var shippingPostCodeCharLimit: Int = 6,
    var shippingPhoneCountryCode: String = "+49",
    var heightPickerMinValue: Int = 11,
    var heightPickerMaxValue: Int = 99,
    var shippingPostCodeRegex: String = "\\d{5,6}",
    var shippingLastNameMinCharLimit: Int = 2
)
