/*
 * Flags and a link for a privacy choice, all false or empty by default.
 */
package com.evriren.pgapp.api.models

data class PrivacyChoiceConfiguration(
    val isEnabled: Boolean =false,
    val isExternal: Boolean =false,
    val canShowIcon: Boolean =false,
    val link : String =""
)
