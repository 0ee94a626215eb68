/*
 * Maps address field names to the view ids of the address form, each field kept as a singleton
 * that carries its own id. getFieldResourceId turns a field name string into one of those ids.
 */
package com.evriren.pgapp.pgapplication.ui.redemption.contentful

import com.pg.clubpampers.android.pl.R

sealed class AddressField(
    val resourceId: Int
) {
    /**
     * The delivery label id is also the fallback in getFieldResourceId, so it is the only field
     * with no name of its own there.
     */
    object DeliveryLabelField : AddressField(R.id.deliveryLabel)
    object FirstNameField : AddressField(R.id.firstName)
    object LastNameField : AddressField(R.id.lastName)
    object AddressLine1Field : AddressField(R.id.addressLine1)
    object AddressLine2Field : AddressField(R.id.addressLine2)
    object CityField : AddressField(R.id.city)
    object StreetAddressField : AddressField(R.id.streetAddress)
    object StateField : AddressField(R.id.state)
    object ZipCodeField : AddressField(R.id.zipCode)
    object PhoneNumberField : AddressField(R.id.phoneNumber)
    object DeliveryInstructionField : AddressField(R.id.deliveryInstruction)
    object DeliveryConfirmContainerField : AddressField(R.id.deliveryConfirmContainer)

    companion object {
        /**
         * Matching is exact and case-sensitive, and the keys differ from the object names in
         * places: "zip" gives ZipCodeField and "deliveryConfirmation" gives the confirm container.
         * Any other string, including "", "Zip" or "deliveryLabel", falls to the delivery label
         * id.
         */
        fun getFieldResourceId(fieldName: String): Int {
            return when (fieldName) {
                "firstName" -> FirstNameField.resourceId
                "lastName" -> LastNameField.resourceId
                "addressLine1" -> AddressLine1Field.resourceId
                "addressLine2" -> AddressLine2Field.resourceId
                "city" -> CityField.resourceId
                "state" -> StateField.resourceId
                "zip" -> ZipCodeField.resourceId
                "streetAddress" -> StreetAddressField.resourceId
                "phoneNumber" -> PhoneNumberField.resourceId
                "deliveryInstruction" -> DeliveryInstructionField.resourceId
                "deliveryConfirmation" -> DeliveryConfirmContainerField.resourceId
                else -> DeliveryLabelField.resourceId
            }
        }
    }
}
