/*
 * Groups mutable recipient contact and postal address fields, each null until a caller sets it.
 */
package com.evriren.pgapp.api.requests

/**
 * Where a redeemed physical reward is sent.
 */
class ShippingDetails {
    /**
     * Nothing here checks or requires any field's value.
     */
    var email: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var addressLineOne: String? = null
    var addressLineTwo: String? = null
    var addressLineThree: String? = null
    var zip: String? = null
    var city: String? = null
    var state: String? = null
    var country: String? = null
    var phone: String? = null
    var nationalId: String? = null
}
