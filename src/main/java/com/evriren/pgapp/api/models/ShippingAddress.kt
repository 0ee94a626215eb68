/*
 * Holds a shipping address as mutable nullable strings defaulting to empty, with checks for a
 * missing address line, city or zip.
 */
package com.evriren.pgapp.api.models

import java.io.Serializable

data class ShippingAddress(
    var firstName: String? = "",
    var lastName: String? = "",
    var phone: String? = "",
    var zip: String? = "",
    var city: String? = "",
    var streetName: String? = "",
    var houseNumber: String? = "",
    var addressLineOne: String? = "",
    var addressLineTwo: String? = "",
    var state: String? = "",
    var country: String? = "",
) : Serializable

/**
 * These checks count null and empty alike as missing.
 */
val ShippingAddress.hasNotAddressLineOne: Boolean
    get() = addressLineOne.isNullOrEmpty()

val ShippingAddress.hasNotCity: Boolean
    get() = city.isNullOrEmpty()

val ShippingAddress.hasNotZipCode: Boolean
    get() = zip.isNullOrEmpty()
