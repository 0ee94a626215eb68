/*
 * Holds two-factor authentication and phone-change settings, with every field given a default so
 * that a missing key still leaves a usable value.
 */
package com.evriren.pgapp.api.models.phonenumberhaschanged

import com.google.gson.annotations.SerializedName

data class TwoFAConfiguration(
    @SerializedName("showChangePhoneInEditProfile")
    var showChangePhoneInEditProfile: Boolean =  true,
    var showTwoFAWithSkipInRegister:Boolean = true,
    var enforceTwoFAPoints:Int =Integer.MAX_VALUE,
    var showStepsOnScreens: Boolean =false,
    var showChangePhoneInDeviceChange:Boolean = false,
    var maxAllowedPhoneNumberChange: Int=0,
    var showTwoFAInRegister:Boolean=true,
    var showTwoFAInLogin:Boolean = true,
    var showAdditionalSecurityMenu:Boolean=false,
    var securityPopupMaxCount:Int =3
)
