/*
 * Holds a person's name, address parts and phone number as mutable strings, each defaulting to
 * empty.
 */
package com.pg.daos.tshirt

data class GiftTShirtAddress(
    var firstName: String = "",
    var lastName: String = "",
    var streetName: String = "",
    var houseNumber: String = "",
    var townName: String = "",
    var zip: String = "",
    var phoneNumber: String = ""
)
