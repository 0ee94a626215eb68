/*
 * Holds two lists of state names, which default to empty, and a phone number limit that defaults
 * to 11.
 */
package com.evriren.pgapp.api.models

data class DeliveryInfo(
    var states_en: List<String> = emptyList(),
    var states_ja: List<String> = emptyList(),
    var phoneNumberMaxLimit: Int = 11
)
