package com.evriren.pgapp.api.requests

import com.evriren.pgapp.api.Mobile
import com.pg.daos.Device

/**
 * The member as sent by login and register. Login fills either email or emailOrPhone; register
 * fills the names, birthday, zip, opt-in and, when a phone number was given, mobile.
 */
class User {
    var firstName: String? = null
    var lastName: String? = null
    var dependentBirthday: String? = null
    var email: String? = null
    var emailOrPhone: String? = null
    var password: String? = null
    var zip: String? = null
    var device: Device? = null
    var optIn: Boolean = false
    var mobile: Mobile? = null
}
