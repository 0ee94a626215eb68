package com.evriren.pgapp.api.models

/**
 * Stores a set of configuration properties related to the Profile screen.
 */
data class ProfileScreenConfiguration(

    /**
     * Indicates whether the delivery information section is displayed
     */
    var enableDeliveryInformation: Boolean = false,

    /**
     * Indicates whether the add phone number flow is enabled.
     */
    var authAddPhoneNumberEnabled: Boolean = false,

    /**
     * Indicates whether the Change Email option can be hidden for
     * users logged in with their social account.
     */
    var canHideChangeEmailForSocial : Boolean = false,

    /**
     * Indicates whether the Change Password option can be hidden.
     */
    var canHideChangePassword : Boolean = false,

    /**
     * Indicates whether update email address flow is enabled
     */
    var updateEmailAddressEnabled : Boolean = false,

    /**
     * Indicates whether the user is redirected to the MBS flow.
     */
    var redirectToMbsFlow : Boolean = false,

    /**
     * The maximum baby age limit used to determine if the user is in the prenatal/postnatal mode.
     */
    var postnatalBabyAgeLimit: Int = 48,

    /**
     * The delivery information details
     */
    var deliveryInfo: DeliveryInfo = DeliveryInfo()
)
